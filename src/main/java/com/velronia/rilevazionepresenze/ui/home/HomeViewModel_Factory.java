/*
 * Builds HomeViewModel instances from four repositories: user, daily calendar, beacons management
 * and authentication. Each is held as a Provider and resolved only when get runs, so every view
 * model triggers its own lookups. newInstance performs the construction alone and can be called
 * directly with repositories already resolved, while create wraps the four providers into a
 * factory.
 */
package com.velronia.rilevazionepresenze.ui.home;

import com.velronia.rilevazionepresenze.authentication.api.IAuthenticationRepository;
import com.velronia.rilevazionepresenze.beaconsmanagement.api.IBeaconsManagementRepository;
import com.velronia.rilevazionepresenze.dailycalendar.api.IDailyCalendarRepository;
import com.velronia.rilevazionepresenze.user.api.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IDailyCalendarRepository> dailyCalendarRepositoryProvider;

  private final Provider<IBeaconsManagementRepository> beaconsManagementRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  public HomeViewModel_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IDailyCalendarRepository> dailyCalendarRepositoryProvider,
      Provider<IBeaconsManagementRepository> beaconsManagementRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider) {
    // The constructor only stores the providers; no repository is resolved until get is called.
    this.userRepositoryProvider = userRepositoryProvider;
    this.dailyCalendarRepositoryProvider = dailyCalendarRepositoryProvider;
    this.beaconsManagementRepositoryProvider = beaconsManagementRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // All four providers are called on every get. Their values go straight to newInstance in the
    // same order as the HomeViewModel constructor parameters.
    return newInstance(userRepositoryProvider.get(), dailyCalendarRepositoryProvider.get(), beaconsManagementRepositoryProvider.get(), authenticationRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<IUserRepository> userRepositoryProvider,
      Provider<IDailyCalendarRepository> dailyCalendarRepositoryProvider,
      Provider<IBeaconsManagementRepository> beaconsManagementRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider) {
    return new HomeViewModel_Factory(userRepositoryProvider, dailyCalendarRepositoryProvider, beaconsManagementRepositoryProvider, authenticationRepositoryProvider);
  }

  public static HomeViewModel newInstance(IUserRepository userRepository,
      IDailyCalendarRepository dailyCalendarRepository,
      IBeaconsManagementRepository beaconsManagementRepository,
      IAuthenticationRepository authenticationRepository) {
    // Unlike the module-backed network factories, nothing here checks the arguments for null, so
    // the constructor receives exactly what was passed in.
    return new HomeViewModel(userRepository, dailyCalendarRepository, beaconsManagementRepository, authenticationRepository);
  }
}

/*
 * Builds MainViewModel instances from a user repository and an authentication repository, each
 * resolved from its own Provider when get runs. get passes the resolved values to newInstance.
 * newInstance can also be called directly when the repositories are already at hand, and create
 * wraps the two providers into a factory.
 */
package com.velronia.rilevazionepresenze.ui;

import com.velronia.rilevazionepresenze.authentication.api.IAuthenticationRepository;
import com.velronia.rilevazionepresenze.user.api.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  public MainViewModel_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Argument order must match the MainViewModel constructor: the user repository first, then the
    // authentication repository.
    return newInstance(userRepositoryProvider.get(), authenticationRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<IUserRepository> userRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider) {
    return new MainViewModel_Factory(userRepositoryProvider, authenticationRepositoryProvider);
  }

  public static MainViewModel newInstance(IUserRepository userRepository,
      IAuthenticationRepository authenticationRepository) {
    return new MainViewModel(userRepository, authenticationRepository);
  }
}

/*
 * Builds a DailyCalendarRepository from four dependencies: remote source, local source, data
 * mapper and user repository. The factory stores one provider for each and, in get(), resolves all
 * four before handing them to newInstance, which calls the repository constructor. create() and
 * the constructor take the providers in the same order that newInstance takes the resolved values,
 * and that order has to match the repository constructor's parameters.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source;

import com.velronia.rilevazionepresenze.dailycalendar.impl.data.model.DailyCalendarDataMapper;
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.IDailyCalendarLocalSource;
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.IDailyCalendarRemoteSource;
import com.velronia.rilevazionepresenze.user.api.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyCalendarRepository_Factory implements Factory<DailyCalendarRepository> {
  private final Provider<IDailyCalendarRemoteSource> dailyCalendarRemoteSourceProvider;

  private final Provider<IDailyCalendarLocalSource> dailyCalendarLocalSourceProvider;

  private final Provider<DailyCalendarDataMapper> dailyCalendardataMapperProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public DailyCalendarRepository_Factory(
      Provider<IDailyCalendarRemoteSource> dailyCalendarRemoteSourceProvider,
      Provider<IDailyCalendarLocalSource> dailyCalendarLocalSourceProvider,
      Provider<DailyCalendarDataMapper> dailyCalendardataMapperProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.dailyCalendarRemoteSourceProvider = dailyCalendarRemoteSourceProvider;
    this.dailyCalendarLocalSourceProvider = dailyCalendarLocalSourceProvider;
    this.dailyCalendardataMapperProvider = dailyCalendardataMapperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DailyCalendarRepository get() {
    // All four providers are queried on each get(), in the order of the constructor parameters, so
    // every repository is built from whatever the providers return at that moment.
    return newInstance(dailyCalendarRemoteSourceProvider.get(), dailyCalendarLocalSourceProvider.get(), dailyCalendardataMapperProvider.get(), userRepositoryProvider.get());
  }

  public static DailyCalendarRepository_Factory create(
      Provider<IDailyCalendarRemoteSource> dailyCalendarRemoteSourceProvider,
      Provider<IDailyCalendarLocalSource> dailyCalendarLocalSourceProvider,
      Provider<DailyCalendarDataMapper> dailyCalendardataMapperProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new DailyCalendarRepository_Factory(dailyCalendarRemoteSourceProvider, dailyCalendarLocalSourceProvider, dailyCalendardataMapperProvider, userRepositoryProvider);
  }

  /**
   * Passes the values straight into the constructor with no null check, unlike the module-backed
   * factories that use checkNotNullFromProvides; callers holding the dependencies can build a
   * repository here without providers.
   */
  public static DailyCalendarRepository newInstance(
      IDailyCalendarRemoteSource dailyCalendarRemoteSource,
      IDailyCalendarLocalSource dailyCalendarLocalSource,
      DailyCalendarDataMapper dailyCalendardataMapper, IUserRepository userRepository) {
    return new DailyCalendarRepository(dailyCalendarRemoteSource, dailyCalendarLocalSource, dailyCalendardataMapper, userRepository);
  }
}

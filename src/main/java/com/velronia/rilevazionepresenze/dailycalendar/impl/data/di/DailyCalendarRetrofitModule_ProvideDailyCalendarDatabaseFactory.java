/*
 * Supplies the DailyCalendarDataBase by handing the application Context from its provider to the
 * module's provideDailyCalendarDatabase. get() fetches the context and calls the static method,
 * which also serves callers that already have a Context.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.di;

import android.content.Context;

import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.DailyCalendarDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyCalendarRetrofitModule_ProvideDailyCalendarDatabaseFactory implements Factory<DailyCalendarDataBase> {
  private final DailyCalendarRetrofitModule module;

  private final Provider<Context> applicationContextProvider;

  public DailyCalendarRetrofitModule_ProvideDailyCalendarDatabaseFactory(
      DailyCalendarRetrofitModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public DailyCalendarDataBase get() {
    // The context is fetched from the provider at each get() and then passed on to the module.
    return provideDailyCalendarDatabase(module, applicationContextProvider.get());
  }

  public static DailyCalendarRetrofitModule_ProvideDailyCalendarDatabaseFactory create(
      DailyCalendarRetrofitModule module, Provider<Context> applicationContextProvider) {
    return new DailyCalendarRetrofitModule_ProvideDailyCalendarDatabaseFactory(module, applicationContextProvider);
  }

  public static DailyCalendarDataBase provideDailyCalendarDatabase(
      DailyCalendarRetrofitModule instance, Context applicationContext) {
    // A null database from the module fails here with an exception instead of reaching the DAO
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideDailyCalendarDatabase(applicationContext));
  }
}

/*
 * Supplies the DailyCalendarDao by asking the module to derive it from a DailyCalendarDataBase, so
 * the DAO depends on whatever the database provider produces. get() resolves the database first
 * and then calls the static method that wraps the module call.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.di;

import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.DailyCalendarDao;
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.DailyCalendarDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DailyCalendarRetrofitModule_ProvidesDailyCalendarDaoFactory implements Factory<DailyCalendarDao> {
  private final DailyCalendarRetrofitModule module;

  private final Provider<DailyCalendarDataBase> databaseProvider;

  public DailyCalendarRetrofitModule_ProvidesDailyCalendarDaoFactory(
      DailyCalendarRetrofitModule module, Provider<DailyCalendarDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DailyCalendarDao get() {
    // The database must be available before the DAO can be built; this call fetches it from its
    // provider.
    return providesDailyCalendarDao(module, databaseProvider.get());
  }

  public static DailyCalendarRetrofitModule_ProvidesDailyCalendarDaoFactory create(
      DailyCalendarRetrofitModule module, Provider<DailyCalendarDataBase> databaseProvider) {
    return new DailyCalendarRetrofitModule_ProvidesDailyCalendarDaoFactory(module, databaseProvider);
  }

  public static DailyCalendarDao providesDailyCalendarDao(DailyCalendarRetrofitModule instance,
      DailyCalendarDataBase database) {
    // Rejects a null DAO from the module with an exception, keeping null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesDailyCalendarDao(database));
  }
}

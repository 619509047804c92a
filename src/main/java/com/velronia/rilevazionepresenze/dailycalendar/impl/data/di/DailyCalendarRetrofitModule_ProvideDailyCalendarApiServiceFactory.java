/*
 * Supplies a DailyCalendarApiService by passing an OkHttpClient and a Moshi, each taken from its
 * provider, to the module's provideDailyCalendarApiService. get() resolves both dependencies and
 * then calls the static method, which callers already holding the instances can also use directly.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.di;

import com.squareup.moshi.Moshi;
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.DailyCalendarApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DailyCalendarRetrofitModule_ProvideDailyCalendarApiServiceFactory implements Factory<DailyCalendarApiService> {
  private final DailyCalendarRetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public DailyCalendarRetrofitModule_ProvideDailyCalendarApiServiceFactory(
      DailyCalendarRetrofitModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DailyCalendarApiService get() {
    // Both providers are asked on each get(); whether they return shared or new instances depends
    // on how they are bound.
    return provideDailyCalendarApiService(module, clientProvider.get(), moshiProvider.get());
  }

  public static DailyCalendarRetrofitModule_ProvideDailyCalendarApiServiceFactory create(
      DailyCalendarRetrofitModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new DailyCalendarRetrofitModule_ProvideDailyCalendarApiServiceFactory(module, clientProvider, moshiProvider);
  }

  public static DailyCalendarApiService provideDailyCalendarApiService(
      DailyCalendarRetrofitModule instance, OkHttpClient client, Moshi moshi) {
    // checkNotNullFromProvides throws if the module method returns null, so no caller ever
    // receives a null service from here.
    return Preconditions.checkNotNullFromProvides(instance.provideDailyCalendarApiService(client, moshi));
  }
}

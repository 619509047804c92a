/*
 * Exposes BeaconsManagementLibModule's provideBeaconsManagementApiService method as a Dagger
 * factory. get() resolves the OkHttpClient and Moshi providers and passes them to the static
 * helper, which calls the method on the module's INSTANCE singleton. A null result is rejected
 * rather than returned, so consumers receive either a non-null service or an exception.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di;

import com.squareup.moshi.Moshi;
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.BeaconsManagementApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BeaconsManagementLibModule_ProvideBeaconsManagementApiServiceFactory implements Factory<BeaconsManagementApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public BeaconsManagementLibModule_ProvideBeaconsManagementApiServiceFactory(
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public BeaconsManagementApiService get() {
    return provideBeaconsManagementApiService(clientProvider.get(), moshiProvider.get());
  }

  public static BeaconsManagementLibModule_ProvideBeaconsManagementApiServiceFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new BeaconsManagementLibModule_ProvideBeaconsManagementApiServiceFactory(clientProvider, moshiProvider);
  }

  public static BeaconsManagementApiService provideBeaconsManagementApiService(OkHttpClient client,
      Moshi moshi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a bad binding fails at this point instead of further downstream.
    return Preconditions.checkNotNullFromProvides(BeaconsManagementLibModule.INSTANCE.provideBeaconsManagementApiService(client, moshi));
  }
}

/*
 * Builds a BeaconsManagementRemoteSource for Dagger around a single BeaconsManagementApiService.
 * The constructor stores the provider, and each get() resolves it again. Every returned source
 * therefore wraps whatever service the provider hands back at that moment.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconsManagementRemoteSource_Factory implements Factory<BeaconsManagementRemoteSource> {
  private final Provider<BeaconsManagementApiService> beaconsManagementApiServiceProvider;

  public BeaconsManagementRemoteSource_Factory(
      Provider<BeaconsManagementApiService> beaconsManagementApiServiceProvider) {
    this.beaconsManagementApiServiceProvider = beaconsManagementApiServiceProvider;
  }

  @Override
  public BeaconsManagementRemoteSource get() {
    return newInstance(beaconsManagementApiServiceProvider.get());
  }

  public static BeaconsManagementRemoteSource_Factory create(
      Provider<BeaconsManagementApiService> beaconsManagementApiServiceProvider) {
    return new BeaconsManagementRemoteSource_Factory(beaconsManagementApiServiceProvider);
  }

  /**
   * Static path for callers that already have the API service, bypassing the provider.
   */
  public static BeaconsManagementRemoteSource newInstance(
      BeaconsManagementApiService beaconsManagementApiService) {
    return new BeaconsManagementRemoteSource(beaconsManagementApiService);
  }
}

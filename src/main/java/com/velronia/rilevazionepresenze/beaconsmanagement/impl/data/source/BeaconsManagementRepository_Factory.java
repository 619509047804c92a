/*
 * Assembles a BeaconsManagementRepository for Dagger from a remote source and a data mapper. The
 * remote source is requested through the IBeaconsManagementRemoteSource interface, while the
 * mapper is the concrete class, so the binding setup decides which remote implementation is used.
 * get() pulls one value from each provider and passes them, remote source first, to newInstance(),
 * which calls the repository constructor. create() wraps the providers without resolving them, so
 * neither dependency is built until get() runs.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source;

import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.model.BeaconsManagementDataMapper;
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.IBeaconsManagementRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconsManagementRepository_Factory implements Factory<BeaconsManagementRepository> {
  private final Provider<IBeaconsManagementRemoteSource> beaconsManagementRemoteSourceProvider;

  private final Provider<BeaconsManagementDataMapper> beaconsManagementDataMapperProvider;

  public BeaconsManagementRepository_Factory(
      Provider<IBeaconsManagementRemoteSource> beaconsManagementRemoteSourceProvider,
      Provider<BeaconsManagementDataMapper> beaconsManagementDataMapperProvider) {
    this.beaconsManagementRemoteSourceProvider = beaconsManagementRemoteSourceProvider;
    this.beaconsManagementDataMapperProvider = beaconsManagementDataMapperProvider;
  }

  @Override
  public BeaconsManagementRepository get() {
    return newInstance(beaconsManagementRemoteSourceProvider.get(), beaconsManagementDataMapperProvider.get());
  }

  public static BeaconsManagementRepository_Factory create(
      Provider<IBeaconsManagementRemoteSource> beaconsManagementRemoteSourceProvider,
      Provider<BeaconsManagementDataMapper> beaconsManagementDataMapperProvider) {
    return new BeaconsManagementRepository_Factory(beaconsManagementRemoteSourceProvider, beaconsManagementDataMapperProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a repository directly, skipping the
   * providers.
   */
  public static BeaconsManagementRepository newInstance(
      IBeaconsManagementRemoteSource beaconsManagementRemoteSource,
      BeaconsManagementDataMapper beaconsManagementDataMapper) {
    return new BeaconsManagementRepository(beaconsManagementRemoteSource, beaconsManagementDataMapper);
  }
}

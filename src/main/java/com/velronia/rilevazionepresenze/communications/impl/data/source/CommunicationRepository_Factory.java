/*
 * Dagger uses this factory to build CommunicationRepository from two providers, a local source and
 * a data mapper. get() resolves both providers on every call and passes them to newInstance.
 * newInstance can also be called directly with instances already in hand.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source;

import com.velronia.rilevazionepresenze.communications.impl.data.model.CommunicationDataMapper;
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.ICommunicationLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommunicationRepository_Factory implements Factory<CommunicationRepository> {
  private final Provider<ICommunicationLocalSource> communicationLocalSourceProvider;

  private final Provider<CommunicationDataMapper> communicationDataMapperProvider;

  public CommunicationRepository_Factory(
      Provider<ICommunicationLocalSource> communicationLocalSourceProvider,
      Provider<CommunicationDataMapper> communicationDataMapperProvider) {
    this.communicationLocalSourceProvider = communicationLocalSourceProvider;
    this.communicationDataMapperProvider = communicationDataMapperProvider;
  }

  @Override
  public CommunicationRepository get() {
    // The local source is resolved before the mapper, and both are resolved again on every call.
    // Whether a call returns a shared or a new instance depends on the providers, not on this
    // factory.
    return newInstance(communicationLocalSourceProvider.get(), communicationDataMapperProvider.get());
  }

  public static CommunicationRepository_Factory create(
      Provider<ICommunicationLocalSource> communicationLocalSourceProvider,
      Provider<CommunicationDataMapper> communicationDataMapperProvider) {
    return new CommunicationRepository_Factory(communicationLocalSourceProvider, communicationDataMapperProvider);
  }

  public static CommunicationRepository newInstance(
      ICommunicationLocalSource communicationLocalSource,
      CommunicationDataMapper communicationDataMapper) {
    // The arguments go in the constructor's order: local source first, then mapper.
    return new CommunicationRepository(communicationLocalSource, communicationDataMapper);
  }
}

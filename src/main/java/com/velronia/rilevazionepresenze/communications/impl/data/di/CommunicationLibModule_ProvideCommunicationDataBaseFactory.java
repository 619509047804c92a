/*
 * Gives Dagger the communication database by asking the provider for the application Context and
 * passing it to CommunicationLibModule.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.di;

import android.content.Context;

import com.velronia.rilevazionepresenze.communications.impl.data.source.local.CommunicationDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunicationLibModule_ProvideCommunicationDataBaseFactory implements Factory<CommunicationDataBase> {
  private final Provider<Context> applicationContextProvider;

  public CommunicationLibModule_ProvideCommunicationDataBaseFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CommunicationDataBase get() {
    // Each call gets a Context from the provider and calls the module again. This factory keeps no
    // database instance of its own.
    return provideCommunicationDataBase(applicationContextProvider.get());
  }

  public static CommunicationLibModule_ProvideCommunicationDataBaseFactory create(
      Provider<Context> applicationContextProvider) {
    return new CommunicationLibModule_ProvideCommunicationDataBaseFactory(applicationContextProvider);
  }

  public static CommunicationDataBase provideCommunicationDataBase(Context applicationContext) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // database.
    return Preconditions.checkNotNullFromProvides(CommunicationLibModule.INSTANCE.provideCommunicationDataBase(applicationContext));
  }
}

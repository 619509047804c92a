/*
 * Gives Dagger the communication DAO by taking a database from its provider and passing it to the
 * module's providesCommunicationDao.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.di;

import com.velronia.rilevazionepresenze.communications.impl.data.source.local.CommunicationDao;
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.CommunicationDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunicationLibModule_ProvidesCommunicationDaoFactory implements Factory<CommunicationDao> {
  private final Provider<CommunicationDataBase> databaseProvider;

  public CommunicationLibModule_ProvidesCommunicationDaoFactory(
      Provider<CommunicationDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CommunicationDao get() {
    // The database is fetched from the provider on every call, so this factory caches neither it
    // nor the DAO.
    return providesCommunicationDao(databaseProvider.get());
  }

  public static CommunicationLibModule_ProvidesCommunicationDaoFactory create(
      Provider<CommunicationDataBase> databaseProvider) {
    return new CommunicationLibModule_ProvidesCommunicationDaoFactory(databaseProvider);
  }

  public static CommunicationDao providesCommunicationDao(CommunicationDataBase database) {
    // A null DAO from the module fails here with an exception instead of being handed on.
    return Preconditions.checkNotNullFromProvides(CommunicationLibModule.INSTANCE.providesCommunicationDao(database));
  }
}

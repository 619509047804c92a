/*
 * Supplies an AuthenticationDao by fetching an AuthenticationDatabase from its provider and
 * handing it to the module's provideAuthenticationDao. The database provider is queried only
 * inside get(), so building the factory through create() or the constructor has no side effects.
 * The static provide method can also be called directly with a database already in hand.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.di;

import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.AuthenticationDao;
import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.AuthenticationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationRetrofitModule_ProvideAuthenticationDaoFactory implements Factory<AuthenticationDao> {
  private final AuthenticationRetrofitModule module;

  private final Provider<AuthenticationDatabase> databaseProvider;

  public AuthenticationRetrofitModule_ProvideAuthenticationDaoFactory(
      AuthenticationRetrofitModule module, Provider<AuthenticationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call asks the database provider and the module afresh, because this factory keeps no
   * result.
   */
  @Override
  public AuthenticationDao get() {
    return provideAuthenticationDao(module, databaseProvider.get());
  }

  public static AuthenticationRetrofitModule_ProvideAuthenticationDaoFactory create(
      AuthenticationRetrofitModule module, Provider<AuthenticationDatabase> databaseProvider) {
    return new AuthenticationRetrofitModule_ProvideAuthenticationDaoFactory(module, databaseProvider);
  }

  /**
   * If the module returns null, this fails with NullPointerException.
   */
  public static AuthenticationDao provideAuthenticationDao(AuthenticationRetrofitModule instance,
      AuthenticationDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationDao(database));
  }
}

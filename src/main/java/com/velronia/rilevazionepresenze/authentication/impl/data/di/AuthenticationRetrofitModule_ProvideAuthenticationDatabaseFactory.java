/*
 * Supplies an AuthenticationDatabase by passing an application Context from its provider to the
 * module's provideAuthenticationDatabase. Only get() touches the context provider, while create()
 * and the constructor just keep the module and the provider. The static method holds the actual
 * call and its null check, so it can be used without a factory instance.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.di;

import android.content.Context;

import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.AuthenticationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationRetrofitModule_ProvideAuthenticationDatabaseFactory implements Factory<AuthenticationDatabase> {
  private final AuthenticationRetrofitModule module;

  private final Provider<Context> applicationContextProvider;

  public AuthenticationRetrofitModule_ProvideAuthenticationDatabaseFactory(
      AuthenticationRetrofitModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Nothing is cached here: every call fetches the context and invokes the module method again.
   */
  @Override
  public AuthenticationDatabase get() {
    return provideAuthenticationDatabase(module, applicationContextProvider.get());
  }

  public static AuthenticationRetrofitModule_ProvideAuthenticationDatabaseFactory create(
      AuthenticationRetrofitModule module, Provider<Context> applicationContextProvider) {
    return new AuthenticationRetrofitModule_ProvideAuthenticationDatabaseFactory(module, applicationContextProvider);
  }

  /**
   * A null database from the module triggers a NullPointerException instead of being returned.
   */
  public static AuthenticationDatabase provideAuthenticationDatabase(
      AuthenticationRetrofitModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationDatabase(applicationContext));
  }
}

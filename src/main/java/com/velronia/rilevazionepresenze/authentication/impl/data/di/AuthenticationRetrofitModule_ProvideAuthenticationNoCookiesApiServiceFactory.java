/*
 * Supplies the authentication no-cookies API service from the same inputs as the cookies variant,
 * an OkHttpClient and a Moshi, but routes them to the module's
 * provideAuthenticationNoCookiesApiService. get() resolves the client provider first and then the
 * Moshi provider before calling the static provide method. That method wraps the module call in a
 * non-null check, and construction only records the collaborators.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.di;

import com.squareup.moshi.Moshi;
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.AuthenticationNoCookiesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthenticationRetrofitModule_ProvideAuthenticationNoCookiesApiServiceFactory implements Factory<AuthenticationNoCookiesApiService> {
  private final AuthenticationRetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public AuthenticationRetrofitModule_ProvideAuthenticationNoCookiesApiServiceFactory(
      AuthenticationRetrofitModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Each call builds anew from freshly fetched inputs, and no instance is held by this factory.
   */
  @Override
  public AuthenticationNoCookiesApiService get() {
    return provideAuthenticationNoCookiesApiService(module, clientProvider.get(), moshiProvider.get());
  }

  public static AuthenticationRetrofitModule_ProvideAuthenticationNoCookiesApiServiceFactory create(
      AuthenticationRetrofitModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new AuthenticationRetrofitModule_ProvideAuthenticationNoCookiesApiServiceFactory(module, clientProvider, moshiProvider);
  }

  /**
   * Throws NullPointerException if the module's method returns null.
   */
  public static AuthenticationNoCookiesApiService provideAuthenticationNoCookiesApiService(
      AuthenticationRetrofitModule instance, OkHttpClient client, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationNoCookiesApiService(client, moshi));
  }
}

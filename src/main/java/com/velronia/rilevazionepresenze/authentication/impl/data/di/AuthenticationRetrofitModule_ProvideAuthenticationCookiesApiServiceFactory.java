/*
 * Supplies the authentication cookies API service by delegating to a method on
 * AuthenticationRetrofitModule. get() pulls an OkHttpClient and then a Moshi from their providers
 * and passes both, with the module, to the static provide method, which rejects a null result.
 * create() and the constructor only store the three collaborators, so nothing is built until get()
 * runs.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.di;

import com.squareup.moshi.Moshi;
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.AuthenticationCookiesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthenticationRetrofitModule_ProvideAuthenticationCookiesApiServiceFactory implements Factory<AuthenticationCookiesApiService> {
  private final AuthenticationRetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public AuthenticationRetrofitModule_ProvideAuthenticationCookiesApiServiceFactory(
      AuthenticationRetrofitModule module, Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Nothing is cached here: each call fetches a fresh client and Moshi from the providers and asks
   * the module again.
   */
  @Override
  public AuthenticationCookiesApiService get() {
    return provideAuthenticationCookiesApiService(module, clientProvider.get(), moshiProvider.get());
  }

  public static AuthenticationRetrofitModule_ProvideAuthenticationCookiesApiServiceFactory create(AuthenticationRetrofitModule module,
      Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new AuthenticationRetrofitModule_ProvideAuthenticationCookiesApiServiceFactory(module, clientProvider, moshiProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null, so callers never receive a
   * null service.
   */
  public static AuthenticationCookiesApiService provideAuthenticationCookiesApiService(
      AuthenticationRetrofitModule instance, OkHttpClient client, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationCookiesApiService(client, moshi));
  }
}

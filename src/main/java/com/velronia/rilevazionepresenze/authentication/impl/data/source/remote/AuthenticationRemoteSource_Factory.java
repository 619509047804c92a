/*
 * Builds AuthenticationRemoteSource objects for Dagger from two API-service providers, one typed
 * for requests without cookies and one for requests with cookies. The constructor and create()
 * only store the providers. get() resolves both at call time and passes them to newInstance(),
 * which runs the constructor. Each get() call makes a new source, while whether the services
 * themselves are shared depends on the providers passed in.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRemoteSource_Factory implements Factory<AuthenticationRemoteSource> {
  private final Provider<AuthenticationNoCookiesApiService> authenticationNoCookiesApiServiceProvider;

  private final Provider<AuthenticationCookiesApiService> authenticationCookiesApiServiceProvider;

  public AuthenticationRemoteSource_Factory(
      Provider<AuthenticationNoCookiesApiService> authenticationNoCookiesApiServiceProvider,
      Provider<AuthenticationCookiesApiService> authenticationCookiesApiServiceProvider) {
    this.authenticationNoCookiesApiServiceProvider = authenticationNoCookiesApiServiceProvider;
    this.authenticationCookiesApiServiceProvider = authenticationCookiesApiServiceProvider;
  }

  @Override
  public AuthenticationRemoteSource get() {
    // Argument order matters here: the no-cookies service goes first, matching the parameter order
    // of the AuthenticationRemoteSource constructor.
    return newInstance(authenticationNoCookiesApiServiceProvider.get(), authenticationCookiesApiServiceProvider.get());
  }

  public static AuthenticationRemoteSource_Factory create(
      Provider<AuthenticationNoCookiesApiService> authenticationNoCookiesApiServiceProvider,
      Provider<AuthenticationCookiesApiService> authenticationCookiesApiServiceProvider) {
    return new AuthenticationRemoteSource_Factory(authenticationNoCookiesApiServiceProvider, authenticationCookiesApiServiceProvider);
  }

  public static AuthenticationRemoteSource newInstance(AuthenticationNoCookiesApiService authenticationNoCookiesApiService, AuthenticationCookiesApiService authenticationCookiesApiService) {
    return new AuthenticationRemoteSource(authenticationNoCookiesApiService, authenticationCookiesApiService);
  }
}

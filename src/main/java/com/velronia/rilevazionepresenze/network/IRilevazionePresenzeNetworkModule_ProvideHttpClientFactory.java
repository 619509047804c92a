/*
 * Supplies the plain OkHttpClient by delegating to the module's provideHttpClient with a logging
 * interceptor and a cookie-retriever interceptor. The auth client factory, by contrast, pairs
 * logging with the cookie setter. The module is fixed at construction, while the two interceptors
 * are resolved lazily through providers.
 */
package com.velronia.rilevazionepresenze.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class IRilevazionePresenzeNetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final IRilevazionePresenzeNetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ICookieRetrieverInterceptor> cookieRetrieverInterceptorProvider;

  public IRilevazionePresenzeNetworkModule_ProvideHttpClientFactory(
      IRilevazionePresenzeNetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ICookieRetrieverInterceptor> cookieRetrieverInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cookieRetrieverInterceptorProvider = cookieRetrieverInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves values from both providers and asks the module for a client again.
    // Whether those values are shared instances is decided by the providers, not by this class.
    return provideHttpClient(module, loggingInterceptorProvider.get(), cookieRetrieverInterceptorProvider.get());
  }

  public static IRilevazionePresenzeNetworkModule_ProvideHttpClientFactory create(
      IRilevazionePresenzeNetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ICookieRetrieverInterceptor> cookieRetrieverInterceptorProvider) {
    return new IRilevazionePresenzeNetworkModule_ProvideHttpClientFactory(module, loggingInterceptorProvider, cookieRetrieverInterceptorProvider);
  }

  public static OkHttpClient provideHttpClient(IRilevazionePresenzeNetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor,
      ICookieRetrieverInterceptor cookieRetrieverInterceptor) {
    // Fails fast with a NullPointerException when the module returns null, so a null client never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(loggingInterceptor, cookieRetrieverInterceptor));
  }
}

/*
 * Supplies the authenticated OkHttpClient by delegating to the network module's
 * provideAuthHttpClient, fed with a logging interceptor and a cookie-setter interceptor pulled
 * from their providers. Instances come from create and are used through get. The static
 * provideAuthHttpClient lets callers that already hold both interceptors skip the providers.
 */
package com.velronia.rilevazionepresenze.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class IRilevazionePresenzeNetworkModule_ProvideAuthHttpClientFactory implements Factory<OkHttpClient> {
  private final IRilevazionePresenzeNetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ICookieSetterInterceptor> cookieSetterInterceptorProvider;

  public IRilevazionePresenzeNetworkModule_ProvideAuthHttpClientFactory(
      IRilevazionePresenzeNetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ICookieSetterInterceptor> cookieSetterInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cookieSetterInterceptorProvider = cookieSetterInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried on every call and nothing is cached in this class, so each get
    // asks the module to build a client again.
    return provideAuthHttpClient(module, loggingInterceptorProvider.get(), cookieSetterInterceptorProvider.get());
  }

  public static IRilevazionePresenzeNetworkModule_ProvideAuthHttpClientFactory create(
      IRilevazionePresenzeNetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ICookieSetterInterceptor> cookieSetterInterceptorProvider) {
    return new IRilevazionePresenzeNetworkModule_ProvideAuthHttpClientFactory(module, loggingInterceptorProvider, cookieSetterInterceptorProvider);
  }

  public static OkHttpClient provideAuthHttpClient(IRilevazionePresenzeNetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor,
      ICookieSetterInterceptor cookieSetterInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthHttpClient(loggingInterceptor, cookieSetterInterceptor));
  }
}

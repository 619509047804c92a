/*
 * Yields the HttpLoggingInterceptor from the module's providesLoggingInterceptor. It holds only
 * the module, and its result is the type that both OkHttpClient factories request through their
 * logging-interceptor providers.
 */
package com.velronia.rilevazionepresenze.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class IRilevazionePresenzeNetworkModule_ProvidesLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final IRilevazionePresenzeNetworkModule module;

  public IRilevazionePresenzeNetworkModule_ProvidesLoggingInterceptorFactory(
      IRilevazionePresenzeNetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesLoggingInterceptor(module);
  }

  public static IRilevazionePresenzeNetworkModule_ProvidesLoggingInterceptorFactory create(
      IRilevazionePresenzeNetworkModule module) {
    return new IRilevazionePresenzeNetworkModule_ProvidesLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor providesLoggingInterceptor(
      IRilevazionePresenzeNetworkModule instance) {
    // A null from the module method becomes a NullPointerException here, so neither client can be
    // built with a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.providesLoggingInterceptor());
  }
}

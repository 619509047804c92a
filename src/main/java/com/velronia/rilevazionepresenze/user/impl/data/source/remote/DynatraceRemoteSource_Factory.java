/*
 * Builds a DynatraceRemoteSource from an injected Context. get() asks the provider for a Context
 * each time and hands it to newInstance, so every call constructs a new source rather than reusing
 * one.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynatraceRemoteSource_Factory implements Factory<DynatraceRemoteSource> {
  private final Provider<Context> contextProvider;

  public DynatraceRemoteSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DynatraceRemoteSource get() {
    return newInstance(contextProvider.get());
  }

  public static DynatraceRemoteSource_Factory create(Provider<Context> contextProvider) {
    return new DynatraceRemoteSource_Factory(contextProvider);
  }

  /**
   * Static entry point so callers holding a Context already can build the source without wrapping
   * it in a Provider.
   */
  public static DynatraceRemoteSource newInstance(Context context) {
    return new DynatraceRemoteSource(context);
  }
}

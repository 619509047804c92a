/*
 * Yields the Moshi instance from the network module's provideMoshi. It has no other dependencies,
 * so the factory holds only the module.
 */
package com.velronia.rilevazionepresenze.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IRilevazionePresenzeNetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final IRilevazionePresenzeNetworkModule module;

  public IRilevazionePresenzeNetworkModule_ProvideMoshiFactory(
      IRilevazionePresenzeNetworkModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static IRilevazionePresenzeNetworkModule_ProvideMoshiFactory create(
      IRilevazionePresenzeNetworkModule module) {
    return new IRilevazionePresenzeNetworkModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(IRilevazionePresenzeNetworkModule instance) {
    // A null from provideMoshi raises a NullPointerException here rather than letting a null Moshi
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}

/*
 * Exposes KeyModule.provide() as a Factory of String, shared through one lazily created instance.
 * Both get() and the static provide() return the same class-name key.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseRegistrationNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseRegistrationNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on first use, so the single instance is created lazily and
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(ChooseRegistrationNumberViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseRegistrationNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseRegistrationNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

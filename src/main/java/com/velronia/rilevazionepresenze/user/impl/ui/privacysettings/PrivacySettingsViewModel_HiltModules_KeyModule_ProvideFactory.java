/*
 * Wraps PrivacySettingsViewModel_HiltModules.KeyModule.provide() as a Factory of String. create()
 * always returns one shared instance, and get() returns the class-name key, checked for null.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.privacysettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrivacySettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the instance is built only when create() first touches it.
     */
    private static final PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

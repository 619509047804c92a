/*
 * Registers PrivacySettingsViewModel under its fully qualified class name. BindsModule adds it to
 * a string-keyed ViewModel map and KeyModule adds the same name to a string set.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.privacysettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PrivacySettingsViewModel_HiltModules {
  private PrivacySettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by KeyModule.provide() must match exactly, or the
     * map entry and the set entry would name different ViewModels.
     */
    @Binds
    @IntoMap
    @StringKey("com.velronia.rilevazionepresenze.user.impl.ui.privacysettings.PrivacySettingsViewModel")
    public abstract ViewModel binds(PrivacySettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velronia.rilevazionepresenze.user.impl.ui.privacysettings.PrivacySettingsViewModel";
    }
  }
}

/*
 * Registers ProfileViewModel by its fully qualified class name in two multibindings: a
 * string-keyed ViewModel map through BindsModule and a string set through KeyModule.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velronia.rilevazionepresenze.user.impl.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the ProfileViewModel name to the key set; it must equal the StringKey on binds() above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velronia.rilevazionepresenze.user.impl.ui.profile.ProfileViewModel";
    }
  }
}

/*
 * Registers ChooseRegistrationNumberViewModel in two multibindings under its fully qualified class
 * name. BindsModule puts the ViewModel into a string-keyed ViewModel map, and KeyModule adds the
 * same name to a string set.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseRegistrationNumberViewModel_HiltModules {
  private ChooseRegistrationNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule returns so the two entries refer to
     * the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber.ChooseRegistrationNumberViewModel")
    public abstract ViewModel binds(ChooseRegistrationNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to the set of ViewModel keys; a change here must match the StringKey
     * above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber.ChooseRegistrationNumberViewModel";
    }
  }
}

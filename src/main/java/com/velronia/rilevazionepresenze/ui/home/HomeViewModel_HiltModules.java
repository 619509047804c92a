/*
 * Registers HomeViewModel by its fully qualified class name. KeyModule contributes the name into a
 * string set, and BindsModule places the view model into a map under that same key.
 */
package com.velronia.rilevazionepresenze.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velronia.rilevazionepresenze.ui.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velronia.rilevazionepresenze.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel viewModel);
  }
}

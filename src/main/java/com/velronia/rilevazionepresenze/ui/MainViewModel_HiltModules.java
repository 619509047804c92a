/*
 * Registers MainViewModel under its fully qualified class name in two places. KeyModule adds the
 * name to a string set, and BindsModule maps the same name to the view model instance.
 */
package com.velronia.rilevazionepresenze.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velronia.rilevazionepresenze.ui.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velronia.rilevazionepresenze.ui.MainViewModel")
    public abstract ViewModel binds(MainViewModel viewModel);
  }
}

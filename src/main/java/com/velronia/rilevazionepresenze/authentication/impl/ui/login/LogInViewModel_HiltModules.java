/*
 * Registers LogInViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.velronia.rilevazionepresenze.authentication.impl.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogInViewModel_HiltModules {
  private LogInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velronia.rilevazionepresenze.authentication.impl.ui.login.LogInViewModel")
    public abstract ViewModel binds(LogInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule, so this set entry names that map entry.
      return "com.velronia.rilevazionepresenze.authentication.impl.ui.login.LogInViewModel";
    }
  }
}

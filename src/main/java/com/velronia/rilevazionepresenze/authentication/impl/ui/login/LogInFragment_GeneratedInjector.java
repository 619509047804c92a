/*
 * Declares the hook Dagger uses to inject dependencies into a LogInFragment.
 */
package com.velronia.rilevazionepresenze.authentication.impl.ui.login;

public interface LogInFragment_GeneratedInjector {
  void injectLogInFragment(LogInFragment logInFragment);
}

/*
 * Declares the single method through which a PrivacySettingsFragment receives its dependencies.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.privacysettings;

public interface PrivacySettingsFragment_GeneratedInjector {
  void injectPrivacySettingsFragment(PrivacySettingsFragment fragment);
}

/*
 * Declares the single method through which a ProfileFragment receives its dependencies.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment fragment);
}

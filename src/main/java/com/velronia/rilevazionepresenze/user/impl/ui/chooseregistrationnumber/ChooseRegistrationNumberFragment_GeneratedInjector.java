/*
 * Declares the single method through which a ChooseRegistrationNumberFragment receives its
 * dependencies.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber;

public interface ChooseRegistrationNumberFragment_GeneratedInjector {
  void injectChooseRegistrationNumberFragment(ChooseRegistrationNumberFragment fragment);
}

/*
 * Declares the single method that injects dependencies into a HomeFragment.
 */
package com.velronia.rilevazionepresenze.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

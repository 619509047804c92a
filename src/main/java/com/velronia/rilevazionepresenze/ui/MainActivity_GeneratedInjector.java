/*
 * Declares the single method that injects dependencies into a MainActivity.
 */
package com.velronia.rilevazionepresenze.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

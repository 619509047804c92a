/*
 * Declares the MainApplication members-injection method that SingletonC implements.
 */
package com.velronia.rilevazionepresenze;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}

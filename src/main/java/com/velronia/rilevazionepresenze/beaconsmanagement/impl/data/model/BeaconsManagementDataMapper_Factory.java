/*
 * Supplies a fresh BeaconsManagementDataMapper on each get(), since the mapper takes no
 * dependencies.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.model;

import dagger.internal.Factory;

public final class BeaconsManagementDataMapper_Factory implements Factory<BeaconsManagementDataMapper> {
  @Override
  public BeaconsManagementDataMapper get() {
    return newInstance();
  }

  public static BeaconsManagementDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BeaconsManagementDataMapper newInstance() {
    return new BeaconsManagementDataMapper();
  }

  /**
   * Holds the single factory that create() returns; the JVM builds it on first access to this
   * holder class.
   */
  private static final class InstanceHolder {
    private static final BeaconsManagementDataMapper_Factory INSTANCE = new BeaconsManagementDataMapper_Factory();
  }
}

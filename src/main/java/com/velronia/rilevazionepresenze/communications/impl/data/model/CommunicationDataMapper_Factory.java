/*
 * Builds a CommunicationDataMapper with no dependencies. One shared factory serves every caller,
 * yet each get() returns a new mapper.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunicationDataMapper_Factory implements Factory<CommunicationDataMapper> {
  @Override
  public CommunicationDataMapper get() {
    return newInstance();
  }

  public static CommunicationDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommunicationDataMapper newInstance() {
    return new CommunicationDataMapper();
  }

  // The holder class creates the single factory the first time create() reads it.
  private static final class InstanceHolder {
    private static final CommunicationDataMapper_Factory INSTANCE = new CommunicationDataMapper_Factory();
  }
}

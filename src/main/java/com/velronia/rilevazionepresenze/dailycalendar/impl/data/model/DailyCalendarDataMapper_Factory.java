/*
 * Builds DailyCalendarDataMapper instances; the mapper needs no dependencies, so one shared
 * factory serves all callers.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.model;

import dagger.internal.Factory;

public final class DailyCalendarDataMapper_Factory implements Factory<DailyCalendarDataMapper> {
  @Override
  public DailyCalendarDataMapper get() {
    // Each get() creates a fresh mapper.
    return newInstance();
  }

  public static DailyCalendarDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyCalendarDataMapper newInstance() {
    return new DailyCalendarDataMapper();
  }

  /**
   * Holder class that keeps a single factory instance, created the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final DailyCalendarDataMapper_Factory INSTANCE = new DailyCalendarDataMapper_Factory();
  }
}

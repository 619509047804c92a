/*
 * Dagger module with no bindings of its own; it includes DailyCalendarInterfaceModule.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.di;

@dagger.Module(includes = {
    DailyCalendarInterfaceModule.class
})
public final class HiltWrapper_DailyCalendarInterfaceModule {
}

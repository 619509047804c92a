package com.velronia.rilevazionepresenze.dailycalendar.impl.data.di

import dagger.Module

/**
 * Aggregate module that includes both the Retrofit setup and the interface bindings for this
 * feature.
 */
@Module(includes = [DailyCalendarRetrofitModule::class, DailyCalendarInterfaceModule::class])
class DailyCalendarModules

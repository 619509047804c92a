/*
 * Bundles the Retrofit module and the interface bindings, so installing this one module brings in
 * both.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(includes = [DailyCalendarRetrofitModule::class, DailyCalendarInterfaceModule::class])
class DailyCalendarModules

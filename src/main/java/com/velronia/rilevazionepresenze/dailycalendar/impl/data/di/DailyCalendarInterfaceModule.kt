/*
 * Maps the daily calendar interfaces to their implementations in the singleton component: the
 * local source, the remote source and the repository that callers request through
 * IDailyCalendarRepository.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.di

import com.velronia.rilevazionepresenze.dailycalendar.api.IDailyCalendarRepository
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.DailyCalendarRepository
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.DailyCalendarLocalSource
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.IDailyCalendarLocalSource
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.DailyCalendarRemoteSource
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.IDailyCalendarRemoteSource

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class DailyCalendarInterfaceModule {

    @Binds
    abstract fun provideDailyCalendarLocalSource(
        impl: DailyCalendarLocalSource
    ): IDailyCalendarLocalSource

    @Binds
    abstract fun provideDailyCalendarRemoteSource(
        impl: DailyCalendarRemoteSource
    ): IDailyCalendarRemoteSource

    /**
     * Unscoped, so any scoping depends on the implementation class itself.
     */
    @Binds
    abstract fun provideDailyCalendarRepository(
        impl: DailyCalendarRepository
    ): IDailyCalendarRepository
}

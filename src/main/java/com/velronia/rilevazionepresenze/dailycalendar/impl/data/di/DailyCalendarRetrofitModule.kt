/*
 * Supplies the daily calendar's remote API service, Room database and DAO to the Hilt singleton
 * component. The service is built by Retrofit on the OkHttp client qualified by
 * CookiesSetterHttpClient, with Moshi converting JSON. The DAO comes from the single database
 * instance, so each injection shares one object for the app's life.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.di

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.DailyCalendarDao
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.DailyCalendarDataBase
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.DailyCalendarApiService
import com.velronia.rilevazionepresenze.network.BuildConfig
import com.velronia.rilevazionepresenze.network.CookiesSetterHttpClient
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@InstallIn(SingletonComponent::class)
@Module
internal class DailyCalendarRetrofitModule {
    /**
     * The base URL comes from the network module's build config, so relative paths in the service
     * interface resolve against it.
     */
    @Singleton
    @Provides
    fun provideDailyCalendarApiService(
        @CookiesSetterHttpClient client: OkHttpClient,
        moshi: Moshi,
    ): DailyCalendarApiService =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(BuildConfig.BASE_URL)
            .build()
            .create(DailyCalendarApiService::class.java)

    /**
     * The file name fixes where data persists; changing it opens a new, empty database and leaves
     * the old data behind.
     */
    @Provides
    @Singleton
    fun provideDailyCalendarDatabase(
        @ApplicationContext applicationContext: Context,
    ): DailyCalendarDataBase =
        Room.databaseBuilder(
            applicationContext,
            DailyCalendarDataBase::class.java,
            "rilevazionepresenze-dailycalendar-database",
        ).build()

    /**
     * Built from the singleton database, so the DAO reads and writes that same instance.
     */
    @Provides
    @Singleton
    fun providesDailyCalendarDao(database: DailyCalendarDataBase): DailyCalendarDao = database.dailyCalendarDao()
}

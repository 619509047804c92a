/*
 * Builds the Retrofit service that the beacons code uses for HTTP calls.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di

import com.squareup.moshi.Moshi
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.BeaconsManagementApiService
import com.velronia.rilevazionepresenze.network.CookiesSetterHttpClient
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object BeaconsManagementLibModule {

    /**
     * Singleton scope means Hilt creates this service once per application component and shares it
     * with every injection point.
     */
    @Provides
    @Singleton
    fun provideBeaconsManagementApiService(
        @CookiesSetterHttpClient client: OkHttpClient,
        moshi: Moshi
    ): BeaconsManagementApiService {
        // Requests go through the OkHttpClient qualified by CookiesSetterHttpClient, so that
        // client's interceptors and cookie handling apply. Moshi converts JSON. The base URL is
        // fixed, and Retrofit requires it to end with "/".
        return Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl("https://attendance.example/mobile/rest/")
            .build()
            .create(BeaconsManagementApiService::class.java)
    }
}

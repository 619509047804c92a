/*
 * Provides the singleton network and storage objects for authentication. The two Retrofit services
 * share one Moshi converter and one base URL. They differ only in the qualified OkHttpClient: one
 * uses @CookiesRetrieverHttpClient, the other @CookiesSetterHttpClient. The Room database is built
 * once from the application context. The DAO is read from that shared instance, so every injected
 * DAO works against the same database.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.di

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.AuthenticationDao
import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.AuthenticationDatabase
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.AuthenticationCookiesApiService
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.AuthenticationNoCookiesApiService
import com.velronia.rilevazionepresenze.network.CookiesRetrieverHttpClient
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
internal class AuthenticationRetrofitModule {
    /**
     * Created once per app. The qualifier on the client parameter decides which OkHttpClient backs
     * this service, so swapping qualifiers here would swap the clients the two services use.
     */
    @Singleton
    @Provides
    fun provideAuthenticationNoCookiesApiService(
        @CookiesRetrieverHttpClient client: OkHttpClient,
        moshi: Moshi,
    ): AuthenticationNoCookiesApiService =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl("https://app-backend.example/mobile/rest/")
            .build()
            .create(AuthenticationNoCookiesApiService::class.java)

    @Singleton
    @Provides
    fun provideAuthenticationCookiesApiService(
        @CookiesSetterHttpClient client: OkHttpClient,
        moshi: Moshi,
    ): AuthenticationCookiesApiService =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl("https://app-backend.example/mobile/rest/")
            .build()
            .create(AuthenticationCookiesApiService::class.java)

    /**
     * The name string identifies the database file on disk. Changing it makes Room open a
     * different, empty database instead of the existing one.
     */
    @Provides
    @Singleton
    fun provideAuthenticationDatabase(
        @ApplicationContext applicationContext: Context,
    ): AuthenticationDatabase =
        Room.databaseBuilder(
            applicationContext,
            AuthenticationDatabase::class.java,
            "rilevazionepresenze-authentication-database",
        ).build()

    /**
     * Reads the DAO from the singleton database, so it is tied to that one instance and not to a
     * newly built database.
     */
    @Provides
    @Singleton
    fun provideAuthenticationDao(database: AuthenticationDatabase): AuthenticationDao {
        return database.authenticationDao()
    }
}

/*
 * Hilt module in the singleton component that supplies one Moshi instance with Kotlin reflection
 * adapters, a logging interceptor and two OkHttpClient singletons. Qualifier annotations tell the
 * two clients apart at injection sites. The retriever client adds only its cookie interceptor. The
 * setter client adds its own cookie interceptor and a longer read timeout.
 */
package com.velronia.rilevazionepresenze.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@InstallIn(SingletonComponent::class)
@Module
class IRilevazionePresenzeNetworkModule {

    @Singleton
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @Singleton
    @Provides
    fun providesLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BODY logs request and response lines, headers and full bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    @Singleton
    @Provides
    @CookiesRetrieverHttpClient
    fun provideHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        cookieRetrieverInterceptor: ICookieRetrieverInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(cookieRetrieverInterceptor)
            .build()
    }

    @Singleton
    @Provides
    @CookiesSetterHttpClient
    fun provideAuthHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        cookieSetterInterceptor: ICookieSetterInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(45, TimeUnit.SECONDS)
            .addInterceptor(cookieSetterInterceptor)
            .build()
    }
}

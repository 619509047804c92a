/*
 * Tells Hilt which concrete class to inject for each cookie interface in the app-wide singleton
 * component: the repository, the interceptor that sets cookies and the one that retrieves them.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl.di

import com.velronia.rilevazionepresenze.coockieauth.api.ICookieRepository
import com.velronia.rilevazionepresenze.coockieauth.impl.CookieRetrieverInterceptor
import com.velronia.rilevazionepresenze.coockieauth.impl.CookieSetterInterceptor
import com.velronia.rilevazionepresenze.coockieauth.impl.source.CookieRepository
import com.velronia.rilevazionepresenze.network.ICookieRetrieverInterceptor
import com.velronia.rilevazionepresenze.network.ICookieSetterInterceptor

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal abstract class CookieInterfaceModule {

    /**
     * Unscoped binding, so each request for ICookieRepository gets a CookieRepository, all sharing
     * the singleton Room database.
     */
    @Binds
    abstract fun bindCookieRepository(
        cookieRepository: CookieRepository
    ): ICookieRepository

    /**
     * Binds the setter interceptor to ICookieSetterInterceptor, whatever the method name says.
     */
    @Binds
    abstract fun bindCookieAuthenticator(
        cookieInterceptor: CookieSetterInterceptor
    ): ICookieSetterInterceptor

    @Binds
    abstract fun bindCookieRetrieverInterceptor(
        cookieRetrieverInterceptor: CookieRetrieverInterceptor
    ): ICookieRetrieverInterceptor
}

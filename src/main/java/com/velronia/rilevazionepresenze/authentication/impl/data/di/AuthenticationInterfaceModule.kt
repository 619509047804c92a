/*
 * Maps each authentication interface to its concrete class in the singleton component. Injecting
 * IAuthenticationRepository, IAuthenticationLocalSource or IAuthenticationRemoteSource therefore
 * yields the matching implementation. The class is abstract because @Binds methods have no body.
 * Each implementation class must itself be injectable for its binding to resolve.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.di

import com.velronia.rilevazionepresenze.authentication.api.IAuthenticationRepository
import com.velronia.rilevazionepresenze.authentication.impl.data.source.AuthenticationRepository
import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.AuthenticationLocalSource
import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.IAuthenticationLocalSource
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.AuthenticationRemoteSource
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.IAuthenticationRemoteSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal abstract class AuthenticationInterfaceModule {
    /**
     * Installing in SingletonComponent sets only where the binding is visible. One instance is
     * shared only if AuthenticationRepository itself carries a scope annotation.
     */
    @Binds
    abstract fun provideAuthenticationRepository(impl: AuthenticationRepository): IAuthenticationRepository

    @Binds
    abstract fun provideAuthenticationLocalSource(impl: AuthenticationLocalSource): IAuthenticationLocalSource

    @Binds
    abstract fun provideAuthenticationRemoteSource(impl: AuthenticationRemoteSource): IAuthenticationRemoteSource
}

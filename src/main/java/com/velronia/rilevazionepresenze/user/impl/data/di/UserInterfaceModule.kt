/*
 * Binds each user-feature interface to its concrete class in the singleton component, so Hilt
 * injects the implementation wherever the interface is requested. Each implementation must itself
 * be constructible by Hilt for these bindings to resolve. Whether one shared instance is reused
 * depends on the implementation's own scope, because a binding adds no scope of its own.
 */
package com.velronia.rilevazionepresenze.user.impl.data.di

import com.velronia.rilevazionepresenze.user.api.IUserRepository
import com.velronia.rilevazionepresenze.user.impl.data.source.UserRepository
import com.velronia.rilevazionepresenze.user.impl.data.source.local.IPrivacySettingsLocalSource
import com.velronia.rilevazionepresenze.user.impl.data.source.local.IUserLocalSource
import com.velronia.rilevazionepresenze.user.impl.data.source.local.PrivacySettingsLocalSource
import com.velronia.rilevazionepresenze.user.impl.data.source.local.UserLocalSource
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.DynatraceRemoteSource
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.IDynatraceRemoteSource
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.IUserRemoteSource
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.UserRemoteSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal abstract class UserInterfaceModule {
    @Binds
    abstract fun providePrivacySettingsLocalSource(impl: PrivacySettingsLocalSource): IPrivacySettingsLocalSource

    @Binds
    abstract fun provideUserRemoteSource(impl: UserRemoteSource): IUserRemoteSource

    @Binds
    abstract fun provideUserLocalSource(impl: UserLocalSource): IUserLocalSource

    @Binds
    abstract fun provideDynatraceRemoteSource(impl: DynatraceRemoteSource): IDynatraceRemoteSource

    /**
     * Anything asking for IUserRepository receives UserRepository through this binding.
     */
    @Binds
    abstract fun provideUserRepository(impl: UserRepository): IUserRepository
}

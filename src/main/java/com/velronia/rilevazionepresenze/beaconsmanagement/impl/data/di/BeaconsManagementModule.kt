/*
 * Binds each beacons interface to its concrete class, so code that injects the interface receives
 * that class.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.di

import com.velronia.rilevazionepresenze.beaconsmanagement.api.IBeaconsManagementRepository
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.BeaconsManagementRepository
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.BeaconsManagementRemoteSource
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.IBeaconsManagementRemoteSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class BeaconsManagementModule {
    @Binds
    abstract fun provideBeaconsManagementRemoteSource(
        impl: BeaconsManagementRemoteSource
    ): IBeaconsManagementRemoteSource

    /**
     * The same rule holds here: BeaconsManagementRepository must be constructible by Hilt.
     */
    @Binds
    abstract fun provideBeaconsManagementRepository(
        impl: BeaconsManagementRepository
    ): IBeaconsManagementRepository
}

/*
 * Tells Hilt, in the singleton component, which concrete class to supply whenever the local source
 * or repository interface is requested.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.di

import com.velronia.rilevazionepresenze.communications.api.ICommunicationRepository
import com.velronia.rilevazionepresenze.communications.impl.data.source.CommunicationRepository
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.CommunicationLocalSource
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.ICommunicationLocalSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal abstract class CommunicationInterfaceModule {
    @Binds
    abstract fun provideCommunicationLocalSource(impl: CommunicationLocalSource): ICommunicationLocalSource
    @Binds
    abstract fun provideCommunicationRepository(impl: CommunicationRepository):ICommunicationRepository

}

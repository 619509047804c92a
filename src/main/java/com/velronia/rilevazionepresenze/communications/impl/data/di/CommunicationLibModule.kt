/*
 * Supplies one Room database for the whole app and the DAO drawn from it; the DAO provider takes
 * the database as input, so both resolve from a single instance.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.di

import android.content.Context
import androidx.room.Room
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.CommunicationDao
import com.velronia.rilevazionepresenze.communications.impl.data.source.local.CommunicationDataBase
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object CommunicationLibModule {

    @Provides
    @Singleton
    fun provideCommunicationDataBase(@ApplicationContext applicationContext: Context): CommunicationDataBase = Room.databaseBuilder(
        applicationContext,
        CommunicationDataBase::class.java,
        "rilevazionepresenze-communications-database"
    ).build()

    @Provides
    @Singleton
    fun providesCommunicationDao(
        database: CommunicationDataBase
    ): CommunicationDao = database.communicationDao()
}

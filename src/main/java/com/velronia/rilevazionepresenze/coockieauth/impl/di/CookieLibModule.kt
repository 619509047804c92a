/*
 * Supplies the Room cookie storage: one database built from the application context, plus the DAO
 * taken from it, both shared across the app.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl.di

import android.content.Context

import androidx.room.Room

import com.velronia.rilevazionepresenze.coockieauth.impl.source.local.CookieDao
import com.velronia.rilevazionepresenze.coockieauth.impl.source.local.CookieDatabase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal object CookieLibModule {


    @Provides
    @Singleton
    fun provideCookieDatabase(@ApplicationContext applicationContext: Context): CookieDatabase {
        // The name is the on-disk database file; renaming it leaves any earlier stored cookie
        // behind in the old file.
        return Room.databaseBuilder(
            applicationContext,
            CookieDatabase::class.java,
            "rilevazionepresenze-cookie-database"
        ).build()
    }

    @Provides
    @Singleton
    fun providesCookieDao(database: CookieDatabase): CookieDao {
        // Every injected CookieDao comes from the same singleton database.
        return database.cookieDao()
    }
}

/*
 * Declares the Room database holding only the access_cookie table, at schema version 1.
 */
package com.velronia.rilevazionepresenze.coockieauth.impl.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [AccessCookieDB::class],
    version = 1
)
abstract class CookieDatabase : RoomDatabase() {

    abstract fun cookieDao(): CookieDao
}

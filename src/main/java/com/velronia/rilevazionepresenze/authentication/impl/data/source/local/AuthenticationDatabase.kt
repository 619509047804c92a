/*
 * Room database at schema version 1 that holds only the authentication table and exposes its DAO.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [AuthenticationDB::class],
    version = 1
)
internal abstract class AuthenticationDatabase : RoomDatabase() {
    abstract fun authenticationDao(): AuthenticationDao
}

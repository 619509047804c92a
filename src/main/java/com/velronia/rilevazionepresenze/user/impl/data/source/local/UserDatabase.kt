/*
 * Room database at version 1, with the UserDB and RegNumberInfosDB tables, reached through
 * userDao.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [UserDB::class, RegNumberInfosDB::class], version = 1)
abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}

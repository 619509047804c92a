/*
 * Room database, version 1, over the communication and link tables, giving access through
 * CommunicationDao.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [CommunicationDB::class, LinkDB::class], version = 1)
abstract class CommunicationDataBase : RoomDatabase() {
    abstract fun communicationDao(): CommunicationDao
}

/*
 * Room database at schema version 1, holding only the lessons table and exposing its DAO.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [LessonDB::class], version = 1, exportSchema = false)
abstract class DailyCalendarDataBase: RoomDatabase() {
    abstract fun dailyCalendarDao(): DailyCalendarDao
}

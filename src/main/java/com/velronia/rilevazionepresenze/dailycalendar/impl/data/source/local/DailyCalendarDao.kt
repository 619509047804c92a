/*
 * Blocking Room queries on the lessons table, called by the local source on the IO dispatcher.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DailyCalendarDao {

    /**
     * Conflicts are checked on local_id only; a row passed with local_id 0 always gets a fresh
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLesson(lessonDB: LessonDB)

    @Query("SELECT * FROM lessons")
    fun getLessons(): List<LessonDB>

    @Query("DELETE FROM lessons")
    fun deleteLessons()

}

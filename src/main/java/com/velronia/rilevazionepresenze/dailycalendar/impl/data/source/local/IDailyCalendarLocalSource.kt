/*
 * Suspending local lesson store: read all lessons, insert one, delete all.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local

interface IDailyCalendarLocalSource {

    suspend fun getLessons(): List<LessonDB>
    suspend fun storeLessons(lessonDB: LessonDB)
    suspend fun deleteLessons()
}

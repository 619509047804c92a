/*
 * Suspending lesson store over the injected DAO; each query runs inside
 * withContext(Dispatchers.IO), so callers can use it from the main thread.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyCalendarLocalSource @Inject constructor(
    private val dailyCalendarDao: DailyCalendarDao
): IDailyCalendarLocalSource {
    override suspend fun getLessons(): List<LessonDB> = withContext(Dispatchers.IO) {
        dailyCalendarDao.getLessons()
    }

    /**
     * Adds one row per call; earlier lessons stay until deleteLessons runs.
     */
    override suspend fun storeLessons(lessonDB: LessonDB) = withContext(Dispatchers.IO) {
        dailyCalendarDao.insertLesson(lessonDB)
    }

    override suspend fun deleteLessons() = withContext(Dispatchers.IO) {
        dailyCalendarDao.deleteLessons()
    }
}

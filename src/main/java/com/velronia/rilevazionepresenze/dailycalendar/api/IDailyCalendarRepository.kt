/*
 * Exposes the daily calendar lookup as a Flow of LessonsResponse, keyed by registration number,
 * account id and locale.
 */
package com.velronia.rilevazionepresenze.dailycalendar.api

import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.LessonsResponse

import kotlinx.coroutines.flow.Flow

interface IDailyCalendarRepository {

    fun getDailyCalendar(registrationNumber : String , idAccount : String , locale : String): Flow<LessonsResponse>
}

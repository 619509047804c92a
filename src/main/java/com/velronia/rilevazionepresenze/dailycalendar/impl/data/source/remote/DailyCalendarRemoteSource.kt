package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

import javax.inject.Inject

/**
 * Implementazione della classe che gestisce le chiamate remote per ottenere il calendario delle lezioni giornaliero.
 */
class DailyCalendarRemoteSource @Inject constructor(
    private val dailyCalendarApiService: DailyCalendarApiService
): IDailyCalendarRemoteSource {

    /**
     * @see IDailyCalendarRemoteSource.getDailyCalendar
     * */
    override suspend fun getDailyCalendar(
        registrationNumber: String,
        idAccount: String,
        locale: String
    ): LessonsResponseApiModel {
        // All three arguments are Strings, so a swapped order still compiles but sends wrong query
        // values. Network and HTTP errors reach the caller.
        return dailyCalendarApiService.retrieveCalendarioByMatricola(registrationNumber, idAccount, locale)
    }
}

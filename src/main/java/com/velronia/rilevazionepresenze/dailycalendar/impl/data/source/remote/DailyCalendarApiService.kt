package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interfaccia che definisce i metodi per comunicare con il servizio API relativo al calendario delle lezioni giornaliero.
 */
interface DailyCalendarApiService {
    /**
     * Relative path, resolved against the Retrofit base URL. Query names are sent as written and
     * must match the server.
     */
    @GET("lessons")
    suspend fun retrieveCalendarioByMatricola(
        @Query("matricola") registrationNumber: String,
        @Query("serviceAccount") idAccount: String,
        @Query("locale") locale: String
    ): LessonsResponseApiModel
}

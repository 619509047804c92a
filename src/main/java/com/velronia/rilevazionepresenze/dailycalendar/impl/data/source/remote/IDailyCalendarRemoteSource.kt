package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

/**
 * Interfaccia che definisce i metodi per implementare le chiamate remote per ottenere il calendario delle lezioni giornaliero.
 */
interface IDailyCalendarRemoteSource {

    /**
     * Effettua la chiamata al servizio remoto che restituisce
     * il calendario delle lezioni giornaliero.
     * @param registrationNumber numero di matricola, che permette a ottenere i corsi a cui si è iscritti.
     * @return oggetto che restituisce il calendario delle lezioni (associate ad ogni lezione è presente anche il flag enabled, che indica se è possibile rilevare la presenza).
     * */
    suspend fun getDailyCalendar(registrationNumber: String, idAccount: String, locale: String): LessonsResponseApiModel
}

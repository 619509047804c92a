package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

/**
 * Oggetto che restituisce il calendario delle lezioni dato un numero di matricola.
 * @param insegnamenti_calendario lista predefinita di un insegnamento che descrive un evento del calendario.
 * */
data class InsegnamentiCalendarioApiModel(
    val insegnamenti_calendario: List<InsegnamentoApiModel>,
)

/*
 * Holds insegnamenti_calendario as one raw String, not a list.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

data class InsegnamentiCalendarioStrApiModel(
    val insegnamenti_calendario: String
)

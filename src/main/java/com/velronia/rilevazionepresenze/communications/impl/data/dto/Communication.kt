/*
 * Holds one communication with its links; links can be reassigned, while every other field is
 * fixed.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.dto

data class Communication(
    val id: String,
    val tipologia: Int,
    val letturaUnivoca: Boolean,
    val titolo: String,
    val testo: String,
    val versione: String,
    val priorita: Int,
    val isToShow: Boolean,
    var links : List<Link>
)

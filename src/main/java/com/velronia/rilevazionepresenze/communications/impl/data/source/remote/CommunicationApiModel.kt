/*
 * Holds one remote communication record; every field, including its list of links, is nullable.
 */
package com.velronia.rilevazionepresenze.communications.impl.data.source.remote

data class CommunicationApiModel(
    val id: Int?,
    val tipologia: Int?,
    val letturaUnivoca: Boolean?,
    val titolo: String?,
    val testo: String?,
    val versione: String?,
    val priorita: Int?,
    val links: List<LinkApiModel>?,
)

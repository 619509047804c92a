/*
 * Ten nullable string fields, each defaulting to null, so a payload may leave out any of them and
 * construction still succeeds.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

data class Anagrafica(
    val nome : String? = null,
    val cognome : String? = null,
    val aac : String? = null,
    val cdlCode : String? = null,
    val cdl : String? = null,
    val codFacolta : String? = null,
    val facolta : String? = null,
    val sede : String? = null,
    val codSede: String? = null,
    val email : String? = null,
)

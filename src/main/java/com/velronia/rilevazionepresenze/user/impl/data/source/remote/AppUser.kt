/*
 * Only matricola is required, as a non-null Int; accountId and anagrafica may be null.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

data class AppUser(
    val accountId : String? = null,
    val matricola : Int,
    val anagrafica : Anagrafica? = null,
)

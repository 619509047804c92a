/*
 * Request body for the relogin POST, which names the matricola directly.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

data class AuthenticationRelogin(
    val username: String,
    val password: String,
    val matricola: String,
    val locale: String,
    val versioneApp: String
)

/*
 * Request body for the login POST, filled from AuthenticationRemoteSource.login arguments.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

data class AuthenticationLogin(
    val username: String,
    val password: String,
    val defaultMatricola: Boolean,
    val locale: String,
    val versioneApp: String
    )

/*
 * Response of the relogin and choose-matricola calls, wrapping one LoginResult.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

data class AuthenticationApiModel(
    val LoginResult: LoginResult,
)

/*
 * Declares three suspend calls for login, re-login with a given matricola, and matricola
 * selection, so callers must invoke them from a coroutine.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

interface IAuthenticationRemoteSource {
    /**
     * Unlike the other two calls, this returns a wrapper whose inner reply may be null.
     */
    suspend fun login(username: String, password: String, defaultRegistrationNumber: Boolean, locale: String, appVersion: String): LoginResponseApiModel
    suspend fun reLogin(username: String, password: String, matricola: String, locale: String, appVersion: String): AuthenticationApiModel
    suspend fun selectIdRegistrationNumber(matricola: String, locale: String, appVersion: String): AuthenticationApiModel
}

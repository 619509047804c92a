/*
 * Implements IAuthenticationRemoteSource by packing its arguments into request bodies or query
 * parameters and forwarding each call to one of two Retrofit services. login and reLogin go
 * through AuthenticationNoCookiesApiService, and selectIdRegistrationNumber goes through
 * AuthenticationCookiesApiService. Results are returned unchanged, and nothing here catches the
 * services' exceptions.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

import javax.inject.Inject

class AuthenticationRemoteSource @Inject constructor(
    private val authenticationNoCookiesApiService: AuthenticationNoCookiesApiService,
    private val authenticationCookiesApiService: AuthenticationCookiesApiService
) : IAuthenticationRemoteSource {
    override suspend fun login(
        username: String,
        password: String,
        defaultRegistrationNumber: Boolean,
        locale: String,
        appVersion: String,
    ): LoginResponseApiModel {
        // defaultRegistrationNumber goes into the defaultMatricola property and appVersion into
        // versioneApp.
        val authenticationLogin = AuthenticationLogin(
            username = username,
            password = password,
            defaultMatricola = defaultRegistrationNumber,
            locale = locale,
            versioneApp = appVersion
        )
        return authenticationNoCookiesApiService.login(authenticationLogin = authenticationLogin)
    }

    override suspend fun reLogin(
        username: String,
        password: String,
        matricola: String,
        locale: String,
        appVersion: String
    ): AuthenticationApiModel {
        val authenticationRelogin = AuthenticationRelogin(
            username = username,
            password = password,
            matricola = matricola,
            locale = locale,
            versioneApp = appVersion
        )
        return authenticationNoCookiesApiService.reLogin(authenticationRelogin)
    }

    override suspend fun selectIdRegistrationNumber(
        matricola: String,
        locale: String,
        appVersion: String
    ): AuthenticationApiModel {
       // The arguments are positional, and the service declares appVersion before locale, so this
       // order differs from this method's own parameter list.
       return authenticationCookiesApiService.chooseMatricola(matricola, appVersion, locale)
    }
}

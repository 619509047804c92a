/*
 * Retrofit interface for two POST calls: login sends an AuthenticationLogin and returns a
 * LoginResponseApiModel, and reLogin sends an AuthenticationRelogin.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationNoCookiesApiService {

    @POST("loginLight/loginApp")
    suspend fun login(@Body authenticationLogin: AuthenticationLogin): LoginResponseApiModel

    @POST("loginLight/reloginFromApp")
    suspend fun reLogin(@Body authenticationLogin: AuthenticationRelogin): AuthenticationApiModel
}

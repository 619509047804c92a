/*
 * Retrofit interface for one GET that sends the matricola, the app version and the locale as named
 * query parameters and returns an AuthenticationApiModel.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface AuthenticationCookiesApiService {

    @GET("login/chooseMatricola")
    suspend fun chooseMatricola(
        @Query("matricola") matricola: String,
        @Query("appversion") appVersion: String,
        @Query("locale") locale: String,
        ): AuthenticationApiModel

}

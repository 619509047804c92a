/*
 * Retrofit service whose suspending logout sends a GET to login/logout and returns nothing to the
 * caller.
 */
package com.velronia.rilevazionepresenze.user.impl.data.source.remote

import retrofit2.http.GET

interface UserApiService {

    @GET("login/logout")
    suspend fun logout()

}

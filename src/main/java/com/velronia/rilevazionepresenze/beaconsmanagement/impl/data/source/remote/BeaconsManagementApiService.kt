/*
 * Retrofit interface that POSTs a presence registration as the request body to the relative path
 * registerPresence.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

interface BeaconsManagementApiService {

    @POST(value = "registerPresence")
    suspend fun registerPresence(
        @Body registrationApiModel: RegistrationApiModel
    ): RegisterPresenceResponseApiModel

}

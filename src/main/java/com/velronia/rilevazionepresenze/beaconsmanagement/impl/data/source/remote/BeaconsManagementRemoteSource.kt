/*
 * Adapts the Retrofit service to the remote-source interface, passing each registration through
 * unchanged and returning the decoded response.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote

import javax.inject.Inject

class BeaconsManagementRemoteSource
    @Inject constructor(
        private val beaconsManagementApiService: BeaconsManagementApiService
    ): IBeaconsManagementRemoteSource {

    // Failures from the network call propagate to the caller uncaught.
    override suspend fun registerPresence(
        registrationApiModel: RegistrationApiModel
    ): RegisterPresenceResponseApiModel =
        beaconsManagementApiService.registerPresence(registrationApiModel)

}

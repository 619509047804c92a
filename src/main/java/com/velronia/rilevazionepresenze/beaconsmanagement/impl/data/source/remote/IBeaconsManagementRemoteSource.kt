/*
 * Remote registration contract, implemented by BeaconsManagementRemoteSource, which delegates to
 * the Retrofit service.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote

interface IBeaconsManagementRemoteSource {

    suspend fun registerPresence(
        registrationApiModel: RegistrationApiModel
    ): RegisterPresenceResponseApiModel

}

/*
 * Converts presence-registration data between the domain DTOs and the remote API models, in both
 * directions. Outgoing, a Registration becomes a RegistrationApiModel and its beacons are copied
 * field by field. Incoming, extract unwraps the response envelope, and the response map then turns
 * the inner model into a RegistrationResponse, so callers run extract first.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.model

import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto.Registration
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto.RegistrationResponse
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.DetectedBeaconApiModel
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.RegisterPresenceResponseApiModel
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.RegistrationApiModel
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.RegistrationResponseApiModel

import javax.inject.Inject

class BeaconsManagementDataMapper @Inject constructor() {

    /**
     * Returns the inner RegisterPresenceResponse field of the envelope and does no other checking.
     */
    fun extract(registerPresenceResponseApiModel: RegisterPresenceResponseApiModel): RegistrationResponseApiModel {
        return registerPresenceResponseApiModel.RegisterPresenceResponse
    }

    /**
     * Null lessonId and errorMessage become empty strings, so a RegistrationResponse always holds
     * non-null text; success passes through unchanged.
     */
    fun map(registrationResponseApiModel: RegistrationResponseApiModel): RegistrationResponse {
        return RegistrationResponse(
            registrationResponseApiModel.success,
            registrationResponseApiModel.lessonId ?: "",
            registrationResponseApiModel.errorMessage ?: ""
        )
    }

    fun map(registration: Registration): RegistrationApiModel {

        val detectedBeacons: MutableList<DetectedBeaconApiModel> = mutableListOf()

        // A null detectedBeacons list leaves the list empty, so the API model gets an empty list
        // instead of null.
        registration.detectedBeacons?.forEach {
            detectedBeacons.add(
                DetectedBeaconApiModel(
                    id = it.id,
                    major = it.major,
                    minor = it.minor,
                    rssi = it.rssi,
                    timeLastSeenUTC = it.timestamp,
                )
            )
        }

        return RegistrationApiModel(
            accountId = registration.accountId,
            registrationNumber = registration.registrationNumber,
            firebaseId = registration.firebaseId,
            detectedBeacons = detectedBeacons,
            lessonId = registration.lessonId,
            versioneApp = registration.versioneApp,
            locale = registration.locale
        )
    }
}

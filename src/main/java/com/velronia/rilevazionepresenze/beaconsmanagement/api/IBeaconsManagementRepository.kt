/*
 * Defines the contract for sending a presence registration.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.api

import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto.RegistrationResponse
import kotlinx.coroutines.flow.Flow
import org.altbeacon.beacon.Beacon

interface IBeaconsManagementRepository {

    /**
     * Takes the raw scanned beacons with the identity and app details, and exposes the outcome as
     * a Flow of RegistrationResponse.
     */
    fun registerPresence(
        accountId: String,
        registrationNumber: String,
        firebaseToken: String,
        detectedBeacons: List<Beacon>,
        lessonId: String,
        versioneApp:String,
        locale: String
    ): Flow<RegistrationResponse>
}

/*
 * Builds and sends a presence registration from AltBeacon sightings and returns the server's
 * answer as a cold Flow. Beacons become DetectedBeacon DTOs, which are wrapped in a Registration.
 * The mapper turns that into an API model for the remote source, then unwraps and maps the reply,
 * which is emitted once. Nothing runs until the flow is collected, and each collection repeats the
 * remote call. The repository keeps no state beyond its two injected collaborators.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source

import com.velronia.rilevazionepresenze.beaconsmanagement.api.IBeaconsManagementRepository
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto.DetectedBeacon
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto.Registration
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto.RegistrationResponse
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.model.BeaconsManagementDataMapper
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote.IBeaconsManagementRemoteSource

import java.sql.Timestamp
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.altbeacon.beacon.Beacon

import timber.log.Timber

class BeaconsManagementRepository @Inject constructor(
    private val beaconsManagementRemoteSource: IBeaconsManagementRemoteSource,
    private val beaconsManagementDataMapper: BeaconsManagementDataMapper
) : IBeaconsManagementRepository {

    override fun registerPresence(
        accountId: String,
        registrationNumber: String,
        firebaseToken: String,
        detectedBeacons: List<Beacon>,
        lessonId: String,
        versioneApp: String,
        locale: String
    ): Flow<RegistrationResponse> {
        // The work is deferred to collection. Any exception from the remote source or the mapper
        // reaches the collector instead of the caller of registerPresence.
        return flow {
            // One timestamp is taken per collection and shared by every beacon in the payload, so
            // it marks the send time, not each beacon's own sighting. It is UTC wall-clock time.
            val timestamp = Timestamp.valueOf(LocalDateTime.now(ZoneOffset.UTC));
            Timber.d("TIMESTAMP $timestamp")
            val beacons = detectedBeacons.map {
                DetectedBeacon(
                    id = (it.id1.toString() + it.id2 + it.id3).lowercase(Locale.getDefault()),
                    major = it.id2.toString(),
                    minor = it.id3.toString(),
                    rssi = it.rssi,
                    timestamp = timestamp.toString()
                )
            }
            val registration = Registration(
                accountId = accountId,
                registrationNumber = registrationNumber,
                firebaseId = firebaseToken,
                detectedBeacons = beacons,
                lessonId = lessonId,
                versioneApp = versioneApp,
                locale = locale,
            )

            // The calls must run in this order: map the request, send it, extract the envelope,
            // then map the inner response.
            val registerPresenceApiModel = beaconsManagementDataMapper.map(registration)
            val apiResponse = beaconsManagementRemoteSource.registerPresence(registerPresenceApiModel)
            val registerPresenceResponse = beaconsManagementDataMapper.extract(apiResponse)
            emit(beaconsManagementDataMapper.map(registerPresenceResponse))

        }
    }

}

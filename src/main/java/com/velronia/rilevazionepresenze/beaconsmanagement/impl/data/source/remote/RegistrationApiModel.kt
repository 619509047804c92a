/*
 * Request body for registerPresence, pairing the account, lesson and app details with the detected
 * beacons.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote

data class RegistrationApiModel(
    val accountId: String,
    val registrationNumber: String,
    val firebaseId: String,
    val detectedBeacons: List<DetectedBeaconApiModel>,
    val lessonId: String,
    val versioneApp: String,
    val locale: String
)

/*
 * Holds the request body for a presence registration. The device token is carried in firebaseId.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto

data class Registration(
    val accountId: String,
    val registrationNumber: String,
    val firebaseId: String,
    val detectedBeacons: List<DetectedBeacon>,
    val lessonId: String,
    val versioneApp: String,
    val locale: String
)

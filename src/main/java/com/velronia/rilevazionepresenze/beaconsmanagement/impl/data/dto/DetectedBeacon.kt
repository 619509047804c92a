/*
 * Holds one scanned beacon's identifiers, signal strength and timestamp text.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto

data class DetectedBeacon(
    val id: String,
    val major: String,
    val minor: String,
    val rssi: Int,
    val timestamp: String
)

/*
 * One beacon detected for a registration; major and minor are sent as strings.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote

data class DetectedBeaconApiModel(
    val id: String,
    val major: String,
    val minor: String,
    val rssi: Int,
    val timeLastSeenUTC: String
)

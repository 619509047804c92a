/*
 * Describes one lesson in the lessons list, with schedule, room, teacher and attendance flags.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

/**
 * Only enrolled is non-nullable, so the other fields need null checks.
 */
data class LessonApiModel(
    val id: Int?,
    val description: String?,
    val date: String?,
    val startHour: String?,
    val endHour: String?,
    val address: String?,
    val roomCode: String?,
    val room: String?,
    val channel: String?,
    val enrolled: Boolean,
    val enabled: Boolean?,
    val teacher: Teacher?
)

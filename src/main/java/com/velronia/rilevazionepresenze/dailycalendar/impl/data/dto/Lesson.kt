/*
 * Holds one lesson's schedule, location, enrollment flags and optional teacher, and orders lessons
 * only by start hour.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto

data class Lesson(
    val id: String,
    val description: String,
    val date: String,
    val startHour: String,
    val endHour: String,
    val address: String,
    val roomCode: String,
    val room: String,
    val channel: String,
    val enrolled: Boolean,
    val enabled: Boolean,
    val teacher: Teacher?
): Comparable<Lesson> {
    /**
     * Compares startHour strings by text order, e.g. "08:30" before "14:00"; equal start hours
     * give 0 whatever the other fields hold.
     */
    override fun compareTo(other: Lesson): Int = when {
        this.startHour < other.startHour -> -1
        this.startHour == other.startHour -> 0
        else -> 1
    }
}

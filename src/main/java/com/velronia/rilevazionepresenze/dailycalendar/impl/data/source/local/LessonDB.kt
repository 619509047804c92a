/*
 * Room entity for one row of the lessons table, holding a lesson's date, hours, place, enrolment
 * flags and teacher details as plain strings and booleans.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lessons")
data class LessonDB(
    @PrimaryKey(autoGenerate = true) val local_id: Int = 0,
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
    val teacherCode: String,
    val teacherName: String,
    val teacherSurname: String,
    val teacherPageUrl: String,
    val teacherIdEdizione: String,
    val teacherIdUnitaDidattica: String,
    val teacherVisibile: Boolean,
)

/*
 * Holds a teacher's identity, page link and visibility flag, optionally attached to a Lesson.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto

data class Teacher(
    val code: String,
    val name: String,
    val surname: String,
    val pageUrl: String,
    val idEdizione: String,
    val idUnitaDidattica: String,
    val visibile: Boolean
)

package com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto

/**
 * @param lessons can be null
 */
data class LessonsResponse(
    val success: Boolean,
    val lessons: List<Lesson>?,
    val errorMessage: String?
)

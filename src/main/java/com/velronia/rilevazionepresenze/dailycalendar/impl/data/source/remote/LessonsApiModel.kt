/*
 * Wraps the lessons list with a success flag and optional errorMessage.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

data class LessonsApiModel(
    val success: Boolean,
    val lessons: List<LessonApiModel>?,
    val errorMessage: String?
)

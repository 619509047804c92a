/*
 * Top-level body of the lessons GET, nesting LessonsApiModel under LessonResponse.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote

data class LessonsResponseApiModel(
    val LessonResponse: LessonsApiModel
)

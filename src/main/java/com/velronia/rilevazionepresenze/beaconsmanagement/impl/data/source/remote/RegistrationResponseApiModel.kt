/*
 * Registration outcome; lessonId and errorMessage are nullable, so callers must handle their
 * absence.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote

data class RegistrationResponseApiModel(
    val success: Boolean,
    val lessonId: String?,
    val errorMessage: String?
)

/*
 * Holds the registration result emitted by the repository's Flow. Both of its text fields are
 * non-null.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto

data class RegistrationResponse(
    val success: Boolean,
    val lessonId: String,
    val errorMessage: String
)

/*
 * Holds a registration result whose lesson id and error text may be null.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto

data class RegistrationPresenceRespose(
    val success: Boolean,
    val lessonId: String?,
    val errorMessage: String?
)

/*
 * Outer response envelope holding the registration result under the RegisterPresenceResponse
 * property.
 */
package com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.source.remote

data class RegisterPresenceResponseApiModel(
    val RegisterPresenceResponse: RegistrationResponseApiModel
)

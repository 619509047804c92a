/*
 * Wraps the login reply in one nullable field, so absence must be handled.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

data class LoginResponseApiModel(
    val LoginMultiMatricolaResponse: LoginApiModel?
)

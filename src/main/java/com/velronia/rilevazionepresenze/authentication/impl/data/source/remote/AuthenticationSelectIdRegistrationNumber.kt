/*
 * Groups a matricola with locale and app version strings as one value.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

data class AuthenticationSelectIdRegistrationNumber(
    val matricola: String,
    val locale: String,
    val versioneApp: String,
)

/*
 * Pairs an account id with a numeric registration number.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.dto

data class Authentication(
    val accountId: String,
    val registrationNumber: Int,
)

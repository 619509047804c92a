/*
 * Holds a login outcome: a success flag plus user data, communications and error message, each
 * possibly null.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.dto

import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication

data class Login(
    val success: Boolean,
    val userData: User?,
    val communications: List<Communication>?,
    val errorMessage: String?,
)

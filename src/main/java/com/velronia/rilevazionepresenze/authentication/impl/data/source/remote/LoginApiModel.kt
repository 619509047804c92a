/*
 * Holds a login reply: a success flag plus nullable user data, communications and error message,
 * so each must be null-checked even when success is true.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

import com.velronia.rilevazionepresenze.communications.impl.data.source.remote.CommunicationApiModel
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.UserDataApiModel

data class LoginApiModel(
    val success: Boolean,
    val userData: UserDataApiModel?,
    val comunicazioni: List<CommunicationApiModel>?,
    val errorMessage: String?,
)

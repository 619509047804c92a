/*
 * Collects a re-login outcome, where only user is a var, so it can be replaced after construction
 * while the other fields stay fixed.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.communications.impl.data.source.remote.CommunicationApiModel

data class ReLoginResult(
    val accessGranted: Boolean? = null,
    var user: User? = null,
    val errorCode: String? = null,
    val comunicazioni: List<CommunicationApiModel>?
)

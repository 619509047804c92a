/*
 * Collects a login outcome, where every field except comunicazioni defaults to null, so only that
 * list, which may itself be null, must be passed.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source.remote

import com.velronia.rilevazionepresenze.communications.impl.data.source.remote.CommunicationApiModel
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.AccountInformations
import com.velronia.rilevazionepresenze.user.impl.data.source.remote.AppUser

/**
 * Because accessGranted is a nullable Boolean, null is a third state besides true and false.
 */
data class LoginResult(

    val accessGranted: Boolean? = null,

    val appUser: AppUser? = null,

    val userAccountInformationList: AccountInformations? = null,

    val errorCode: String? = null,

    val comunicazioni: List<CommunicationApiModel>?

)

/*
 * Converts authentication data between network models, domain objects and the Room row. It hands
 * user and communication conversion to the injected UserDataMapper and CommunicationDataMapper. A
 * login response goes through extract and then map to become a Login, and a re-login response maps
 * to a ReLoginResult. Stored credentials map both ways between Authentication and
 * AuthenticationDB, and the mapper keeps no state between calls.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.model

import com.velronia.rilevazionepresenze.authentication.impl.data.dto.Authentication
import com.velronia.rilevazionepresenze.authentication.impl.data.dto.Login
import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.AuthenticationDB
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.AuthenticationApiModel
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.LoginApiModel
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.LoginResponseApiModel
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.ReLoginResult
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.communications.impl.data.model.CommunicationDataMapper
import com.velronia.rilevazionepresenze.user.impl.data.model.UserDataMapper
import javax.inject.Inject

class AuthenticationDataMapper @Inject constructor(
    private val userDataMapper: UserDataMapper,
    private val communicationDataMapper: CommunicationDataMapper
) {
    /**
     * The LoginMultiMatricolaResponse payload may be null, so callers must check it before passing
     * it to map.
     */
    internal fun extract(loginResponseApiModel: LoginResponseApiModel): LoginApiModel? {
        return loginResponseApiModel.LoginMultiMatricolaResponse
    }

    /**
     * Missing user data stays null, but missing comunicazioni becomes an empty mutable list, so a
     * Login never carries a null communication list.
     */
    internal fun map(loginApiModel: LoginApiModel): Login {
        return Login(
            success = loginApiModel.success,
            userData = loginApiModel.userData?.let { userDataApiModel ->
                userDataMapper.map(userDataApiModel)
            },
            communications = loginApiModel.comunicazioni?.let { comunicazioniCommunicationApiModel ->
                communicationDataMapper.map(comunicazioniCommunicationApiModel)
            } ?: emptyList<Communication>().toMutableList(),
            errorMessage = loginApiModel.errorMessage
        )
    }

    /**
     * The user starts as null and is set only when LoginResult.appUser is present, so callers must
     * handle a null user; comunicazioni is passed through unmapped.
     */
    internal fun map(authenticationApiModel: AuthenticationApiModel): ReLoginResult {
        val authentication = ReLoginResult(
            accessGranted = authenticationApiModel.LoginResult.accessGranted,
            user = null,
            errorCode = authenticationApiModel.LoginResult.errorCode,
            comunicazioni = authenticationApiModel.LoginResult.comunicazioni
        )

        authenticationApiModel.LoginResult.appUser?.let {
            authentication.user = userDataMapper.map(it)
        }

        return authentication
    }

    /**
     * The non-null assertion throws NullPointerException when LoginResult.comunicazioni is null,
     * so callers must confirm it is present first.
     */
    internal fun mapCommunications(authenticationApiModel: AuthenticationApiModel): List<Communication> {
        return communicationDataMapper.map(
            authenticationApiModel.LoginResult.comunicazioni!!
        )
    }

    /**
     * No local_id is passed, so every mapped row takes the default key 1.
     */
    internal fun map(authentication: Authentication): AuthenticationDB {
        return AuthenticationDB(
            accountId = authentication.accountId,
            registrationNumber = authentication.registrationNumber
        )
    }

    /**
     * local_id is dropped, and only accountId and registrationNumber reach the domain object.
     */
    internal fun map(authenticationDB: AuthenticationDB): Authentication {
        return Authentication(
            authenticationDB.accountId,
            authenticationDB.registrationNumber
        )
    }
}

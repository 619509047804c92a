/*
 * Defines the authentication contract. Plain suspend calls store or delete the saved
 * authentication, password and registration number. Flow-returning calls carry login, relogin,
 * logout and user handling, and emit their results to whoever collects them.
 * AuthenticationInterfaceModule binds AuthenticationRepository as the implementation.
 */
package com.velronia.rilevazionepresenze.authentication.api

import com.velronia.rilevazionepresenze.authentication.impl.data.dto.Authentication
import com.velronia.rilevazionepresenze.authentication.impl.data.dto.Login
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.ReLoginResult
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import kotlinx.coroutines.flow.Flow

interface IAuthenticationRepository {
    suspend fun storeAuthentication(authentication: Authentication)

    suspend fun getPassword(): String?

    suspend fun storePassword(password: String)

    suspend fun deletePassword()

    suspend fun deleteAuthentication()

    suspend fun deleteRegNumberInLocalSource()

    fun getCommunications(): Flow<List<Communication>>

    fun getCommunicationsToShow(): Flow<List<Communication>>

    fun login(username: String, password: String, defaultRegistrationNumber: Boolean, locale: String, appVersion: String): Flow<Login>

    fun relogin(locale: String, appVersion: String): Flow<ReLoginResult>

    /**
     * Both suspend and Flow-returning, so a caller needs a coroutine to obtain the Flow and must
     * still collect it to receive the Unit.
     */
    suspend fun logout(): Flow<Unit>

    suspend fun storeRegistrationNumberSelected(user: User): Flow<User>

    fun manageUserData(user: User): Flow<User>
}

/*
 * Handles sign-in and session upkeep by combining a remote authentication source, a local
 * credential store, the user repository and the communications repository. Login and relogin call
 * the remote source and map the reply. On success they replace the saved password and the locally
 * stored communications, then emit the mapped result. Relogin relies on an earlier session: it
 * rebuilds the account id and registration number from the locally stored user and reads the saved
 * password. Most operations return cold flows, so nothing runs until a caller collects them.
 */
package com.velronia.rilevazionepresenze.authentication.impl.data.source

import android.content.Context

import com.google.firebase.installations.FirebaseInstallations
import com.velronia.rilevazionepresenze.authentication.api.IAuthenticationRepository
import com.velronia.rilevazionepresenze.authentication.impl.data.dto.Authentication
import com.velronia.rilevazionepresenze.authentication.impl.data.dto.Login
import com.velronia.rilevazionepresenze.authentication.impl.data.model.AuthenticationDataMapper
import com.velronia.rilevazionepresenze.authentication.impl.data.source.local.IAuthenticationLocalSource
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.IAuthenticationRemoteSource
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.ReLoginResult
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.communications.api.ICommunicationRepository
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.user.api.IUserRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class AuthenticationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remoteSource: IAuthenticationRemoteSource,
    private val localSource: IAuthenticationLocalSource,
    private val userRepository: IUserRepository,
    private val authenticationDataMapper: AuthenticationDataMapper,
    private val communicationRepository: ICommunicationRepository
) : IAuthenticationRepository {

    override fun login(username: String, password: String, defaultRegistrationNumber: Boolean, locale: String, appVersion: String): Flow<Login> = flow {
        val loginResult = remoteSource.login(username,password, defaultRegistrationNumber, locale, appVersion)
        // If the mapper extracts nothing from the response, the flow completes without emitting,
        // so collectors receive no Login at all.
        val data = authenticationDataMapper.extract(loginResult) ?: return@flow
        if(data.success){
            // The old password is deleted before the new one is stored, so the local source keeps
            // only the password that just succeeded.
            deletePassword()
            storePassword(password)
            val model = authenticationDataMapper.map(data)
            // The deletion is itself a flow, and collecting it is what runs it; without collect()
            // the old communications would stay before the new list is stored.
            communicationRepository.deleteCompleteCommunicationsFromLocalSource().collect()
            model.communications?.let{list ->
                communicationRepository.storeCommunicationToLocalSource(list)
            }
        }
        // The result is emitted whether or not the login succeeded, so callers also get the mapped
        // failure.
        val result = authenticationDataMapper.map(data)
        emit(result)
    }

    override suspend fun logout(): Flow<Unit> = flow {
        userRepository.logout().collect()
        emit(Unit)
    }

    override fun manageUserData(user: User): Flow<User> = flow {
        // With exactly one registration number entry it is selected automatically; with none or
        // several, the selection is left unchanged.
        if(user.regNumberInfos.size == 1) {
            user.setRegNumberInfosSelected(user.regNumberInfos[0].registrationNumber)
        }
        // getToken(true) forces a fresh installation token. If the token is null, the user is not
        // passed to manageUser but is still emitted unchanged.
        val token = FirebaseInstallations.getInstance().getToken(true).await()?.token
        token?.let {
            user.firebaseId = it
            userRepository.manageUser(user)
        }
        emit(user)
    }

    override fun relogin(
        locale: String,
        appVersion: String
    ): Flow<ReLoginResult> = flow {
        // The flow ends without emitting when there is no stored user or no saved password, so a
        // relogin needs a previous successful login.
        val authentication = getAuthentication().firstOrNull() ?: return@flow
        val password = localSource.retrievePassword() ?: return@flow
        val reloginData = remoteSource.reLogin(
            username = authentication.accountId,
            password = password,
            matricola = authentication.registrationNumber.toString(),
            locale = locale,
            appVersion = appVersion)
        val result = authenticationDataMapper.map(authenticationApiModel = reloginData)
        // accessGranted and user are forced non-null, so a reply lacking either throws inside the
        // flow instead of emitting.
        if (result.accessGranted!!) {
            val user = userRepository.updateUserFromRelogin(result.user!!).first()
            userRepository.manageUser(user)
            deletePassword()
            storePassword(password)
            deleteRegNumberInLocalSource()
            val loginResult = reloginData.LoginResult
            // Local communications are replaced only when the reply carries a communications
            // field; otherwise the existing ones are kept.
            loginResult.comunicazioni?.let {
                communicationRepository.deleteCompleteCommunicationsFromLocalSource().collect()
                val list = authenticationDataMapper.mapCommunications(reloginData)
                communicationRepository.storeCommunicationToLocalSource(list)
            }
            deletePassword()
            storePassword(password)
            deleteRegNumberInLocalSource()
        }
        emit(result)
    }

    override suspend fun storeRegistrationNumberSelected(user: User): Flow<User> = flow {
        // Only the first value from the user repository is taken; later emissions are ignored.
        val storedUser = userRepository.manageRegNumberInfos(user).first()
        emit(storedUser)
    }

    private fun getAuthentication(): Flow<Authentication?> = flow {
        val user = userRepository.getUserFromLocalSource().first()
        // A missing local user yields an empty flow, which relogin reads as null through
        // firstOrNull.
        user?.let {
            val authentication = Authentication(
                accountId = it.accountId,
                registrationNumber = it.getRegistrationNumber().toInt()
            )
            emit(authentication)
        }
    }

    override suspend fun storeAuthentication(authentication: Authentication) {
        val model = authenticationDataMapper.map(authentication)
        localSource.storeAuthentication(model)
    }

    override suspend fun deleteAuthentication() {
        localSource.deleteAuthentication()
    }

    override suspend fun storePassword(password: String) {
        localSource.storePassword(password)
    }

    override suspend fun getPassword(): String? {
        return localSource.retrievePassword()
    }

    override suspend fun deletePassword() {
        localSource.deletePassword()
    }

    override suspend fun deleteRegNumberInLocalSource() {
        // Collecting the returned flow is what performs the deletion.
        userRepository.deleteStoredRegNumberInLocalSource().collect()
    }

    override fun getCommunications(): Flow<List<Communication>> = flow {
        // A null list from the local source ends the flow without emitting, so first() on it would
        // throw while firstOrNull gives null.
        communicationRepository.getCompleteCommunicationsFromLocalSource().first()?.let { emit(it) }
    }

    override fun getCommunicationsToShow(): Flow<List<Communication>> = flow {
        // Same rule as getCommunications: nothing is emitted when the local source has no list.
        val communications = communicationRepository.getCompleteCommunicationsToShowFromLocalSource().first()
        communications?.let {
            emit(communications)
        }
    }
}

/*
 * Turns authentication and user repository flows into a single observable screen state for login,
 * re-login, logout, user-data handling and pending communications. Each public action starts
 * collecting one repository flow in viewModelScope and writes every stage into the shared state
 * flow: Loading when collection starts, Success for each emitted value, and Error if the flow
 * throws. Every action writes to that one state, so when calls overlap, the latest write is what
 * observers see.
 */
package com.velronia.rilevazionepresenze.authentication.impl.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velronia.rilevazionepresenze.authentication.api.IAuthenticationRepository
import com.velronia.rilevazionepresenze.authentication.impl.data.dto.Login
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.ReLoginResult
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.user.api.IUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class LogInViewModel @Inject constructor(
    private val authenticationRepository: IAuthenticationRepository,
    private val userRepository: IUserRepository
) : ViewModel() {

    /**
     * Starts as Init, so observers see a value before any action has run.
     */
    private val _uiState =
        MutableStateFlow<State>(value = State.Init)

    val uiState = _uiState.asStateFlow()

    fun login(
        username: String,
        password: String,
        defaultRegistrationNumber: Boolean,
        locale: String,
        appVersion: String
    ) {
        // The outer launch returns at once, and launchIn starts a second coroutine in the same
        // scope, so collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            authenticationRepository.login(
                username = username,
                password = password,
                defaultRegistrationNumber = defaultRegistrationNumber,
                locale = locale,
                appVersion = appVersion,
            ).onStart {
                // onStart runs before the upstream flow is collected, so Loading is set before any
                // result or error for this request.
                _uiState.value = State.Loading
            }.onEach {
                // Each emission fills only authenticationResponse, leaving the other Success
                // fields null, so observers can tell which action produced it.
                _uiState.value = State.Success(authenticationResponse = it)
            }.catch { e ->
                _uiState.value = State.Error(e)
            }.launchIn(viewModelScope)
        }
    }

    fun reLogin(locale: String, appVersion: String) {
        viewModelScope.launch {
            authenticationRepository.relogin(
                locale = locale, appVersion = appVersion
            ).onStart {
                _uiState.value = State.Loading
            }.onEach {
                _uiState.value = State.Success(reLoginResult = it)
            }.catch { e ->
                _uiState.value = State.Error(e)
            }.launchIn(viewModelScope)
        }
    }

    fun logout() {
        viewModelScope.launch {
            userRepository.logout()
                .onStart {
                    _uiState.value = State.Loading
                }
                .onEach {
                    // The emitted value is ignored; any emission counts as a completed logout.
                    _uiState.value = State.Success(isLoggedOut = true)
                }.catch { e ->
                    _uiState.value = State.Error(e)
                }.launchIn(viewModelScope)
        }
    }

    fun manageUserData(user: User) {
        viewModelScope.launch {
            authenticationRepository.manageUserData(user).onStart {
                _uiState.value = State.Loading
            }.onEach {
                _uiState.value = State.Success(user = it)
            }.catch { e ->
                _uiState.value = State.Error(e)
            }.launchIn(viewModelScope)
        }
    }

    fun getCommunicationsToShow() {
        viewModelScope.launch {
            authenticationRepository.getCommunicationsToShow().onStart {
                _uiState.value = State.Loading
            }.onEach {
                // A null result stays null; otherwise the list is copied into a new mutable list.
                _uiState.value = State.Success(communications = it?.toMutableList())
            }.catch { e ->
                _uiState.value = State.Error(e)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Init, Loading, Error and Success are the only states the screen can be in; Error carries the
     * throwable caught from the repository flow.
     */
    sealed class State {
        object Init : State()
        object Loading : State()
        data class Error(val e: Throwable) : State()
        /**
         * Usually only the field for the action that emitted is non-null, for example
         * Success(isLoggedOut = true) after logout.
         */
        data class Success(
            val user: User? = null,
            val reLoginResult: ReLoginResult? = null,
            val authenticationResponse: Login? = null,
            val isSelected: Boolean? = null,
            val isLoggedOut: Boolean? = null,
            var communications: MutableList<Communication>? = null
        ) : State()
    }
}

/*
 * Exposes the profile screen's state by turning four user repository flows into one shared state
 * flow. Each public method collects a repository flow in viewModelScope. It sets Loading when
 * collection starts, a Success for each emitted value and an Error if the flow throws. All four
 * write the same state, so the most recent event from any running call replaces whatever another
 * call set.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.user.api.IUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userRepository: IUserRepository
) : ViewModel() {

    /**
     * A Success fills in only the field its own call produced and leaves the rest at their
     * defaults, so observers must check the field for the action they started.
     */
    sealed class State {
        object Init : State()
        object Loading : State()
        data class Success(
            val user: User? = null,
            val regNumbersInfosCount: Int? = null,
            val result: Boolean = false,
            val storingResult: Boolean = false
        ) : State()

        data class Error(val e: Throwable) : State()
    }

    /**
     * The state stays Init until one of the methods starts collecting.
     */
    private val _uiState = MutableStateFlow<State>(State.Init)
    val uiState: StateFlow<State>
        get() = _uiState.asStateFlow()

    fun getUser() {
        viewModelScope.launch {
            userRepository.getUserFromLocalSource().onStart {
                _uiState.update { State.Loading }
            }.onEach {
                // Replaces the whole state, so count or flag values set by earlier calls are
                // dropped; for example, a later user emission clears a previous
                // regNumbersInfosCount.
                _uiState.update { _ -> State.Success(it) }
            }.catch {
                _uiState.update { _ -> State.Error(it) }
            }.launchIn(viewModelScope)
        }
    }

    fun countRegNumbersInfos() {
        viewModelScope.launch {
            userRepository.countRegNumberInfos().onStart {
                _uiState.update { State.Loading }
            }.onEach {
                // An emitted 3 gives Success(user = null, regNumbersInfosCount = 3, result =
                // true).
                _uiState.update { _ -> State.Success(regNumbersInfosCount = it, result = true) }
            }.catch {
                _uiState.update { _ -> State.Error(it) }
            }.launchIn(viewModelScope)
        }
    }

    fun logout() {
        viewModelScope.launch {
            userRepository.logout().onStart {
                _uiState.update { State.Loading }
            }.onEach {
                // The emitted value is ignored; only completion is reported through result.
                _uiState.update { State.Success(result = true) }
            }.catch {
                _uiState.update { _ -> State.Error(it) }
            }.launchIn(viewModelScope)
        }
    }

    fun storeCurrentRegNumberToLocalSource(regNumber: String) {
        viewModelScope.launch {
            userRepository.storeCurrentRegNumberToLocalSource(regNumber).onStart {
                _uiState.update { State.Loading }
            }.onEach {
                // A separate flag keeps a finished store distinguishable from logout, which sets
                // result instead.
                _uiState.update { State.Success(storingResult = true) }
            }.catch {
                _uiState.update { _ -> State.Error(it) }
            }.launchIn(viewModelScope)
        }
    }
}

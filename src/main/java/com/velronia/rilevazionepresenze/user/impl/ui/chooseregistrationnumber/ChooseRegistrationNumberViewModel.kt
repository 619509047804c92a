/*
 * Exposes one state flow for a screen that lists registration-number infos and lets the user pick
 * one. On creation it collects the repository's local list: the state moves to Loading, then to
 * Success with the list, or to Error if the flow throws. Choosing a number collects a second
 * repository flow in the same way, and its Success holds only the user. Both collections run in
 * viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.chooseregistrationnumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velronia.rilevazionepresenze.common.dto.RegNumberInfos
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
class ChooseRegistrationNumberViewModel @Inject constructor(
    private val userRepository: IUserRepository,
) : ViewModel() {
    /**
     * Init is replaced almost at once, because onStart sets Loading as soon as the init collection
     * begins.
     */
    private val _uiState = MutableStateFlow<State>(State.Init)
    val uiState: StateFlow<State>
        get() = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            userRepository.getRegNumberInfosFromLocalSource().onStart {
                _uiState.update { State.Loading }
            }.onEach { list ->
                _uiState.update { State.Success(regNumberInfosList = list) }
            }.catch { e ->
                _uiState.update { State.Error(e) }
            }.launchIn(viewModelScope)
        }
    }

    fun selectIdRegistrationNumber(registrationNumber: Int) {
        viewModelScope.launch {
            // The list collection started in init stays active alongside this one, and whichever
            // flow emits last sets the state.
            userRepository.selectIdRegistrationNumber(registrationNumber).onStart {
                _uiState.update { State.Loading }
            }.onEach { user ->
                _uiState.update { State.Success(user = user) }
            }.catch { e ->
                _uiState.update { State.Error(e) }
            }.launchIn(viewModelScope)
        }
    }


    sealed class State {
        object Init : State()
        object Loading : State()
        data class Error(val e: Throwable) : State()
        /**
         * Both fields default to null, so a list Success has a null user and a selection Success
         * has a null list.
         */
        data class Success(
            val user: User? = null,
            val regNumberInfosList: List<RegNumberInfos>? = null
        ) : State()
    }
}

/*
 * Exposes privacy preferences to the screen through one state flow, fed by repository flows that
 * read and write them. Each public method starts collecting one repository flow in viewModelScope.
 * It moves the shared state to Loading when collection starts, to Success for each emitted value
 * and to Error if the flow throws. Every call writes the same state, so calls made close together
 * overwrite one another and observers see whichever update came last. A Success carries only the
 * field of the call that produced it and leaves the others null, so earlier answers are not
 * merged.
 */
package com.velronia.rilevazionepresenze.user.impl.ui.privacysettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velronia.rilevazionepresenze.user.impl.data.source.UserRepository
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

/**
 * View model for user privacy settings screen
 */
@HiltViewModel
class PrivacySettingsViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {
    
    /**
     * Starts at Init so observers can tell that no request has begun yet.
     */
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State.Init)
    /**
     * Read-only view: only this class's methods change the state.
     */
    val uiState: StateFlow<State> get() = _uiState.asStateFlow()
    
    fun getIsToShowAtFirstLogin() {
        viewModelScope.launch {
            // The outer coroutine only starts the collection, which launchIn runs as its own job
            // in viewModelScope, so it is cancelled when the view model is cleared.
            userRepository.getIsToShowAtFirstLogin()
                .onStart { _uiState.update { State.Loading } }
                .onEach { value -> _uiState.update { State.Success(isToShowAtFirstLogin = value) } }
                .catch { e -> _uiState.update { State.Error(e = e) } }
                .launchIn(viewModelScope)
        }
    }
    
    fun getIsAllowCollectPerformanceData() {
        viewModelScope.launch {
            userRepository.getIsAllowCollectPerformanceDataRemote()
                .onStart { _uiState.update { State.Loading } }
                .onEach { value -> _uiState.update { State.Success(isAllowCollectPerformanceData = value) } }
                .catch { e -> _uiState.update { State.Error(e = e) } }
                .launchIn(viewModelScope)
        }
    }
    
    fun getIsAllowCrashReportData() {
        viewModelScope.launch {
            // Exceptions thrown by the repository flow or by the onStart and onEach steps are
            // caught here and become Error, and the collection then ends.
            userRepository.getIsAllowCrashReportDataRemote()
                .onStart { _uiState.update { State.Loading } }
                .onEach { value -> _uiState.update { State.Success(isAllowCrashReportData = value) } }
                .catch { e -> _uiState.update { State.Error(e = e) } }
                .launchIn(viewModelScope)
        }
    }
    
    fun setIsToShowAtFirstLogin() {
        viewModelScope.launch {
            // The emitted value is ignored, and any emission reports success. If the flow
            // completes without emitting, the state stays Loading.
            userRepository.setIsToShowAtFirstLogin()
                .onStart { _uiState.update { State.Loading } }
                .onEach { _uiState.update { State.Success(isToShowAtFirstLoginResult = true) } }
                .catch { e -> _uiState.update { State.Error(e = e) } }
                .launchIn(viewModelScope)
        }
    }
    
    fun setDynatraceParams(performancePermission: Boolean, crashPermission: Boolean) {
        viewModelScope.launch {
            // Both permission flags go to the repository in one call, and each emission sets the
            // result field to true whatever the value.
            userRepository.setDynatraceParams(
                performancePermission,
                crashPermission
            )
                .onStart { _uiState.update { State.Loading } }
                .onEach { _uiState.update { State.Success(isSetDynatraceParamsResult = true) } }
                .catch { e -> _uiState.update { State.Error(e = e) } }
                .launchIn(viewModelScope)
        }
    }
    
    sealed class State {
        object Init : State()
        object Loading : State()
        data class Error(val e: Throwable) : State()
        /**
         * Every field defaults to null, and a null field means this Success came from another
         * request. After getIsAllowCrashReportData, for example, only isAllowCrashReportData is
         * non-null.
         */
        data class Success(
            val isToShowAtFirstLogin: Boolean? = null,
            val isToShowAtFirstLoginResult: Boolean? = null,
            val isAllowCollectPerformanceData: Boolean? = null,
            val isAllowCrashReportData: Boolean? = null,
            val isSetDynatraceParamsResult: Boolean? = null
        ) : State()
    }
}

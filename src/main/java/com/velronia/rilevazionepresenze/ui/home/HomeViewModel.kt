/*
 * Runs the home screen's operations: loading the stored user, relogin, logout, the daily calendar,
 * presence registration, privacy flags, communications and an agent start-up. It publishes each
 * one's progress through one shared state flow. Every public method collects one repository flow,
 * writing Loading when collection starts, a Success with one field set for each emitted value, or
 * Error if the flow throws. Because all methods write the same _uiState, overlapping calls
 * overwrite each other and observers see only the latest write. No call order is enforced between
 * the methods.
 */
package com.velronia.rilevazionepresenze.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velronia.rilevazionepresenze.authentication.api.IAuthenticationRepository
import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.ReLoginResult
import com.velronia.rilevazionepresenze.beaconsmanagement.api.IBeaconsManagementRepository
import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto.RegistrationResponse
import com.velronia.rilevazionepresenze.common.dto.User
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.dailycalendar.api.IDailyCalendarRepository
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.LessonsResponse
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
import kotlinx.coroutines.launch
import org.altbeacon.beacon.Beacon

/**
 * Hilt injects the four repositories; apart from them the only state held here is _uiState.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val userRepository: IUserRepository,
    private val dailyCalendarRepository: IDailyCalendarRepository,
    private val beaconsManagementRepository: IBeaconsManagementRepository,
    private val authenticationRepository: IAuthenticationRepository,
) : ViewModel() {

    /**
     * Starts as Init until the first method runs; being internal, code in the same module can also
     * set it directly.
     */
    internal val _uiState = MutableStateFlow<State>(State.Init)
    /**
     * Gives observers a read-only view backed by the same mutable flow, so they cannot write
     * states themselves.
     */
    val uiState: StateFlow<State>
        get() = _uiState.asStateFlow()

    fun getUser() {
        // The launched coroutine only starts a collection with launchIn and then finishes; the
        // collection runs as its own job in viewModelScope and is cancelled when the ViewModel is
        // cleared. Calling again starts a second, concurrent collection.
        viewModelScope.launch {
            // catch sits after onStart and onEach, so it handles exceptions thrown by the
            // repository flow and by those two operators, turning any of them into State.Error.
            userRepository
                .getUserFromLocalSource()
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(user = it) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Both arguments are passed to the authentication repository unchanged.
     */
    fun reLogin(
        locale: String,
        appVersion: String,
    ) {
        viewModelScope.launch {
            authenticationRepository
                .relogin(locale, appVersion)
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(reLoginResult = it) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Each emitted value becomes isLoggedOut = true; what the logout flow emits is ignored.
     */
    fun logout() {
        viewModelScope.launch {
            userRepository
                .logout()
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(isLoggedOut = true) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * The three identifiers are forwarded unchanged, and the resulting lessons arrive in
     * Success.lessonsResponse.
     */
    fun getDailyCalendar(
        registrationNumber: String,
        idAccount: String,
        locale: String,
    ) {
        viewModelScope.launch {
            dailyCalendarRepository
                .getDailyCalendar(registrationNumber, idAccount, locale)
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(lessonsResponse = it) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * The parameter names follow the repository call, and all values are forwarded in the same
     * order.
     */
    fun registerPresence(
        accountId: String,
        registrationNumber: String,
        firebaseToken: String,
        detectedBeacons: List<Beacon?>,
        lessonId: String,
        versioneApp: String,
        locale: String,
    ) {
        // Null beacons are dropped before the call, so [b1, null, b2] is sent as [b1, b2]. An
        // all-null or empty list is still sent, as an empty list.
        viewModelScope.launch {
            beaconsManagementRepository
                .registerPresence(
                    accountId,
                    registrationNumber,
                    firebaseToken,
                    detectedBeacons.filterNotNull(),
                    lessonId,
                    versioneApp,
                    locale,
                ).onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(registrationResponse = it) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Each emission of the delete flow is reported as isRegNumberChangingResetted = true, whatever
     * it carries.
     */
    fun resetRegNumberChanging() {
        viewModelScope.launch {
            userRepository
                .deleteStoredRegNumberInLocalSource()
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(isRegNumberChangingResetted = true) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * The repository value is stored in the isToShowAtFirstLogin field, not in a field named after
     * this method.
     */
    fun getIsToShowPrivacySettings() {
        viewModelScope.launch {
            userRepository
                .getIsToShowAtFirstLogin()
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(isToShowAtFirstLogin = it) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * The emitted Boolean is passed through as isPrivacySettingsJustSet, so false is a real
     * result, distinct from null.
     */
    fun getIsPrivacySettingsJustSet() {
        viewModelScope.launch {
            userRepository
                .getIsPrivacySettingsJustSet()
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(isPrivacySettingsJustSet = it) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Each emission becomes isDynatraceOneAgentInitialized = true, whatever value it carries.
     */
    fun initDynatraceOneAgent() {
        viewModelScope.launch {
            userRepository
                .initDynatraceOneAgent()
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(isDynatraceOneAgentInitialized = true) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Communications come from the authentication repository rather than the user repository.
     */
    fun getCommunicationsToShow() {
        viewModelScope.launch {
            authenticationRepository
                .getCommunicationsToShow()
                .onStart { _uiState.value = State.Loading }
                .onEach { _uiState.value = State.Success(communications = it) }
                .catch { _uiState.value = State.Error(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Observers handle four cases: Init before any call, Loading, Error carrying the throwable,
     * and Success.
     */
    sealed class State {
        object Init : State()

        object Loading : State()

        data class Error(
            val e: Throwable,
        ) : State()

        /**
         * Every field defaults to null and each method fills exactly one, so observers tell which
         * operation succeeded by the non-null field. The Booleans are nullable, so null means "not
         * this result" while false is a real answer.
         */
        data class Success(
            val user: User? = null,
            val reLoginResult: ReLoginResult? = null,
            val lessonsResponse: LessonsResponse? = null,
            val registrationResponse: RegistrationResponse? = null,
            val isRegNumberChangingResetted: Boolean? = null,
            val isToShowAtFirstLogin: Boolean? = null,
            val isDynatraceOneAgentInitialized: Boolean? = null,
            val isPrivacySettingsJustSet: Boolean? = null,
            val communications: List<Communication>? = null,
            val isLoggedOut: Boolean? = null,
        ) : State()
    }
}

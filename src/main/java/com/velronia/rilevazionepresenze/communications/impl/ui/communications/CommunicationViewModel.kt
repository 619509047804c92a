/*
 * Exposes communication data from the repository to the UI as one StateFlow of State. Each public
 * method starts collecting one repository flow in viewModelScope: it sets Loading when collection
 * starts, Success on each emission and Error if the flow throws. All methods write the same
 * _uiState, so whichever flow emitted last decides what the UI sees. Calling a method again starts
 * another collector and does not cancel earlier ones.
 */
package com.velronia.rilevazionepresenze.communications.impl.ui.communications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.communications.impl.data.source.CommunicationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class CommunicationViewModel @Inject constructor(
	private val communicationRepository: CommunicationRepository
) : ViewModel() {

	/**
	 * Only this class writes the state, and uiState exposes it read-only; it stays Init until a
	 * method is first called.
	 */
	private val _uiState = MutableStateFlow<State>(State.Init)
	val uiState = _uiState.asStateFlow()

	fun getCommunicationToShow() {
		viewModelScope.launch {
			communicationRepository.getCompleteCommunicationsToShowFromLocalSource()
				.onStart { _uiState.update { State.Loading } }
				.onEach { response -> _uiState.update { State.Success(communicationsList = response) } }
				.catch { error -> _uiState.update { State.Error(error) } }
				.launchIn(viewModelScope)
		}
	}

	fun updateIsToShow(id: String) {
		viewModelScope.launch {
			communicationRepository.updateIsToShow(id)
				.onStart { _uiState.update { State.Loading } }
				.onEach { _uiState.update { State.Success(isToShowResult = true) } }
				.catch { error -> _uiState.update { State.Error(error) } }
				.launchIn(viewModelScope)
		}
	}

	fun manageCommunicationsToShow(id: String) {
		viewModelScope.launch {
			communicationRepository.manageCommunicationsToShow(id)
				.onStart { _uiState.update { State.Loading } }
				.onEach { list -> _uiState.update { State.Success(communicationsList = list) } }
				.catch { error -> _uiState.update { State.Error(error) } }
				.launchIn(viewModelScope)
		}
	}

	fun getAndDeleteCommunicationToShow() {
		viewModelScope.launch {
			communicationRepository.getAndDeleteCompleteCommunicationsToShowFromLocalSource()
				.onStart { _uiState.update { State.Loading } }
				.onEach { response -> _uiState.update { State.Success(communicationsList = response) } }
				.catch { error -> _uiState.update { State.Error(error) } }
				.launchIn(viewModelScope)
		}
	}

	internal sealed class State {
		object Init : State()
		object Loading : State()
		/**
		 * A Success carries either a list or the isToShowResult flag; the other field keeps its
		 * default of null or false.
		 */
		data class Success(val communicationsList: List<Communication>? = null, val isToShowResult: Boolean = false) : State()
		/**
		 * Because catch sits after onEach, it also receives errors thrown while updating, and that
		 * collection then ends.
		 */
		data class Error(val e: Throwable) : State()
	}
}

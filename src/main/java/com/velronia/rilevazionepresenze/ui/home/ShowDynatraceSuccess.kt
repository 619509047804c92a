package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

/**
 * Only the Dynatrace flag is set; the current state is discarded, not merged.
 */
private suspend fun HomeViewModel.showDynatraceSuccess(unit: Unit) {
    _uiState.update { HomeViewModel.State.Success(isDynatraceOneAgentInitialized = true) }
}

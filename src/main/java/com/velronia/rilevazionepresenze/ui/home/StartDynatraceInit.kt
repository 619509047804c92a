/*
 * Sets the home state to Loading at the start of initialisation and replaces any current state.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.startDynatraceInit(collector: FlowCollector<Unit>) {
    _uiState.update { HomeViewModel.State.Loading }
}

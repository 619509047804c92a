/*
 * Sets the home state to Error with the given exception; the prior state is discarded, not merged.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.showLogoutError(collector: FlowCollector<Unit>, exception: Throwable) {
    _uiState.update { HomeViewModel.State.Error(exception) }
}

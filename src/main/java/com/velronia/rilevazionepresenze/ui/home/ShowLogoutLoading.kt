/*
 * Puts the home state into Loading and replaces the current value outright.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.showLogoutLoading(collector: FlowCollector<Unit>) {
    _uiState.update { HomeViewModel.State.Loading }
}

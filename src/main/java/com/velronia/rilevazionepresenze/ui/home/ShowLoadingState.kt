/*
 * Switches the home state to Loading through an atomic update, so any user or error shown before
 * is discarded.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.common.dto.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.showLoadingState(collector: FlowCollector<User>) {
    _uiState.update { HomeViewModel.State.Loading }
}

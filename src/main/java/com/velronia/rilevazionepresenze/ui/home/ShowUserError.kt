/*
 * Replaces the home state with an Error wrapping the exception from the User flow, and drops
 * whatever state was shown earlier.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.common.dto.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.showUserError(collector: FlowCollector<User>, exception: Throwable) {
    _uiState.update { HomeViewModel.State.Error(exception) }
}

/*
 * Replaces the whole home UI state with an Error holding the communications failure.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.ui.home.HomeViewModel.State
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.showCommunicationsError(e: Throwable) {
    _uiState.update {
        State.Error(e)
    }
}

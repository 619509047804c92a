/*
 * Sets the home UI state to Loading, discarding any earlier result or error.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.ui.home.HomeViewModel.State
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.showPrivacySettingsLoading() {
    _uiState.update {
        State.Loading
    }
}

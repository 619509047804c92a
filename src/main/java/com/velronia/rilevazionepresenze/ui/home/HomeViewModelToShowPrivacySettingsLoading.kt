/*
 * Sets the home UI state to Loading; the update lambda ignores the previous state.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.ui.home.HomeViewModel.State
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.showToShowPrivacySettingsLoading() {
    _uiState.update {
        State.Loading
    }
}

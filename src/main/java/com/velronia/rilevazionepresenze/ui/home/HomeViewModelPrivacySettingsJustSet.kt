/*
 * Publishes the privacy-settings flag as a new Success state, replacing the previous state; only
 * this flag is passed, so other fields take defaults.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.ui.home.HomeViewModel.State
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.showPrivacySettingsJustSet(isPrivacySettingsJustSet: Boolean) {
    _uiState.update {
        State.Success(isPrivacySettingsJustSet = isPrivacySettingsJustSet)
    }
}

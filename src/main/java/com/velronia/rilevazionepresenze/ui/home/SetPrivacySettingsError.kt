/*
 * Turns a failure into the home screen's Error state, which replaces whatever state was held
 * before.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.setPrivacySettingsError(collector: FlowCollector<Boolean>, error: Throwable) {
    _uiState.update { HomeViewModel.State.Error(error) }
}

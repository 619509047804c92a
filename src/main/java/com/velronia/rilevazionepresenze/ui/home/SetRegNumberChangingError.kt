/*
 * Replaces the home UI state with an Error holding the registration-number change failure.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

internal fun HomeViewModel.setRegNumberChangingError(e: Throwable) =
    _uiState.update { HomeViewModel.State.Error(e) }

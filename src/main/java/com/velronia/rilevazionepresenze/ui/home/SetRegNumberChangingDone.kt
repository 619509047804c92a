package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

/**
 * Records only the reset flag; other Success fields fall back to defaults.
 */
internal fun HomeViewModel.setRegNumberChangingDone() =
    _uiState.update { HomeViewModel.State.Success(isRegNumberChangingResetted = true) }

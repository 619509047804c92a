/*
 * Replaces the home UI state with an Error wrapping the re-login failure.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

internal fun HomeViewModel.setReLoginError(e: Throwable) =
    _uiState.update { HomeViewModel.State.Error(e) }

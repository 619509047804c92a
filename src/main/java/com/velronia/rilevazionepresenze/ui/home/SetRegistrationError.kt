/*
 * Replaces the home UI state with an Error wrapping the registration failure.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

internal fun HomeViewModel.setRegistrationError(e: Throwable) =
    _uiState.update { HomeViewModel.State.Error(e) }

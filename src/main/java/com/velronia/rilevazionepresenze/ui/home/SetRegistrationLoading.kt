/*
 * Sets the home UI state to Loading while registration is in progress.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

internal fun HomeViewModel.setRegistrationLoading() =
    _uiState.update { HomeViewModel.State.Loading }

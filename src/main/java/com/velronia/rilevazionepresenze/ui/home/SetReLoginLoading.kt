/*
 * Sets the home UI state to Loading while a re-login runs.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

internal fun HomeViewModel.setReLoginLoading() =
    _uiState.update { HomeViewModel.State.Loading }

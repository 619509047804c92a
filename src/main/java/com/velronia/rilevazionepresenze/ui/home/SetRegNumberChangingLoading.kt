/*
 * Sets the home UI state to Loading during a registration-number change.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

internal fun HomeViewModel.setRegNumberChangingLoading() =
    _uiState.update { HomeViewModel.State.Loading }

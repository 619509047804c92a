/*
 * Replaces the home state with a Success that has isLoggedOut set; other fields are not carried
 * over.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.showLogoutSuccess(unit: Unit) {
    _uiState.update { HomeViewModel.State.Success(isLoggedOut = true) }
}

/*
 * On success, replaces the whole home state with a Success that carries only the first-login flag.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.setPrivacySettingsSuccess(isToShowAtFirstLogin: Boolean) {
    _uiState.update { _ -> HomeViewModel.State.Success(isToShowAtFirstLogin = isToShowAtFirstLogin) }
}

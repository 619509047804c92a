/*
 * Replaces the home state with a Success built from the given user; previous fields are not kept.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.common.dto.User
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.showUserSuccess(user: User) {
    _uiState.update { _ -> HomeViewModel.State.Success(user) }
}

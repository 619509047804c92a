/*
 * Publishes a finished re-login as Success; the prior state is discarded, so the other Success
 * fields take their defaults.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.authentication.impl.data.source.remote.ReLoginResult
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.setReLoginResult(result: ReLoginResult) =
    _uiState.update { HomeViewModel.State.Success(reLoginResult = result) }

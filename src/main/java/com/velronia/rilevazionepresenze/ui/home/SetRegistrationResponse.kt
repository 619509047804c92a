/*
 * Publishes the registration response as Success; the prior state is discarded, so reLoginResult
 * and the reset flag take their defaults.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.beaconsmanagement.impl.data.dto.RegistrationResponse
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.setRegistrationResponse(response: RegistrationResponse) =
    _uiState.update { HomeViewModel.State.Success(registrationResponse = response) }

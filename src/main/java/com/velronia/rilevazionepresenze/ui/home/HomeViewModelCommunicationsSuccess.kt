/*
 * Publishes loaded communications as a new Success state, replacing the previous state instead of
 * merging with it.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.communications.impl.data.dto.Communication
import com.velronia.rilevazionepresenze.ui.home.HomeViewModel.State
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.showCommunications(communications: List<Communication>) {
    _uiState.update {
        // Fields not passed here take their default values.
        State.Success(communications = communications)
    }
}

/*
 * Replaces the whole home UI state with an Error holding the daily calendar failure.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.ui.home.HomeViewModel.State
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.showDailyCalendarError(e: Throwable) {
    _uiState.update {
        State.Error(e)
    }
}

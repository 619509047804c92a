/*
 * Sets the home UI state to Loading, replacing whatever state was shown before.
 */
package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.ui.home.HomeViewModel.State
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.showDailyCalendarLoading() {
    _uiState.update {
        State.Loading
    }
}

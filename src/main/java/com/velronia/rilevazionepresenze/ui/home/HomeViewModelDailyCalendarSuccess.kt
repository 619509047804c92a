package com.velronia.rilevazionepresenze.ui.home

import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.LessonsResponse
import com.velronia.rilevazionepresenze.ui.home.HomeViewModel.State
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.showDailyCalendar(dailyCalendar: LessonsResponse) {
    // Only lessonsResponse is set; other Success fields fall back to their defaults.
    _uiState.update {
        State.Success(lessonsResponse = dailyCalendar)
    }
}

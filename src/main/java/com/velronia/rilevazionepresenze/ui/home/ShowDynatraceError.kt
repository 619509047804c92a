/*
 * Replaces the home state with an Error wrapping the exception, so any earlier Success fields are
 * dropped.
 */
package com.velronia.rilevazionepresenze.ui.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun HomeViewModel.showDynatraceError(collector: FlowCollector<Unit>, exception: Throwable) {
    _uiState.update { HomeViewModel.State.Error(exception) }
}

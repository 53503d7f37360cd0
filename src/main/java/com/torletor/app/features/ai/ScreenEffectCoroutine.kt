package com.torletor.app.features.ai

import K.E_2
import app.features.ai.AiSearchUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Moves the list to the last search result once there are results.
private fun screenEffectCoroutine(
    searchUiState: AiSearchUiState,
    listState: E_2,
    scope: CoroutineScope
) {
    val list = searchUiState.searchResults
    // Does nothing when there are no results.
    if (list.isNotEmpty() && !listState.i.a()) {
        scope.launch {
            // lastIndex is size minus one, so 5 results give index 4.
            val last = searchUiState.searchResults.lastIndex
            listState.f(last, 0)
        }
    }
}

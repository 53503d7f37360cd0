/*
 * Turns scrolling into pagination requests. An effect keyed to the list state maps layout
 * snapshots to a near-end flag, and each time that flag becomes true it calls the latest load
 * callback.
 */
package com.torletor.core.common.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * A [LazyListState] that calls [onLoadMore] each time the list is scrolled to within
 * [threshold] items of its end.
 */
@Composable
fun rememberInfiniteLazyListState(threshold: Int = 5, onLoadMore: () -> Unit): LazyListState {
    val state = rememberLazyListState()
    val loadMore by rememberUpdatedState(onLoadMore)
    LaunchedEffect(state) {
        snapshotFlow {
            val info = state.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            // Example: with 40 items and threshold 5, this is true once index 34 is visible. An
            // empty list stays false, and staying in the zone triggers one load, not one per
            // frame.
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
        }.distinctUntilChanged().filter { it }.collect { loadMore() }
    }
    return state
}

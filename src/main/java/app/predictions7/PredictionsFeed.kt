/*
 * Shows prediction statuses as cards in a lazy column and tells the caller which of them are on
 * screen. A debounced snapshot flow reads the visible items, turns their keys back into ids, keeps
 * only ids in the current list and passes that set to onSelectionChanged. Leaving composition
 * sends an empty set. A derived flag tracks whether scrolling has reached the last three items and
 * calls onLoadMoreClick when it turns true. Every optional callback defaults to a private function
 * that ignores its arguments.
 */
package app.predictions7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import predictionlist.PredictionCard
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionStatus
import kotlinx.coroutines.flow.debounce
import app.util.lazyListModifier

@Composable
fun PredictionsFeed(
    predictionStatuses: List<PredictionStatus>,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    selectedIds: Set<String> = emptySet(),
    loadMoreEnabled: Boolean = false,
    onHandleContractAction: (String, PredictionContract) -> Unit = ::noOpContractAction,
    onHandleContractClick: (String, PredictionContract) -> Unit = ::noOpContractEvent,
    onHintClick: (String, String) -> Unit = ::noOpStringPairEvent,
    onHandleAccountClick: (String) -> Unit = ::noOpStringEvent,
    onHandleMentionClick: (String) -> Unit = ::noOpTextAction,
    onTagClick: (String) -> Unit = ::noOpTextEvent,
    onHandleRaffleClick: (PredictionStatus) -> Unit = ::noOpStatusEvent,
    contentSlot: (String, String, String) -> Unit = ::noOpTripleEvent,
    onLoadMoreClick: () -> Unit = ::noOpEvent,
    onSelectionChanged: (Set<String>) -> Unit = ::noOpSetEvent
) {
    // Report the ids of the visible items that belong to the current list
    val allIds =
        remember(predictionStatuses) { predictionStatuses.map { it.id }.toSet() }

    // Keyed on allIds so the collector restarts with the new id set when the list changes;
    // otherwise the filter would keep checking against the ids it first captured.
    LaunchedEffect(listState, allIds) {
        // The debounce lets a set through only after the visible items stay unchanged for 500 ms,
        // so fast scrolling reports once, when it settles.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .debounce(500)
            .collect { newVisibleItems ->
                val newVisibleIds = newVisibleItems
                    .mapNotNull { it.key as? String }
                    .filter { it in allIds } // Only include IDs that exist in the current list
                    .toSet()
                onSelectionChanged(newVisibleIds)
            }
    }

    // Keyed on Unit, so the effect is set up once and its dispose runs only when the feed leaves
    // composition, clearing the reported set.
    DisposableEffect(Unit) {
        onDispose {
            onSelectionChanged(emptySet())
        }
    }
    // Trigger load more when near the end of the list
    val atEnd = remember(loadMoreEnabled) {
        // derivedStateOf re-reads the layout on every scroll but notifies readers only when the
        // boolean result actually flips.
        derivedStateOf {
            checkNearListEnd(listState, loadMoreEnabled)
        }
    }

    // Keyed on the flag's value, so the effect restarts only on a flip and requests more once per
    // entry into the end zone.
    LaunchedEffect(atEnd.value) {
        if (atEnd.value) {
            onLoadMoreClick()
        }
    }

    LazyColumn(
        modifier = modifier
            .lazyListModifier(listState)
            .fillMaxSize(),
        state = listState,
        contentPadding = contentPadding
    ) {
        // Keys are status ids, which must be unique since LazyColumn rejects a repeated key; the
        // visibility flow casts these same keys back to String.
        items(
            key = { index -> getStatusKey(predictionStatuses[index]) },
            contentType = { index -> null },
            count = predictionStatuses.size
        ) { index ->
            val status = predictionStatuses[index]
            // Both fade specs are null, so animateItem only animates position changes.
            PredictionCard(
                status = status,
                isSelected = selectedIds.contains(status.id),
                onHandleContractAction = onHandleContractAction,
                onHandleContractClick = onHandleContractClick,
                onHintClick = onHintClick,
                onHandleRaffleClick = onHandleRaffleClick,
                onHandleAccountClick = onHandleAccountClick,
                onHandleMentionClick = onHandleMentionClick,
                onTagClick = onTagClick,
                contentSlot = contentSlot,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .animateItem(fadeInSpec = null, fadeOutSpec = null)
            )
        }
    }
}

private fun getStatusKey(status: PredictionStatus): Any = status.id

// True when loading more is enabled and the last visible item is within the last three items
private fun checkNearListEnd(listState: LazyListState, loadMoreEnabled: Boolean): Boolean {
    // With no visible items this falls back to 0; for an empty list 0 >= -3 holds, so an enabled
    // feed asks for more at once.
    val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    val totalItems = listState.layoutInfo.totalItemsCount
    // With 20 items, the last visible index 17 gives 17 >= 17, which is true; index 16 gives
    // false.
    return loadMoreEnabled && lastVisibleIndex >= totalItems - 3
}

/**
 * The no-op defaults below let callers pass only the callbacks they handle.
 */
private fun noOpStringEvent(action: String) { /* no-op */
}

private fun noOpStatusEvent(status: PredictionStatus) { /* no-op */
}

private fun noOpStringPairEvent(action: String, id: String) { /* no-op */
}

private fun noOpSetEvent(ids: Set<String>) { /* no-op */
}

private fun noOpTextEvent(text: String) { /* no-op */
}

private fun noOpTextAction(text: String) { /* no-op */
}

private fun noOpContractAction(
    id: String,
    contract: PredictionContract
) { /* no-op */
}

private fun noOpContractEvent(
    id: String,
    contract: PredictionContract
) { /* no-op */
}

private fun noOpTripleEvent(first: String, second: String, third: String) { /* no-op */
}

private fun noOpEvent() { /* no-op */
}

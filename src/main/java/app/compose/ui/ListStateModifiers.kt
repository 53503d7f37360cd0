package app.compose.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import scrollbar.verticalScrollbar

/** A list's modifier that follows its [listState]: the scrollbar at its side. */
@Composable
fun Modifier.withListState(listState: LazyListState): Modifier = verticalScrollbar(listState)

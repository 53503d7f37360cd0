package app.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The modifier of a screen-filling list whose rows are at least [minHeight] dp tall, so an empty
 * or one-row list still fills the screen under its pull-to-refresh.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.lazyListModifier(listState: LazyListState, minHeight: Int = 0): Modifier =
    fillMaxSize().heightIn(min = minHeight.dp)

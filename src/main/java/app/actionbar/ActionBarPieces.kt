package app.actionbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The pieces of the action bar's content builder (ContentBuilder) and its row measure policy
// (WrappingRowMeasurePolicy) that the first commit names but holds nowhere, written from their
// calls.

/** The second slot of a row that sets none: an empty node, so each row keeps its two measurables. */
object EventUpdate {
    val DEFAULT: @Composable () -> Unit = { Box(Modifier) }
}

/** Per row, the indices of its two slots among the layout's children. */
val ContentBuilder.pairIndices: List<Pair<Int, Int>> get() = groups

/** The indices of the items after the rows (the bar's trailing buttons). */
val ContentBuilder.trailingIndices: List<Any?> get() = extras

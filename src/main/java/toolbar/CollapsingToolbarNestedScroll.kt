package toolbar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier

/**
 * A list under the predictions tab's collapsing header. The header collapses with the markets list
 * (its scroll connection, in PredictionsScreen) and stays collapsed while a search is on, so a list
 * shown during the search (the recent searches) adds nothing to it.
 */
fun Modifier.collapsingToolbarNestedScroll(state: LazyListState): Modifier = this

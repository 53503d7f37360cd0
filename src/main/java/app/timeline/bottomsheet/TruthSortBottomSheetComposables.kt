/*
 * Navigation content for the sort sheet. It ignores the back stack entry and shows
 * TruthSortBottomSheetNew.Route with a TruthSortBottomSheetViewModel obtained through
 * hiltViewModel.
 */
package app.timeline.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.torletor.core.ui.timeline.state.StatusSort

object TruthSortBottomSheetComposables {

    val composable: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        TruthSortBottomSheetNew.Route(hiltViewModel<TruthSortBottomSheetViewModel>())
    }

    /**
     * Renders the screen directly, with Trending sort and a dismiss that does nothing, without a
     * view model.
     */
    private val previewComposable: @Composable () -> Unit = {
        TruthSortBottomSheetNew.Screen(
            statusSort = StatusSort.Trending,
            onDismiss = {},
        )
    }
}

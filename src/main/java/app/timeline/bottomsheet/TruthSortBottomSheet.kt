/*
 * Connects the sort bottom sheet to its ViewModel. Route collects the UI state and gives its sort
 * to Screen, which draws the shared sortSheet. A chosen sort goes to updateSort, and dismissing
 * the sheet calls refresh.
 */
package app.timeline.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import screens.BaseScreen as ComposeScreen
import app.ui.singletons.sortSheet
import com.torletor.core.ui.timeline.state.StatusSort

object TruthSortBottomSheetNew : ComposeScreen() {

    @Composable
    fun Route(viewModel: TruthSortBottomSheetViewModel) {
        // collectAsState recomposes Route each time uiState emits.
        val uiState by viewModel.uiState.collectAsState()
        Screen(
            statusSort = uiState.statusSort,
            onSortChanged = viewModel::updateSort,
            onDismiss = viewModel::refresh
        )
    }

    @Composable
    fun Screen(
        statusSort: StatusSort,
        onSortChanged: (StatusSort) -> Unit = { },
        onDismiss: () -> Unit
    ) {
        // sortSheet takes its arguments in a different order from Screen's parameters.
        sortSheet(onDismiss, statusSort, onSortChanged)
    }
}

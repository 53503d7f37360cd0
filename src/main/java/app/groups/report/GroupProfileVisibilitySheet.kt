/*
 * Defines a bottom-sheet destination that explains a group's visibility setting. routeContent gets
 * the group from GroupProfileViewModel's uiState and passes its visibility to the info sheet, and
 * dismissing the sheet navigates up.
 */
package app.groups.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.groups.profile.GroupProfileViewModel
import com.torletor.core.data.models.groups.GroupVisibility
import app.compose.ComposeConstants as BottomSheetDestination
import locals.LocalNavHandler
import app.groups.report.GroupProfileVisibilityInfoBottomSheetContent as visibilityInfoSheet

object GroupProfileVisibilitySheet : BottomSheetDestination() {
    @Composable
    private fun screen(visibility: GroupVisibility, onDismiss: () -> Unit) {
        visibilityInfoSheet(visibility, onDismiss)
    }

    @Composable
    fun routeContent(groupProfileVm: GroupProfileViewModel = hiltViewModel()) {
        val uiState by groupProfileVm.uiState.collectAsState()
        val navHandler = LocalNavHandler.current
        // Falls back to GroupVisibility.Unknown while uiState holds no group, so the sheet still
        // renders with a null group.
        screen(uiState.group?.groupVisibility ?: GroupVisibility.Unknown, navHandler::navigateUp)
    }
}

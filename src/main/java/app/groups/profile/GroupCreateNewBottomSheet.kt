/*
 * Shows a bottom sheet for a newly created group, using the group and its relationship from
 * GroupProfileViewModel's UI state. Route collects that state with lifecycle awareness and passes
 * plain values to Screen. Screen does not depend on the view model, and dismissing the sheet
 * navigates up.
 */
package app.groups.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.groups.report.renderGroupCreatedBottomSheet
import app.lazy.StandardGenericError
import app.compose.ComposeConstants
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import locals.LocalNavHandler as LocalActions

// region GroupCreateNewBottomSheet.kt
object GroupCreateNewBottomSheet : ComposeConstants() {

    @Composable
    fun Route(groupProfileVm: GroupProfileViewModel = hiltViewModel()) {
        val navController = LocalActions.current
        val uiState by groupProfileVm.uiState.collectAsStateWithLifecycle()
        val group = uiState.group
        // The relationship comes from a map keyed by group id, so it stays null until the map has
        // an entry for the loaded group.
        val relationship = uiState.groupRelationships[uiState.group?.groupId]
        Screen(
            group = group,
            relationship = relationship,
            onDismiss = { navController.navigateUp() }
        )
    }

    @Composable
    fun Screen(
        group: TruthGroup?,
        relationship: GroupRelationship?,
        onDismiss: () -> Unit
    ) {
        val localGroup = group
        val localUrl = group?.url

        // All three values must be present. The relationship is only checked here and not passed
        // on, and if any value is missing the error view is shown instead.
        if (localGroup != null && localUrl != null && relationship != null) {
            renderGroupCreatedBottomSheet(
                groupId = localGroup.groupId,
                articleUrl = localUrl,
                onDismiss = onDismiss
            )
        } else {
            // Retry only dismisses the sheet, because nothing on this screen reloads the data.
            StandardGenericError(
                modifier = Modifier.padding(horizontal = 24.dp),
                onRetry = onDismiss
            )
        }
    }
}
// endregion

/*
 * Shows a sheet for reporting a group. Route reads the view model's UI state and passes it, with
 * the view model's methods as callbacks, into the stateless Screen. Screen draws
 * ReportContentLayout with the group card as extra content. Submitting runs the suspend report
 * call in a coroutine and navigates up only when it returns true. Dismissing navigates up at once.
 */
package app.groups.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.groups.components.GroupCardLayout
import app.R
import com.torletor.app.features.groups.profile.bottomsheet.ReportGroupBottomSheetViewModel as ReportGroupViewModel
import locals.LocalNavHandler
import screens.BaseScreen
import app.report.ReportContentLayout
import com.torletor.core.ui.common.components.basic.WidthSpacer
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.dp

object ReportGroupBottomSheet : BaseScreen() {
    @Composable
    fun Route(
        viewModel: ReportGroupViewModel = hiltViewModel()
    ) {
        // Collection follows the lifecycle, so state updates are not collected while the screen is
        // below the started state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Screen only gets plain callbacks and state, so it can render without a view model.
        Screen(
            uiState = uiState,
            onCommentChanged = viewModel::updateComment,
            onRuleIdSelected = viewModel::setRuleSelected,
            onReportGroup = viewModel::reportGroup,
            onNavigateUp = LocalNavHandler.current::navigateUp
        )
    }

    @Composable
    private fun Screen(
        uiState: ReportGroupBottomSheetUiState,
        onCommentChanged: (String) -> Unit,
        onRuleIdSelected: (ruleId: String, isSelected: Boolean) -> Unit,
        onReportGroup: suspend () -> Boolean,
        onNavigateUp: () -> Unit,
    ) {
        // This scope is bound to the composition, so a report still running when the sheet leaves
        // composition is cancelled and its result is never acted on.
        val scope = rememberCoroutineScope()
        ReportContentLayout(
            title = stringResource(R.string.report_group),
            comment = uiState.reportComment,
            rules = uiState.reportRules,
            selectedRuleIds = uiState.selectedRuleIds,
            onCommentChanged = onCommentChanged,
            onRuleIdSelected = onRuleIdSelected,
            onSubmit = {
                // The sheet is closed only once the report went through.
                scope.launch {
                    val success = onReportGroup()
                    // A false result leaves the sheet open with the current comment and rule
                    // selection unchanged.
                    if (success) {
                        onNavigateUp()
                    }
                }
            },
            onDismiss = onNavigateUp,
        ) {
            WidthSpacer(16.dp)
            GroupCardLayout(group = uiState.group, null)
        }
    }
}

/*
 * Binds the report-post bottom sheet to its Hilt-provided view model. Route reads the view model's
 * state with collectAsStateWithLifecycle, so collection pauses while the lifecycle is below
 * started. It also turns view model methods and the navigation handler into callbacks. Screen
 * holds no state: it passes the comment, rules and selected rule ids into ReportContentLayout and
 * gives it the reported status, drawn by StaticTruthWithImages, as content. Comment edits, rule
 * toggles and submission go to the view model, and any new state it emits recomposes the sheet.
 */
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import locals.LocalNavHandler
import app.report.ReportContentLayout
import app.R as StringResources
import app.ui.singletons.StaticTruthWithImages
import com.torletor.core.ui.timeline.intent.TruthIntent

object ReportStatusBottomSheet {

    /**
     * The default argument lets the navigation graph call Route() with no parameters;
     * hiltViewModel ties the view model to the current back stack entry.
     */
    @Composable
    fun Route(
        viewModel: ReportStatusBottomSheetViewModel = hiltViewModel()
    ) {
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        // Taken from the composition local, so this is whichever handler the destination provided
        // around the sheet.
        val navHandler = LocalNavHandler.current
        val onCommentChanged = viewModel::updateComment
        // Forwards each rule selection change as the rule id plus whether that rule is now
        // selected.
        val onRuleSelected: (String, Boolean) -> Unit = { ruleId, selected -> viewModel.toggleRule(ruleId, selected) }
        val onReportStatus = viewModel::reportStatus
        // Closing only navigates up; the view model is not told.
        val onCloseButtonClicked = navHandler::navigateUp
        val onPollClicked = viewModel::handleVotePollIntent

        Screen(
            uiState = uiState,
            onCommentChanged = onCommentChanged,
            onRuleSelected = onRuleSelected,
            onReportStatus = onReportStatus,
            onCloseButtonClicked = onCloseButtonClicked,
            onPollClicked = onPollClicked
        )
    }

    @Composable
    private fun Screen(
        uiState: ReportStatusBottomSheetUiState,
        onCommentChanged: (input: String) -> Unit,
        onRuleSelected: (ruleId: String, isChecked: Boolean) -> Unit,
        onReportStatus: () -> Unit,
        onCloseButtonClicked: () -> Unit,
        onPollClicked: (poll: TruthIntent.VotePoll) -> Unit
    ) {
        ReportContentLayout(
            title = stringResource(StringResources.string.status_overflow_report_post),
            comment = uiState.reportComment,
            rules = uiState.reportRules,
            selectedRuleIds = uiState.selectedRuleIds,
            onCommentChanged = onCommentChanged,
            onRuleIdSelected = onRuleSelected,
            onSubmit = onReportStatus,
            onDismiss = onCloseButtonClicked,
            content = {
                StaticTruthWithImages(status = uiState.status)
            }
        )
    }
}

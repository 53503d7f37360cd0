package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.BaseScreen
import app.navigation.local.LocalNavHandler
import app.report.ReportContentLayout
import app.resources.StringResources
import app.ui.singletons.staticTruthWithImagesContent
import com.torletor.core.ui.timeline.intent.TruthIntent

object ReportStatusBottomSheet : BaseScreen() {

    @Composable
    fun Route(
        viewModel: ReportStatusBottomSheetViewModel = hiltViewModel()
    ) {
        // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        // This reads the provider set in reportStatusBottomSheetDestination, so Route must run
        // under it.
        val navHandler = LocalNavHandler.current
        val onCommentChanged = viewModel::commentChanged
        val onRuleSelected = viewModel::ruleIdSelected
        val onReportStatus = viewModel::reportStatus
        // Closing only navigates up. It never calls reportStatus, so dismissing the sheet sends no
        // report.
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
            title = stringResource(StringResources.status_more_report),
            initialText = uiState.reportComment,
            rules = uiState.reportRules,
            selectedRuleIds = uiState.selectedRuleIds,
            onCommentChanged = onCommentChanged,
            onRuleSelected = onRuleSelected,
            onReportStatus = onReportStatus,
            onCloseButtonClicked = onCloseButtonClicked,
            content = {
                staticTruthWithImagesContent(
                    statusState = uiState.status,
                )
            }
        )
    }
}

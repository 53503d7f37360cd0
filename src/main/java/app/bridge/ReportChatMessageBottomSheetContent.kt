/*
 * Shows a bottom sheet for reporting one chat message. Route gets the view model from Hilt,
 * collects its uiState flow and hands that state, plus view-model and navigation callbacks, to the
 * private Screen. Screen lays out the report form around a preview of the message. It submits the
 * report in a coroutine and only leaves the sheet once the report succeeds.
 */
package app.bridge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ui.card.AppCard as TruthCard
import app.cards.TruthGradientCard
import app.compose.ComposeConstants as ComposeScreen
import locals.LocalNavHandler
import app.report.ReportContentLayout
import com.torletor.app.R
import com.torletor.app.features.messaging.composables.messageRow
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import kotlinx.coroutines.launch

object ReportChatMessageBottomSheet : ComposeScreen() {

    @Composable
    fun Route(
        viewModel: ReportChatMessageBottomSheetViewModel = hiltViewModel(),
    ) {
        // collectAsState recomposes Route each time the view model's uiState emits a new value.
        val uiState by viewModel.uiState.collectAsState()
        // Read from the composition local, so any handler provided by the destination decides
        // where navigateUp goes.
        val navHandler = LocalNavHandler.current
        Screen(
            uiState = uiState,
            onCommentChanged = viewModel::updateComment,
            onRuleSelected = viewModel::toggleRule,
            reportChatMessage = viewModel::reportChatMessage,
            navigateUp = navHandler::navigateUp,
            navigateToPostReportDialog = viewModel::openReportedUser,
        )
    }

    @Composable
    private fun Screen(
        uiState: ReportChatMessageBottomSheetUiState,
        onCommentChanged: (String) -> Unit,
        onRuleSelected: (String, Boolean) -> Unit,
        reportChatMessage: suspend () -> Boolean,
        navigateUp: () -> Unit,
        navigateToPostReportDialog: () -> Unit,
    ) {
        // The scope is tied to this composition, so a report still running when Screen leaves
        // composition is cancelled.
        val coroutineScope = rememberCoroutineScope()
        val title = stringResource(R.string.report_chat_message_title)
        // On a successful report, close this sheet and open the post-report dialog.
        val onReport: () -> Unit = remember(coroutineScope, reportChatMessage, navigateUp, navigateToPostReportDialog) {
            {
                // A coroutine is needed because reportChatMessage suspends; navigateUp runs before
                // navigateToPostReportDialog, so the sheet is popped first and the dialog then
                // opens.
                coroutineScope.launch {
                    // A false result does nothing, leaving the sheet open with the comment and
                    // selected rules intact.
                    if (reportChatMessage()) {
                        navigateUp()
                        navigateToPostReportDialog()
                    }
                }
            }
        }
        // Dismissing the layout uses the same navigateUp as a successful report, but without
        // opening the post-report dialog.
        ReportContentLayout(
            title = title,
            comment = uiState.reportComment,
            rules = uiState.reportRules,
            selectedRuleIds = uiState.selectedRuleIds,
            onCommentChanged = onCommentChanged,
            onRuleIdSelected = onRuleSelected,
            onSubmit = onReport,
            onDismiss = navigateUp,
        ) {
            VerticalSpacer(
                height = 32.dp,
            )
            TruthCard(
                contentPadding = PaddingValues(16.dp),
            ) {
                // Passing isReport true and isDeletion false renders the message as the target of
                // a report; user and chatMessage may still be null here.
                messageRow(
                    user = uiState.user,
                    chatMessage = uiState.chatMessage,
                    isDeletion = false,
                    isReport = true,
                )
            }
            VerticalSpacer(
                height = 16.dp,
            )
            TruthGradientCard(
                padding = PaddingValues(16.dp),
                titleLabel = ReportChatMessageComposables.titleLabelLambda,
            )
        }
    }

}

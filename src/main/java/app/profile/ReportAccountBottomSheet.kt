/*
 * Shows the report-account sheet by linking a Hilt-provided view model to a screen that holds no
 * state of its own. Route collects the view model's uiState and passes its methods, plus the
 * current NavHandler's navigateUp, down as callbacks. Screen draws the report form with the
 * reported account's row. On submit, it runs the suspending reportUser call in a coroutine. A
 * successful report then either asks for the block-user dialog or closes the sheet. Both choices
 * in that dialog close the sheet.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.account.AccountRow
import app.compose.ComposeConstants
import androidx.compose.ui.unit.dp
import app.dialog.TruthDialog
import app.navhost.NavHandler
import locals.LocalNavHandler
import app.report.ReportContentLayout
import com.torletor.core.ui.common.components.basic.WidthSpacer
import kotlinx.coroutines.launch

object ReportAccountBottomSheet : ComposeConstants() {

    @Composable
    fun Route(
        viewModel: ReportAccountBottomSheetViewModel = hiltViewModel(),
    ) {
        // Recomposes on each new state, and collection pauses while the lifecycle is below
        // STARTED.
        val uiState: ReportAccountBottomSheetUiState by viewModel.uiState.collectAsStateWithLifecycle()
        val navHandler: NavHandler = LocalNavHandler.current
        // The dialog is requested through viewModel.markDone, which Screen only knows as
        // showBlockUserDialog.
        Screen(
            uiState = uiState,
            commentChanged = viewModel::setReportComment,
            ruleSelected = viewModel::setRuleSelected,
            reportUser = viewModel::reportUser,
            blockUser = viewModel::blockUser,
            showBlockUserDialog = viewModel::markDone,
            navigateUp = navHandler::navigateUp,
        )
    }

    @Composable
    private fun Screen(
        uiState: ReportAccountBottomSheetUiState,
        commentChanged: (String) -> Unit,
        ruleSelected: (String, Boolean) -> Unit,
        reportUser: suspend () -> Boolean,
        blockUser: () -> Unit,
        showBlockUserDialog: () -> Unit,
        navigateUp: () -> Unit,
    ) {
        // The scope belongs to the composition, so leaving it cancels a report call that is still
        // running.
        val coroutineScope = rememberCoroutineScope()

        // Dismissing the dialog closes the whole sheet, not only the dialog.
        if (uiState.showBlockUserDialog) {
            TruthDialog.AlsoBlockThisUser(
                dismissDialog = navigateUp,
                onBlockUserClicked = {
                    blockUser()
                    navigateUp()
                },
            )
        }

        ReportContentLayout(
            title = stringResource(R.string.report_account_title),
            comment = uiState.reportComment,
            rules = uiState.reportRules,
            selectedRuleIds = uiState.selectedRuleIds,
            onCommentChanged = commentChanged,
            onRuleIdSelected = ruleSelected,
            onSubmit = {
                coroutineScope.launch {
                    // If the result is false, nothing more happens and the sheet stays open.
                    val reported = reportUser()
                    // After a successful report, offer to block the user unless already blocking them.
                    if (reported) {
                        // This reads uiState as it was captured when this onSubmit lambda was
                        // built, not a value refreshed after reportUser returns.
                        if (!uiState.isBlockingUser) {
                            showBlockUserDialog()
                        } else {
                            navigateUp()
                        }
                    }
                }
            },
            onDismiss = navigateUp,
        ) {
            WidthSpacer(16.dp)
            // A null verified or premium flag counts as false.
            AccountRow(uiState.user.verified == true, uiState.user.premium == true, avatarModel = uiState.user.avatarStatic, displayName = uiState.user.getDisplayName(), acct = uiState.user.acct)
        }
    }
}

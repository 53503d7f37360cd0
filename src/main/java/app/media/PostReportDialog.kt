package app.media

import mvi.ComposeConstants
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.dialog.TruthDialog
import app.navhost.routes.dialog
import app.navigation.routes.ChatRoutes
import navigation.ActionKeys
import util.ErrorMapper

private object PostReportDialog : ComposeConstants() {
  @Composable
  fun Route(viewModel: PostReportDialogViewModel = hiltViewModel()) {
    val uiState by ErrorMapper.collectAsState(viewModel.uiState)

    // Passes a method reference so Screen can key its remember on a stable lambda.
    Screen(uiState = uiState, blockAccount = viewModel::blockAccount)
  }

  @Composable
  fun Screen(uiState: PostReportDialogUiState, blockAccount: () -> Unit) {
    val navActions = ActionKeys.localNavActions.current

    val navigateUp = remember(navActions) { navActions::navigateUp }
    // Keyed on both inputs so the lambda is rebuilt only when navActions or blockAccount change.
    val blockUser = remember(navActions, blockAccount) {
      {
        // Starts the block before leaving, because navigateUp dismisses this dialog right after.
        blockAccount()
        navActions.navigateUp()
      }
    }

    TruthDialog.chatMessageReported(
      navigateUp = navigateUp,
      blockUser = blockUser,
      user = uiState.user,
    )
  }
}

/**
 * Registers the report-confirmation dialog under its chat messaging route.
 */
fun NavGraphBuilder.showReportDialog() {
  dialog(ChatRoutes.Messaging.Report.ChatMessageReportedDialog) {
    PostReportDialog.Route()
  }
}

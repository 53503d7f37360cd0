/*
 * Shows the dialog that follows a reported chat message and offers to block the account. Route
 * collects the ViewModel's state and passes it to Screen, which wires the dialog's dismiss and
 * block actions to back navigation.
 */
package app.media

import app.compose.ComposeConstants
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.dialog.TruthDialog
import app.navhost.routes.addDialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.routes.ChatRoutes
import locals.LocalNavHandler

private object PostReportDialog : ComposeConstants() {
  @Composable
  fun Route(viewModel: PostReportDialogViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Screen(uiState = uiState, blockAccount = viewModel::blockAccount)
  }

  @Composable
  fun Screen(uiState: PostReportDialogUiState, blockAccount: () -> Unit) {
    val navActions = LocalNavHandler.current

    // Keyed on the handlers, so the lambdas keep their identity across recompositions unless the
    // handlers change.
    val navigateUp = remember(navActions) { navActions::navigateUp }
    val blockUser = remember(navActions, blockAccount) {
      {
        // The block request is only started here. The dialog closes straight away without waiting
        // for its result.
        blockAccount()
        navActions.navigateUp()
      }
    }

    TruthDialog.ChatMessageReported(
      dismissDialog = navigateUp,
      blockAccountAndDismissDialog = blockUser,
      user = uiState.user,
    )
  }
}

/**
 * Registers the report route as a dialog destination that renders Route.
 */
fun NavGraphBuilder.showReportDialog() {
  addDialog(ChatRoutes.ChatScreen.ChatMessageReport2.ChatMessageReportedDialog) {
    PostReportDialog.Route()
  }
}

/*
 * Renders the first delete-account step and decides where its Continue button leads. Route gets a
 * Hilt view model, collects its uiState and passes it to Screen with a callback that navigates to
 * the confirm destination. Screen owns a remembered dialog flag, shows the active-subscription
 * dialog while the flag is set, and wraps the content in a scaffold with a title and back button.
 * DeleteAccountContent checks isPremiumUser on each click. Premium users raise the dialog flag and
 * everyone else takes the confirm callback.
 */
package app.deleteaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import locals.LocalNavHandler
import app.dialog.AppDialog
import app.navigation.routes.HelpCenterGraph
import app.navigation.routes.PreferencesGraph
import app.R
import screens.BaseScreen as ComposeConstants
import app.ui.theme.bodyRegular
import app.theme2.AppTheme
import app.ui.scaffold.AppScaffold
import buttons.InvisibleDestructiveStyle
import buttons.MediumButton

object DeleteAccountScreen : ComposeConstants() {


    @Composable
    fun Route() {
        // hiltViewModel scopes the view model to the current back-stack entry, so recomposing this
        // route reuses the same instance.
        val viewModel = hiltViewModel<DeleteAccountViewModel>()
        val navHandler = LocalNavHandler.current
        // collectAsState recomposes Route on every new emission, and .value hands Screen the
        // current snapshot.
        val uiState = viewModel.uiState.collectAsState().value

        Screen(
            uiState = uiState,
            onNavigateToDeleteAccountConfirm = {
                navHandler.navigate(PreferencesGraph.DeleteAccountGraph.DeleteAccountConfirmRoute.DeleteAccountConfirmDestination, null)
            }
        )
    }

    /**
     * Screen takes its state and confirm callback as parameters, but it reads the nav handler
     * itself for the help-center link in the dialog.
     */
    @Composable
    fun Screen(
        uiState: DeleteAccountUiState,
        onNavigateToDeleteAccountConfirm: () -> Unit
    ) {

        val navHandler = LocalNavHandler.current
        // remember keeps the flag across recompositions only, so it starts false again when this
        // screen re-enters composition.
        var showDialog by remember { mutableStateOf(false) }
        if (showDialog) {
            // Dismiss clears the flag, and the action opens the active-subscription help route.
            AppDialog.deleteAccountActiveSubscriptionDialog(
                onDismiss = {
                    showDialog = false
                },
                onActionClick = {
                    navHandler.navigate(HelpCenterGraph.ActiveSubscriptionHelpRoute.ActiveSubscriptionHelpEntry, null)
                }
            )
        }

        // The scaffold's padding is forwarded to the content column so the text and button are
        // laid out inside the area the scaffold reserves.
        AppScaffold(
            title = { Text(stringResource(R.string.delete_account_title)) },
            navigationIcon = { buttons.BackButton() },
            content = { paddingValues ->
                DeleteAccountContent(
                    uiState = uiState,
                    onNavigateToDeleteAccountConfirm = onNavigateToDeleteAccountConfirm,
                    showDialog = { showDialog = true },
                    paddingValues = paddingValues
                )
            }
        )
    }

    @Composable
    private fun DeleteAccountContent(
        uiState: DeleteAccountUiState,
        onNavigateToDeleteAccountConfirm: () -> Unit,
        showDialog: () -> Unit,
        paddingValues: PaddingValues
    ) {
        Column(
            modifier = Modifier.padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 24dp spacers separate the top edge, subtitle, button and bottom.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(id = R.string.card_subtitle),
                color = AppTheme.textColor,
                style = MaterialTheme.typography.bodyRegular
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The click lambda reads uiState from the last recomposition, so a premium flag that
            // arrives later takes effect once the state is collected again.
            MediumButton(
                text = stringResource(id = R.string.continue_title),
                style = InvisibleDestructiveStyle,
                onClick = {
                    // Premium users get the active subscription dialog instead of the confirm step
                    if (uiState.isPremiumUser) {
                        showDialog()
                    } else {
                        onNavigateToDeleteAccountConfirm()
                    }
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/*
 * Builds the manage accounts bottom sheet route from its view model. The route composable reads
 * the current UI state and turns view model methods and the navigation handler into callbacks. It
 * passes both down through two private composables to ManageAccountsBottomSheetContent. The logout
 * dialog is drawn only while the state asks for it, and confirming it tells the view model before
 * navigating up.
 */
package app.manageaccounts.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.model.TruthAccount
import androidx.compose.runtime.CompositionLocalProvider
import app.compose.BaseBottomSheet
import app.dialog.TruthDialog
import app.navhost.NavHandler
import app.support2.LocalIsLoading
import locals.LocalNavHandler

// [ManageAccountsBottomSheet]: hosts the manage accounts bottom sheet route.
object ManageAccountsBottomSheet : BaseBottomSheet() {

    @Composable
    fun renderRouteComposable(viewModel: ManageAccountsBottomSheetViewModel = hiltViewModel()) {
        // Reading uiState through a delegated State makes this composable recompose on each new
        // emission and re-read the three fields used below.
        val uiState by viewModel.uiState.collectAsState()
        val navHandler = LocalNavHandler.current
        // This is a bound reference to the NavHandler read from the composition local at this
        // point. onConfirmLogout captures the same handler.
        val onNavigateUp = navHandler::navigateUp
        val onSelectAccount = { account: TruthAccount -> viewModel.onAccountSelected(account) }
        val onAddExistingAccount = viewModel::onAddExistingAccount
        val onCreateNewAccount = viewModel::onCreateNewAccount
        val onSignOut = viewModel::onSignOut
        val onDismissLogout = viewModel::onDismissLogoutConfirmation
        // Confirming needs both the view model and the navigator, so it goes through
        // handleNavigateUp rather than a single method reference.
        val onConfirmLogout: () -> Unit = { handleNavigateUp(viewModel, navHandler) }

        renderContent(
            accounts = uiState.accounts,
            currentAccountId = uiState.currentAccountId,
            showLogoutConfirmation = uiState.showLogoutConfirmation,
            onNavigateUp = onNavigateUp,
            onAccountSelected = onSelectAccount,
            onAddExistingAccount = onAddExistingAccount,
            onCreateNewAccount = onCreateNewAccount,
            onSignOut = onSignOut,
            onDismissLogout = onDismissLogout,
            onConfirmLogout = onConfirmLogout,
        )
    }

    /**
     * The view model hears of the confirmation first, and only then does navigateUp leave the
     * route.
     */
    private fun handleNavigateUp(viewModel: ManageAccountsBottomSheetViewModel, navHandler: NavHandler) {
        viewModel.onLogoutConfirmed()
        navHandler.navigateUp()
    }

    @Composable
    private fun renderContent(
        accounts: List<TruthAccount>,
        currentAccountId: String,
        showLogoutConfirmation: Boolean,
        onNavigateUp: () -> Unit,
        onAccountSelected: (TruthAccount) -> Unit,
        onAddExistingAccount: () -> Unit,
        onCreateNewAccount: () -> Unit,
        onSignOut: () -> Unit,
        onDismissLogout: () -> Unit,
        onConfirmLogout: () -> Unit,
    ) {
        // The dialog is composed in addition to the sheet, not in place of it, so the sheet stays
        // underneath while showLogoutConfirmation is true.
        if (showLogoutConfirmation) {
            TruthDialog.LogoutConfirmation(
                dismissDialog = onDismissLogout,
                logout = onConfirmLogout,
            )
        }
        // Wraps the sheet content, told whether the account list is still empty.
        CompositionLocalProvider(LocalIsLoading provides accounts.isEmpty()) {
            // showLogoutConfirmation goes no further than here. The sheet receives only the list,
            // the current id and the callbacks.
            renderSheetContent(
                accounts = accounts,
                currentAccountId = currentAccountId,
                onNavigateUp = onNavigateUp,
                onAddExistingAccount = onAddExistingAccount,
                onCreateNewAccount = onCreateNewAccount,
                onSignOut = onSignOut,
                onAccountSelected = onAccountSelected,
            )
        }
    }

    @Composable
    private fun renderSheetContent(
        accounts: List<TruthAccount>,
        currentAccountId: String,
        onNavigateUp: () -> Unit,
        onAddExistingAccount: () -> Unit,
        onCreateNewAccount: () -> Unit,
        onSignOut: () -> Unit,
        onAccountSelected: (TruthAccount) -> Unit,
    ) {
        // onNavigateUp becomes the sheet's onDismiss, so dismissing the sheet navigates up through
        // the same bound handler reference.
        ManageAccountsBottomSheetContent(
            accounts = accounts,
            currentAccountId = currentAccountId,
            onDismiss = onNavigateUp,
            onAddExistingAccount = onAddExistingAccount,
            onCreateNewAccount = onCreateNewAccount,
            onSignOut = onSignOut,
            onAccountSelected = onAccountSelected,
        )
    }
}

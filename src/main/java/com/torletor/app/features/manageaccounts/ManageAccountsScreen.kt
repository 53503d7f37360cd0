/*
 * Shows the signed-in accounts with the current one checked, plus rows for adding an existing
 * account and for creating a new one. Route collects the view model's state, makes the view
 * model's events available to descendants, and passes the state and the view model's handlers to
 * Screen. Screen builds a scrolling column: the account list from TruthAccountsOverview, a
 * divider, then the two action rows. Each account row decides whether it is the current account by
 * comparing it with the session manager's account. Clicks only call the callbacks; no state
 * changes inside these composables.
 */
package com.torletor.app.features.manageaccounts

import android.accounts.Account
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.chat.model.TruthAccount
import app.session.SessionManager
import screens.BaseScreen as ComposeScreen
import app.components.LocalEventDispatcher as LocalUiEvents
import app.manageaccounts.ManageAccountsUiState
import app.manageaccounts.ManageAccountsViewModel
import app.ui.scaffold.TorleTorScaffold
import app.ui.account.AvatarSize
import avatar.avatarWithBorder
import app.ui.account.UserDisplayName as displayNameWithBadge
import app.compose.theme.colors.ContentColors
import app.ui.theme.SurfaceColors
import app.ui.theme.actionLabel
import app.ui.theme.themedColor
import com.torletor.core.ui.common.components.basic.DividerThickness

/**
 * Composables for the manage accounts screen.
 */
internal object ManageAccountsScreen : ComposeScreen() {
    /**
     * Route for the manage accounts screen.
     */
    @Composable
    fun Route(viewModel: ManageAccountsViewModel = hiltViewModel()) {
        // Collecting the flow as Compose state re-runs Route, and so rebuilds Screen, whenever the
        // view model emits a new state.
        val uiState by viewModel.uiState.collectAsState()
        // Composables below this point read LocalUiEvents and get this view model's events. The
        // cast below assumes the collected state is the State variant; any other variant would
        // throw ClassCastException.
        CompositionLocalProvider(LocalUiEvents provides viewModel.events) {
            Screen(
                uiState = uiState as ManageAccountsUiState.State,
                onAccountClicked = viewModel::onAccountClicked,
                onAddExistingAccountClicked = viewModel::onAddExistingAccount,
                onCreateNewAccountClicked = viewModel::onCreateNewAccount
            )
        }
    }

    /**
     * Manage accounts screen.

     * @param uiState State of the manage accounts screen
     * @param onAccountClicked Callback for when an account is clicked
     * @param onAddExistingAccountClicked Callback for when the add existing account button is clicked
     * @param onCreateNewAccountClicked Callback for when the create new account button is clicked
     */
    @Composable
    fun Screen(
        uiState: ManageAccountsUiState.State,
        onAccountClicked: (isInactiveAccount: Boolean, account: Account) -> Unit,
        onAddExistingAccountClicked: () -> Unit,
        onCreateNewAccountClicked: () -> Unit
    ) {
        // Remembered so the scroll position survives recomposition instead of resetting to the top
        // on each new state.
        val scrollState = rememberScrollState()

        // The scaffold's padding values are applied to the Box so the content does not sit under
        // the scaffold's own bars.
        TorleTorScaffold(
            snackbarHost = {
                SnackbarHost(
                    remember { SnackbarHostState() }
                )
            },
            content = { paddingValues ->
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)) {
                    // Because verticalScroll comes before padding, the 16 dp inset is part of the
                    // scrolled content and moves with it rather than staying fixed at the edges.
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(16.dp)) {
                        // Account rows come first, so the action rows always sit below however
                        // many accounts there are.
                        TruthAccountsOverview(
                            accounts = uiState.truthAccounts,
                            sessionManager = uiState.sessionManager,
                            onAccountClicked = onAccountClicked
                        )
                        // Separates the account list from the two action rows with 12 dp of space
                        // above and below.
                        DividerThickness(
                            modifier = Modifier
                                .padding(vertical = 12.dp)
                        )
                        // clickable comes before padding, so the whole padded, full-width row
                        // responds to taps, not just the icon and text.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = { onAddExistingAccountClicked() })
                                .padding(vertical = 12.dp, horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // clip comes before background, so the fill is drawn as a 32 dp
                            // circle; the 20 dp icon is centered inside it, leaving a 6 dp ring on
                            // each side.
                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .background(themedColor(SurfaceColors.iconBackground, SurfaceColors.iconBackgroundDark))
                                    .size(32.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The description is null because the text beside it already
                                // labels the row for accessibility.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_add_account),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = themedColor(SurfaceColors.icon, SurfaceColors.iconDark)
                                )
                            }
                            // The same 16 dp gap separates icon and label in every row on this
                            // screen, including the account rows.
                            Spacer(modifier = Modifier.width(width = 16.dp))
                            Text(
                                text = stringResource(id = R.string.add_existing_account),
                                color = themedColor(ContentColors.primary, ContentColors.primaryDark),
                                style = MaterialTheme.typography.actionLabel
                            )
                        }
                        // Same layout as the row above; only the icon, the label and the callback
                        // differ.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = { onCreateNewAccountClicked() })
                                .padding(vertical = 12.dp, horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .background(themedColor(SurfaceColors.iconBackground, SurfaceColors.iconBackgroundDark))
                                    .size(32.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // A built-in vector icon here, whereas the row above uses a
                                // drawable resource.
                                Icon(
                                    imageVector = Icons.Default.Add,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = themedColor(SurfaceColors.icon, SurfaceColors.iconDark)
                                )
                            }
                            Spacer(modifier = Modifier.width(width = 16.dp))
                            Text(
                                text = stringResource(id = R.string.create_new_account),
                                color = themedColor(ContentColors.primary, ContentColors.primaryDark),
                                style = MaterialTheme.typography.actionLabel
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Accounts overview for the manage accounts screen.

     * @param accounts List of accounts
     * @param sessionManager Session manager for the current session
     * @param onAccountClicked Callback for when an account is clicked
     */
    @Composable
    private fun TruthAccountsOverview(
        accounts: List<TruthAccount>,
        sessionManager: SessionManager,
        onAccountClicked: (isInactiveAccount: Boolean, account: Account) -> Unit
    ) {
        // One row per account, in list order. An empty list adds no rows, leaving only the divider
        // and the two action rows.
        accounts.forEach { truthAccount ->
            val account = truthAccount.androidAccount
            // The user can be null, so the code below reads every user field with a fallback.
            val user = truthAccount.truthUser
            // Android Account equality compares name and type. If the session's account is null,
            // no row counts as active.
            val active = account == sessionManager.account
            // The callback receives the negation of active. Tapping the current account passes
            // false with that account; tapping any other account passes true.
            Row(
                modifier = Modifier
                    .clickable(onClick = {
                        onAccountClicked(active.not(), account)
                    })
                    .padding(vertical = 12.dp, horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null user passes a null avatar, so the avatar composable must handle a missing
                // image.
                avatarWithBorder(user?.avatarStatic, AvatarSize.Medium)
                Spacer(modifier = Modifier.width(width = 16.dp))
                // Without user data, the Android account name is shown and both badges are off.
                // weight(1f) lets the name take the leftover width, which pushes the check mark to
                // the end of the row.
                displayNameWithBadge(
                    displayName = user?.getDisplayNameOrAcct() ?: account.name,
                    verified = user?.verified ?: false,
                    premium = user?.premium ?: false,
                    modifier = Modifier
                        .weight(1f)
                )

                // Only the current account gets the check mark. It has a content description
                // because, unlike the action icons, it carries information that no visible text
                // gives.
                if (active) {
                    Spacer(modifier = Modifier.width(width = 16.dp))
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = stringResource(id = R.string.current_account),
                        modifier = Modifier.size(20.dp),
                        tint = themedColor(ContentColors.primary, ContentColors.accentDark)
                    )
                }
            }
        }
    }
}

/*
 * Shows a scrollable list of accounts, each with a follow toggle, inside the app scaffold. Route
 * gets the view model from Hilt, collects its UI state and passes that state, along with the view
 * model's follow and unfollow methods, to Screen. Screen holds no state of its own, so it can be
 * driven by any state and callbacks. Screen sets up the scaffold bars, an info bar host and a
 * button that opens ComposeWithBodyRoute, then fills a LazyColumn through buildList. Each row
 * looks up its account's relationship by id to decide whether a tap follows or unfollows.
 */
package app.alerts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torletor.core.data.models.TruthBasicUser
import app.alerts.AlertsFollowedByComposables
import app.alerts.AlertsFollowedByUiState
import app.alerts.AlertsFollowedByViewModel
import app.navhost.NavHandler
import locals.LocalNavHandler as NavHandlerProvider
import app.navigation.routes.GaltaNexDestinations
import app.navigation.routes.UserProfileScreen.UserProfileRoute
import app.lazy.AllForNowTextComponents
import app.account.FollowBasicUserRow
import scrollbar.verticalScrollbar
import app.ui.TruthFab as TruthFabButton
import app.ui.scaffold.TorleTorScaffold
import infobar.InfoBarHost

object AlertsFollowedByScreen {
    @Composable
    fun Route() {
        // The view model comes from the current ViewModelStoreOwner, so the same instance survives
        // recomposition.
        val viewModel = hiltViewModel<AlertsFollowedByViewModel>()
        // Calling collectAsState with no initial value needs a StateFlow, and it uses the flow's
        // current value. Each new emission recomposes Route.
        val uiState by viewModel.uiState.collectAsState()

        Screen(
            uiState = uiState,
            onFollow = viewModel::follow,
            unFollow = viewModel::unfollow
        )
    }

    @Composable
    fun Screen(
        uiState: AlertsFollowedByUiState,
        onFollow: (accountHandle: String) -> Unit,
        unFollow: (accountHandle: String) -> Unit
    ) {

        // Read once per composition. The button, row-click and profile callbacks all use this same
        // handler.
        val navHandler = NavHandlerProvider.current

        TorleTorScaffold(
            topBar = AlertsFollowedByComposables.fabLambda,
            bottomBar = AlertsFollowedByComposables.bottomBarLambda,
            // The view model reports a refused follow through the info bar.
            snackbarHost = { InfoBarHost() },
            floatingActionButton = {
                TruthFabButton(
                    onClick = {
                        navHandler.navigate(
                            GaltaNexDestinations.ComposeWithBodyRoute()
                        )
                    }
                )
            }
        ) { paddingValues ->
            val lazyColumnContent: LazyListScope.() -> Unit = {
                buildList(
                    uiState = uiState,
                    navHandler = navHandler,
                    onFollow = onFollow,
                    unFollow = unFollow,
                    scope = this
                )
            }

            // Remembered so the scroll position survives state updates. It is shared with the
            // scrollbar modifier so both follow the same list.
            val listState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier.verticalScrollbar(listState),
                state = listState,
                contentPadding = paddingValues,
                content = lazyColumnContent
            )
        }
    }

    /**
     * Items are added through the scope argument rather than the receiver. Both are the same
     * LazyListScope when Screen calls this.
     */
    private fun LazyListScope.buildList(
        uiState: AlertsFollowedByUiState,
        navHandler: NavHandler,
        onFollow: (accountHandle: String) -> Unit,
        unFollow: (accountHandle: String) -> Unit,
        scope: LazyListScope
    ) {
        val accounts = uiState.accounts
        val userRelationships = uiState.userRelationships

        // Rows are keyed by acct, not id, so acct values must be unique within accounts, or
        // LazyColumn fails on duplicate keys.
        scope.items(
            items = accounts,
            key = { account ->
                keyOf(account)
            }
        ) { item ->
            //add an user row.
            val relationships = userRelationships[item.id]
            // relationships is null when the map has no entry for this id. The row then gets null,
            // and a tap follows.
            FollowBasicUserRow(
                user = item,
                relationship = relationships,
                onRowClick = { openedAccount ->
                    navHandler.navigate(UserProfileRoute(openedAccount))
                },
                onClick = {
                    // Unfollow when already following, otherwise follow.
                    if (relationships != null && relationships.following) {
                        // Passes item.id, the same value used for the relationship lookup, to the
                        // view model.
                        unFollow(item.id)
                    } else {
                        onFollow(item.id)
                    }
                }
            )
        }
        // Added after the account items, so it is always the last entry, even when accounts is
        // empty.
        AllForNowTextComponents.addAllForNowItem(scope)
    }

    /**
     * Returning Any matches the type of the items key lambda.
     */
    private fun keyOf(user: TruthBasicUser): Any {
        return user.acct
    }
}

/*
 * Renders the recent-searches step of the groups search as a Compose screen with a Cancel button
 * in the top bar. Route collects the view model's state in a lifecycle-aware way and hands it,
 * along with view-model callbacks, to Screen. Screen shows the list, an empty message or a
 * fallback layout, depending on the search state. Each way out of the list (Cancel, picking an
 * item, clearing all) updates the view model before calling navigateBack.
 */
package app.groups.main

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.basic.EmptyStateLayout
import app.ui.scaffold.AppScaffold
import buttons.AppButton
import buttons.InvisibleStyle
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import locals.LocalNavHandler
import androidx.compose.runtime.CompositionLocalProvider
import app.compose.locals.LocalNetworkSaver
import resources.R
import screens.BaseScreen

object GroupsRecentSearchesScreen : BaseScreen() {

    @Composable
    fun Route(viewModel: GroupsViewModel) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // The state must be GroupsScreenStateData on every recomposition, because the cast here is
        // a plain, non-nullable one.
        Screen(
            uiState = uiState as GroupsScreenState.GroupsScreenStateData,
            onClearAllRecentSearches = viewModel::clearRecentSearches,
            onSearchValueUpdate = viewModel::onSearchQueryChanged,
            onSetIsSearching = viewModel::setSearching,
            onDeleteRecentSearchesItem = viewModel::deleteRecentSearchItem,
        )
    }

    @Composable
    fun Screen(
        uiState: GroupsScreenState.GroupsScreenStateData,
        onClearAllRecentSearches: () -> Unit,
        onSearchValueUpdate: (String, Boolean) -> Unit,
        onSetIsSearching: (Boolean) -> Unit,
        onDeleteRecentSearchesItem: (String) -> Unit,
    ) {
        // The handler comes from a composition local, so an ancestor must provide LocalNavHandler.
        val navHandler = LocalNavHandler.current
        val searchState = uiState.groupSearchState

        if (searchState is GroupSearchState.RecentSearches) {
            // Keyed on groupSearchState, this is re-derived only when that state changes. The as?
            // cast cannot give null here, since it checks the same value the enclosing if already
            // matched.
            val recentSearchesState = remember(uiState.groupSearchState) {
                uiState.groupSearchState as? GroupSearchState.RecentSearches
            }
            // A missing list counts as empty
            val isRecentSearchListEmpty = remember(recentSearchesState) {
                // Traced: searches = [] gives true, a list with one entry gives false, and a null
                // state falls back to true.
                recentSearchesState?.searches?.isEmpty() ?: true
            }
            AppScaffold(
                topBar = {
                    TruthTopAppBar(
                        titleSlot = {},
                        actionsSlot = {
                            AppButton(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                text = stringResource(R.string.search_cancel),
                                style = InvisibleStyle,
                                onClick = {
                                    onSetIsSearching(false)
                                    navHandler.navigateBack()
                                },
                            )
                        },
                    )
                }
            ) { paddingValues ->
                CompositionLocalProvider(LocalNetworkSaver provides (searchState.loadingState == LoadingState.LOADING)) {
                    // LocalNetworkSaver is true only while loadingState is LOADING. Here FAILED is
                    // passed as the failure flag and list emptiness as the empty flag, with the
                    // third slot left as an empty lambda.
                    UiStateOrContent(
                        searchState.loadingState == LoadingState.FAILED,
                        isRecentSearchListEmpty,
                        {},
                        {
                            // The scaffold's top padding keeps the message below the top bar. On
                            // top of that it adds 16dp horizontal and 48dp vertical margins.
                            EmptyStateLayout(
                                message = stringResource(R.string.empty_state_empty_search_header),
                                description = stringResource(R.string.empty_state_empty_search_subtext),
                                modifier = Modifier
                                    .padding(top = paddingValues.calculateTopPadding())
                                    .padding(horizontal = 16.dp, vertical = 48.dp),
                            )
                        },
                    ) {
                        // The list is read from searchState directly. Inside this branch that is
                        // the same object as recentSearchesState.
                        GroupsRecentSearchesContent(
                            searchState.searches,
                            false,
                            paddingValues,
                            // Picking a recent search runs it and leaves this screen
                            {
                                // The query is sent with false as the second argument and before
                                // navigating, matching the update-then-navigate order of the other
                                // exits.
                                onSearchValueUpdate(it, false)
                                navHandler.navigateBack()
                            },
                            onDeleteRecentSearchesItem,
                            {
                                // Clearing everything follows Cancel's steps (leave search
                                // mode, then go back) and also clears the stored items.
                                onSetIsSearching(false)
                                // Clearing happens after search mode is turned off and before
                                // leaving the screen.
                                onClearAllRecentSearches()
                                navHandler.navigateBack()
                            },
                        )
                    }
                }
            }
        } else {
            // Any state other than RecentSearches lands here without AppScaffold, so there is no
            // Cancel button and no scaffold padding.
            EmptyStateLayout(
                message = stringResource(R.string.empty_state_recent_searches_header),
                description = stringResource(R.string.empty_state_recent_searches_subtext),
            )
        }
    }
}

/*
 * Shows a profile's followers, following, mutuals and verified-followers lists as tabs, chosen
 * from a filter row in the top bar. Route gets CyveVioViewModel through Hilt, collects its UI
 * state in a lifecycle-aware way and passes that state plus the view-model callbacks to Screen.
 * Screen does no work beyond choosing what to draw. It reads the selected filter from a StateFlow
 * inside the state and switches the body on that filter's key. Follow, unfollow and load-more
 * events go straight back to the view model.
 */
package app.cyvevio

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torletor.core.common.ui.loadingstate.LoadingState
import filters.FilterOption as Filter
import com.torletor.core.ui.common.components.basic.PreferenceKey as FilterChip
import app.ui.scaffold.TorleTorScaffold as Scaffold
import app.ui.basic.EmptyStateLayout
import app.ui.layout.plus
import app.theme2.GrayPalette
import app.theme2.bodyRegular
import app.R
import screens.BaseScreen
import app.chat.model.FollowersFilter
import app.chat.model.FollowingFilter
import app.chat.model.MutualsFilter
import app.chat.model.VerifiedFilter

/**
 * Because this is an object, the navigation graph reaches it by name and calls Route as the
 * content for this destination.
 */
object FollowerAndFollowingScreen : BaseScreen() {

    /**
     * Stateful entry point and the only member here that touches the view model, so Screen depends
     * only on plain values and lambdas.
     */
    @Composable
    fun Route() {
        val viewModel = hiltViewModel<CyveVioViewModel>()

        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so no
        // updates are consumed in the background. Each new state recomposes Route and the Screen
        // it calls.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val filters = uiState.filters
        // Only LoadingState.LOADING gives true, and every other value is passed down as false.
        val isLoading = uiState.loadingState == LoadingState.LOADING

        // The callbacks are bound method references on the one view model instance that
        // hiltViewModel returns for this destination.
        Screen(
            uiState = uiState,
            filters = filters,
            onFilterSelected = viewModel::selectFilter,
            isLoading = isLoading,
            onFollow = viewModel::follow,
            onUnfollow = viewModel::unfollow,
            onLoadMore = viewModel::loadMore,
        )
    }

    @Composable
    fun Screen(
        uiState: CyveVioUiState,
        filters: List<FilterChip>,
        onFilterSelected: (Filter) -> Unit,
        isLoading: Boolean,
        onFollow: (String) -> Unit,
        onUnfollow: (String) -> Unit,
        onLoadMore: () -> Unit,
    ) {
        // There is one list state per tab, all remembered above the when, so each tab keeps its
        // own scroll position when the user switches filters and comes back. Creating them inside
        // the branches would reset scroll on every switch.
        val followersListState = rememberLazyListState()
        val followingListState = rememberLazyListState()
        val mutualListState = rememberLazyListState()
        val verifiedListState = rememberLazyListState()

        // The top bar and the body each collect selectedFilter on their own. collectAsState with
        // no initial value requires a StateFlow, so both read its current value at once and
        // recompose independently when it changes.
        Scaffold(
            topBar = {
                val selectedFilter = uiState.selectedFilter.collectAsState().value
                CyveVioTopAppBar(
                    uiState.displayName,
                    uiState.username,
                    uiState.isVerified,
                    uiState.isPremium,
                    filters,
                    selectedFilter,
                    onFilterSelected,
                )
            }
        ) { paddingValues ->
            val selectedFilter = uiState.selectedFilter.collectAsState().value
            // Each tab shows an empty state only once loading has finished without results
            when (selectedFilter.key) {
                FollowersFilter.FOLLOWERS -> {
                    // For example, an empty followers list while loadingState is LOADING falls
                    // through to the else branch, so FollowersList is drawn with isLoading true
                    // instead of the empty message.
                    if (uiState.followers.isEmpty() && uiState.loadingState != LoadingState.LOADING) {
                        EmptyStateLayout(
                            title = stringResource(R.string.empty_list_title),
                            message = stringResource(R.string.empty_followers_message),
                            messageStyle = MaterialTheme.typography.bodyRegular.copy(color = GrayPalette.gray200),
                            spacing = 8,
                        )
                    } else {
                        // The content padding combines the scaffold padding with the
                        // navigation-bar insets. The same relationships value goes to every list,
                        // so follow state for a user comes from one source on every tab.
                        FollowersList(
                            uiState.username,
                            uiState.followers,
                            uiState.relationships,
                            isLoading,
                            followersListState,
                            paddingValues + WindowInsets.navigationBars.asPaddingValues(),
                            onFollow = onFollow,
                            onUnfollow = onUnfollow,
                            onLoadMore = onLoadMore,
                        )
                    }
                }

                FollowingFilter.FOLLOWING -> {
                    // Same rule as the followers tab, applied to the following list with its own
                    // message and list state.
                    if (uiState.following.isEmpty() && uiState.loadingState != LoadingState.LOADING) {
                        EmptyStateLayout(
                            title = stringResource(R.string.empty_list_title),
                            message = stringResource(R.string.empty_following_message),
                            messageStyle = MaterialTheme.typography.bodyRegular.copy(color = GrayPalette.gray200),
                            spacing = 8,
                        )
                    } else {
                        FollowingList(
                            uiState.username,
                            uiState.following,
                            uiState.relationships,
                            isLoading,
                            followingListState,
                            paddingValues + WindowInsets.navigationBars.asPaddingValues(),
                            onFollow = onFollow,
                            onUnfollow = onUnfollow,
                            onLoadMore = onLoadMore,
                        )
                    }
                }

                MutualsFilter.MUTUALS -> {
                    if (uiState.mutuals.isEmpty() && uiState.loadingState != LoadingState.LOADING) {
                        EmptyStateLayout(
                            title = stringResource(R.string.empty_list_title),
                            message = stringResource(R.string.empty_mutuals_message),
                            messageStyle = MaterialTheme.typography.bodyRegular.copy(color = GrayPalette.gray200),
                            spacing = 8,
                        )
                    } else {
                        // Unlike the other three lists, mutualFollowersList gets no username
                        // argument. It takes only the mutuals, relationships, loading flag, its
                        // list state, padding and callbacks.
                        mutualFollowersList(
                            uiState.mutuals,
                            uiState.relationships,
                            isLoading,
                            mutualListState,
                            paddingValues + WindowInsets.navigationBars.asPaddingValues(),
                            onFollow = onFollow,
                            onUnfollow = onUnfollow,
                            onLoadMore = onLoadMore,
                        )
                    }
                }

                VerifiedFilter.VERIFIED -> {
                    // The verified tab tests verifiedFollowers rather than followers, so it can be
                    // empty while the followers tab has entries.
                    if (uiState.verifiedFollowers.isEmpty() && uiState.loadingState != LoadingState.LOADING) {
                        EmptyStateLayout(
                            title = stringResource(R.string.empty_list_title),
                            message = stringResource(R.string.empty_verified_message),
                            messageStyle = MaterialTheme.typography.bodyRegular.copy(color = GrayPalette.gray200),
                            spacing = 8,
                        )
                    } else {
                        VerifiedFollowersList(
                            uiState.username,
                            uiState.verifiedFollowers,
                            uiState.relationships,
                            isLoading,
                            verifiedListState,
                            paddingValues + WindowInsets.navigationBars.asPaddingValues(),
                            onFollow = onFollow,
                            onUnfollow = onUnfollow,
                            onLoadMore = onLoadMore,
                        )
                    }
                }
            }
        }
    }
}

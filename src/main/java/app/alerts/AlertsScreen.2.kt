package app.alerts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.loading.isFailed
import app.loading.isLoading
import app.loading.isRefreshing
import app.navhost.routes.NavRoute
import app.navigation.locals.LocalNavHandler
import app.navigation.routes.AlertsGraph
import app.navigation.routes.GaltaNexDestinations
import app.ui.TruthFab
import app.ui.scaffold.TorleTorScaffold
import alertdescription.AlertCategoryState
import alertdescription.AlertsTopAppBar
import com.torletor.app.features.alerts.components.Filter
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.alerts.Alert
import com.torletor.core.data.models.alerts.AlertType
import com.torletor.core.ui.timeline.intent.TruthIntent

object AlertsScreen : NavRoute() {
    @Composable
    fun Route() {
        // hiltViewModel() scopes the instance to the current ViewModelStoreOwner, so recomposition
        // reuses the same ViewModel.
        val viewModel: AlertsViewModel = hiltViewModel()
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // updates made in the background show up on return.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The guard is passed on as a bound invoke reference, so the list can ask per status id,
        // as a Boolean, whether the overflow action may proceed.
        val overflowNavigationGuard = viewModel.useCases.overflowNavigationGuard

        Screen(
            alerts = state.alerts,
            filters = state.filters,
            unreadCount = state.unreadCount,
            selectedFilter = state.selectedFilter,
            isLoading = state.loadingState.isLoading,
            isRefreshing = state.loadingState.isRefreshing,
            isFailed = state.loadingState.isFailed,
            scrollToTop = state.scrollToTop,
            userRelationships = state.userRelationships,
            onFilterSelected = viewModel::onFilterSelected,
            onLoadMore = viewModel::loadAlertsNext,
            onScrolledToTop = viewModel::onScrolledToTop,
            onSelectDescription = viewModel::selectDescription,
            onReplyIntent = viewModel::handleReplyIntent,
            onLikeIntent = viewModel::handleLikeIntent,
            onBookmarkIntent = viewModel::handleBookmarkIntent,
            onUpvoteIntent = viewModel::handleUpvoteIntent,
            onDownvoteIntent = viewModel::handleDownvoteIntent,
            onVotePoll = viewModel::handleVotePollIntent,
            onDelete = viewModel::onDelete,
            onRefresh = viewModel::onRefresh,
            onFollow = viewModel::follow,
            onValidateStatusBeforeOverflow = overflowNavigationGuard::invoke,
        )
    }

    /**
     * Screen takes only plain values and callbacks, so it can run without a ViewModel. isLoading,
     * isRefreshing and isFailed all come from the single loadingState.
     */
    @Composable
    fun Screen(
        alerts: List<Alert>,
        filters: List<AlertCategoryState>,
        unreadCount: Int,
        selectedFilter: Filter,
        isLoading: Boolean,
        isRefreshing: Boolean,
        isFailed: Boolean,
        scrollToTop: Boolean,
        userRelationships: Map<String, UserRelationship>,
        onFilterSelected: (Filter) -> Unit,
        onLoadMore: () -> Unit,
        onScrolledToTop: () -> Unit,
        onSelectDescription: (List<TruthBasicUser>, AlertType, String) -> Unit,
        onReplyIntent: (TruthIntent.Reply) -> Unit,
        onLikeIntent: (TruthIntent.Like) -> Unit,
        onBookmarkIntent: (TruthIntent.Bookmark) -> Unit,
        onUpvoteIntent: (TruthIntent.Upvote) -> Unit,
        onDownvoteIntent: (TruthIntent.Downvote) -> Unit,
        onVotePoll: (TruthIntent.VotePoll) -> Unit,
        onDelete: (String) -> Unit,
        onRefresh: suspend () -> Unit,
        onFollow: (String) -> Unit,
        onValidateStatusBeforeOverflow: (String) -> Boolean,
    ) {
        val navHandler = LocalNavHandler.current

        // Every AlertsList argument except paddingValues is passed by position, so reordering
        // AlertsList's parameters (several share a type, such as the Booleans and the () -> Unit
        // callbacks) would silently swap them without a compile error. The Settings and Compose
        // actions navigate through the same navHandler. bottomBar and snackbarHost are left empty.
        TorleTorScaffold(
            topBar = {
                AlertsTopAppBar(
                    filters = filters,
                    selectedFilter = selectedFilter,
                    onFilterSelected = onFilterSelected,
                    onClickSettings = { navHandler.navigate(AlertsGraph.Settings.Main, null) },
                )
            },
            bottomBar = {},
            floatingActionButton = {
                TruthFab(onClick = { navHandler.navigate(GaltaNexDestinations.Compose(), null) })
            },
            snackbarHost = {},
            content = { paddingValues ->
                AlertsList(
                    alerts,
                    unreadCount,
                    selectedFilter,
                    isLoading,
                    isRefreshing,
                    isFailed,
                    scrollToTop,
                    userRelationships,
                    onRefresh,
                    onSelectDescription,
                    onReplyIntent,
                    onLikeIntent,
                    onBookmarkIntent,
                    onUpvoteIntent,
                    onDownvoteIntent,
                    onVotePoll,
                    onLoadMore,
                    onDelete,
                    onScrolledToTop,
                    onFollow,
                    onValidateStatusBeforeOverflow,
                    paddingValues = paddingValues,
                )
            },
        )
    }
}

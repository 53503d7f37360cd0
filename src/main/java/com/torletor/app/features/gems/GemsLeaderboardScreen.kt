/*
 * Shows a gems leaderboard with pull-to-refresh, period filter chips, a sort button, a pinned rank
 * banner and paging. Route reads the view model's state and the session user, then passes them to
 * Screen along with callbacks that either call the view model or navigate. Screen maps the
 * leaderboard loading state and entries to one of four content cases: loading, success, empty or
 * error. It renders the matching items below an optional gem profile header and the filter row.
 * Two derived states sit on top of the list's scroll position: one drives the banner's enter and
 * exit animation, and one calls onLoadMore as the end of the list comes into view.
 */
package com.torletor.app.features.gems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.TruthButton as AppButton
import buttons.AppIconButton
import buttons.ButtonStyle
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.WeightSpacer as FlexibleSpacer
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.material.ExperimentalMaterialApi
import app.paging2.LinkHeader
import app.support2.ProvideLoadingState
import app.extension.isGemsEnabled
import com.torletor.core.data.models.GemsLeaderboardEntry
import com.torletor.app.features.gems.DataState as LeaderboardContent
import com.torletor.app.features.gems.GemsLeaderboardState as GemsLeaderboardUiState
import app.navigation.routes.GemsLeaderboardRoute
import app.navigation.routes.UserProfileScreen.UserProfileRoute as ProfileDestination
import app.gems.filter.FilterChipsRow as PeriodFilterChips
import app.gems.leaderboard.GemsLeaderboardHeader as GemProfileHeader
import app.gems.leaderboard.LeaderboardItem as GemsLeaderboardRow
import app.gems.leaderboard.GemsLeaderboardViewModel
import app.gems.leaderboard.StickyLeaderboardItem as UserRankBanner
import locals.LocalNavHandler as LocalNavigator
import com.torletor.app.R
import app.ui.scaffold.AppScaffold
import infobar.InfoBarHost
import screens.BaseScreen as ScreenBase
import theme.sectionBody
import theme.sectionTitle

// The view model's state under the names this screen reads.
private val GemsLeaderboardUiState.State.entries: List<GemsLeaderboardEntry> get() = leaderboardData
private val GemsLeaderboardUiState.State.periods: List<GemsLeaderboardPeriod> get() = availableFilters
private val GemsLeaderboardUiState.State.selectedPeriod: GemsLeaderboardPeriod get() = selectedFilter
private val GemsLeaderboardUiState.State.profileLoadingState: LoadingState get() = headerLoadingState
private val GemsLeaderboardUiState.State.leaderboardProfile get() = stickyHeaderProfile
private val GemsLeaderboardUiState.State.pagination: LinkHeader? get() = linkHeader
/**
 * A null cursor means there is no further page, which keeps the paging trigger below from firing.
 */
private val LinkHeader.nextCursor: String? get() = next
private val GemsLeaderboardEntry.user get() = account
private val GemsLeaderboardEntry.score: Float get() = gemCount
private val com.torletor.core.data.models.GemProfile.score: Float get() = gemCount

/**
 * Route is the stateful entry point tied to the view model, while Screen receives all data and
 * actions as parameters.
 */
object GemsLeaderboardScreen : ScreenBase() {

    @Composable
    fun Route(viewModel: GemsLeaderboardViewModel = hiltViewModel()) {
        val navigator = LocalNavigator.current
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        Screen(
            uiState = uiState as GemsLeaderboardUiState.State,
            onRefresh = viewModel::refreshLeaderboard,
            onFilterSelected = viewModel::selectPeriod,
            onLoadMore = viewModel::loadNextGemsLeaderboard,
            onSortClicked = { navigator.navigate(GemsLeaderboardRoute.GemsLeaderboardSortRoute.GemsLeaderboardSortEntry, null) },
            user = viewModel.sessionManager.user.collectAsState().value,
        )
    }

    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        uiState: GemsLeaderboardUiState.State,
        onRefresh: () -> Unit,
        onFilterSelected: (GemsLeaderboardPeriod) -> Unit,
        onLoadMore: () -> Unit,
        onSortClicked: () -> Unit,
        user: TorleTorUser?,
    ) {
        val navigator = LocalNavigator.current
        val listState = rememberLazyListState()
        // This becomes true once the first item (the profile header, or the filter row when there
        // is no header) has scrolled fully off screen. derivedStateOf recomposes readers only when
        // the Boolean flips, not on every scroll pixel.
        val hasScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

        LaunchedEffect(hasScrolled) {}

        LaunchedEffect(uiState.gemProfile, user) {}

        AppScaffold(
            title = GemsLeaderboardSlots.topBarTitle,
            navigationIcon = GemsLeaderboardSlots.topBarNavigationIcon,
            actions = GemsLeaderboardSlots.topBarActions,
            snackbarHost = { InfoBarHost() },
        ) { paddingValues ->
            Box(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
                // Keyed on the loading state and entries, so the case is recomputed only when one
                // of them changes. For example, REFRESHING with ten entries gives Loading, which
                // swaps the rows for the placeholder during a refresh. SUCCEEDED with no entries
                // gives Empty. Any state not matched above also falls back to Loading.
                val contentState =
                    remember(uiState.leaderboardLoadingState, uiState.entries) {
                        when {
                            uiState.leaderboardLoadingState == LoadingState.LOADING ||
                                uiState.leaderboardLoadingState == LoadingState.REFRESHING -> LeaderboardContent.Loading
                            uiState.leaderboardLoadingState == LoadingState.SUCCEEDED && uiState.entries.isNotEmpty() ->
                                LeaderboardContent.Success(uiState.entries)
                            uiState.leaderboardLoadingState == LoadingState.SUCCEEDED && uiState.entries.isEmpty() ->
                                LeaderboardContent.Empty
                            uiState.leaderboardLoadingState == LoadingState.FAILED -> LeaderboardContent.Error
                            else -> LeaderboardContent.Loading
                        }
                    }

                // The refresh indicator spins while either the profile or the leaderboard is
                // refreshing, and a pull calls the same onRefresh as the error button.
                BoxWithRefresh(
                    refreshing = uiState.profileLoadingState == LoadingState.REFRESHING ||
                        uiState.leaderboardLoadingState == LoadingState.REFRESHING,
                    onRefresh = onRefresh,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        state = listState,
                    ) {
                        // The header item exists only for a non-null user with gems enabled.
                        // Because of this, every later item index shifts by one, which matters for
                        // both hasScrolled and the paging threshold.
                        if (user?.isGemsEnabled == true) {
                            item {
                                ProvideLoadingState(uiState.profileLoadingState) {
                                    GemProfileHeader(uiState.gemProfile, user)
                                }
                            }
                        }

                        // The filter row is always present, whatever the content case.
                        item {
                            FlowRow(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                                // Selecting a chip only reports the period upward, and the
                                // highlighted chip changes once uiState.selectedPeriod does.
                                PeriodFilterChips(uiState.periods, uiState.selectedPeriod, onFilterSelected)
                                // The spacer takes the remaining row width, which pushes the sort
                                // button to the trailing edge.
                                FlexibleSpacer(true)
                                AppIconButton(
                                    onClick = onSortClicked,
                                    imageVector = Icons.Filled.SwapVert,
                                    modifier = Modifier.align(Alignment.CenterVertically).offset(x = 7.dp),
                                    style = ButtonStyle.Icon,
                                    size = 48.dp,
                                    iconSize = 24.dp,
                                )
                            }
                        }

                        when (contentState) {
                            is LeaderboardContent.Loading -> {
                                // A single item shows the placeholder supplied by
                                // GemsLeaderboardSlots, wrapped in the leaderboard's loading
                                // state.
                                item {
                                    ProvideLoadingState(
                                        uiState.leaderboardLoadingState,
                                        GemsLeaderboardSlots.loadingPlaceholder,
                                    )
                                }
                            }
                            is LeaderboardContent.Success -> {
                                // This reads uiState.entries rather than the list inside Success.
                                // They match because contentState is remembered with entries as a
                                // key. Each entry becomes its own item without a stable key, so
                                // items are identified by position.
                                uiState.entries.forEachIndexed { _, entry ->
                                    item {
                                        GemsLeaderboardRow(
                                            entry.rank,
                                            entry.user,
                                            entry.score,
                                            onClick = { navigator.navigate(ProfileDestination(entry.user.username), null) },
                                        )
                                    }
                                }
                            }
                            is LeaderboardContent.Empty -> {
                                // The empty case renders one item whose content comes from
                                // GemsLeaderboardSlots.
                                item(content = GemsLeaderboardSlots.emptyItem)
                            }
                            is LeaderboardContent.Error -> {
                                item {
                                    Column(
                                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        Text(
                                            text = stringResource(R.string.gems_leaderboard_error_title),
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.sectionTitle,
                                        )
                                        Spacer(Modifier.height(8.dp))
                                        Text(
                                            text = stringResource(R.string.gems_leaderboard_error_message),
                                            textAlign = TextAlign.Center,
                                            style = MaterialTheme.typography.sectionBody,
                                        )
                                        Spacer(Modifier.height(20.dp))
                                        // Try again reuses onRefresh, so recovering from an error
                                        // goes through the same view model call as
                                        // pull-to-refresh.
                                        AppButton(
                                            text = stringResource(R.string.try_again),
                                            style = ButtonStyle.Primary,
                                            onClick = onRefresh,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The rank banner only appears once the list has been scrolled past its first item.
                val showBanner by remember(hasScrolled, uiState.leaderboardProfile, user) {
                    // All three conditions must hold. For example, a scrolled list with a null
                    // leaderboardProfile keeps the banner hidden, and a sign-out (user becomes
                    // null) hides it even while scrolled.
                    derivedStateOf { hasScrolled && uiState.leaderboardProfile != null && user != null }
                }

                LaunchedEffect(showBanner) {}

                // The last signed-in user stays available while the banner plays its exit animation.
                var bannerUser by remember { mutableStateOf(user) }
                // This write happens during composition. mutableStateOf uses structural equality,
                // so storing an equal user does not trigger another recomposition.
                if (user != null) bannerUser = user

                // The banner is aligned to the top of the Box and drawn above the list with zIndex
                // 1. It slides by its own full height from above and fades over 1300 ms in both
                // directions.
                AnimatedVisibility(
                    visible = showBanner,
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).zIndex(1f),
                    enter = slideInVertically(
                        animationSpec = tween(durationMillis = 1300, easing = FastOutSlowInEasing),
                        initialOffsetY = { -it },
                    ) + fadeIn(animationSpec = tween(durationMillis = 1300)),
                    exit = slideOutVertically(
                        animationSpec = tween(durationMillis = 1300, easing = FastOutSlowInEasing),
                        targetOffsetY = { -it },
                    ) + fadeOut(animationSpec = tween(durationMillis = 1300)),
                ) {
                    bannerUser?.let { shownUser ->
                        UserRankBanner(
                            uiState.leaderboardProfile?.rank ?: "-",
                            shownUser,
                            uiState.leaderboardProfile?.score ?: 0f,
                        )
                    }
                }

                // Requests the next page when the last visible item is within four items of the end.
                // The item count is part of the pair so the flow emits again after a page arrives.
                val loadMoreTrigger by remember(uiState.entries, listState, uiState.pagination) {
                    // layoutInfo is read inside derivedStateOf, so scrolling re-evaluates this
                    // block. The result changes only when the pair itself changes.
                    derivedStateOf {
                        val layoutInfo = listState.layoutInfo
                        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                        // The total includes the header and filter row items, not just leaderboard
                        // entries.
                        val totalItemsCount = layoutInfo.totalItemsCount
                        val hasNextPage = uiState.pagination?.nextCursor != null
                        // Paging requires at least one entry and a next cursor. A missing last
                        // visible item also counts as being near the end.
                        val shouldLoadMore = uiState.entries.isNotEmpty() && hasNextPage &&
                            (lastVisibleItem == null || lastVisibleItem.index >= totalItemsCount - 4)
                        Pair(shouldLoadMore, totalItemsCount)
                    }
                }

                // The effect restarts on every new uiState. snapshotFlow emits the current pair as
                // soon as collection starts, so onLoadMore can be called again after each state
                // change while the condition still holds. The view model receives repeated
                // requests until the cursor or the position changes.
                LaunchedEffect(listState, uiState) {
                    snapshotFlow { loadMoreTrigger }.collect {
                        // Only a true first component triggers loading. Emissions caused solely by
                        // a new item count with the condition false are ignored.
                        if (it.first) {
                            onLoadMore()
                        }
                    }
                }
            }
        }
    }
}

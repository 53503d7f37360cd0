/*
 * Renders the predictions tab from a view model's UI state. Route collects that state and wires
 * each user event either to a view model method or to a context action (launching an external app
 * or opening a share URL). Screen keeps no data of its own: everything comes from the state and
 * every action leaves through a callback. It hosts a modal bottom sheet for sub-categories around
 * a scaffold whose top bar holds the search header and a chip row that collapses as the feed
 * scrolls. The body switches between error, loading, empty, recent-search and feed content
 * according to the search flags and the loaded statuses.
 */
package app.predictions6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme2.themedColor as themeColor
import com.torletor.app.features.discover.UiStateOrContent
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.PredictionSubCategory
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.AppDivider
import errors.ErrorView
import kotlinx.coroutines.launch
import app.support2.LocalIsLoading
import screens.BaseScreen
import app.predictions7.PredictionsFeed as PredictionStatusList
import app.predictions7.PredictionsRecentSearchesContent
import app.predictions2.PredictionFilterChipsRow
import predictionui.SearchHeader
import app.predictions2.SubCategorySelectionBottomSheet
import app.ui.components.TruthScaffold as TruthSocialScaffold
import theme.DividerDark
import theme.DividerLight
import theme.ScrimDark
import theme.ScrimLight
import theme.SheetDark
import theme.SheetLight
import utils.launchApp
import utils.openUrl
import kotlin.math.roundToInt

/**
 * Predictions tab: a search header with category chips above a refreshable list of
 * prediction statuses, plus a bottom sheet for picking a sub-category.
 */
object PredictionsScreen : BaseScreen() {

    /**
     * Bridges the view model and the stateless Screen, and reads the Android context once so the
     * yes, no and share callbacks can launch an app or open a URL.
     */
    @Composable
    fun Route(
        viewModel: PredictionsViewModel = hiltViewModel(),
    ) {
        // Each new value emitted by uiState recomposes Screen with the updated state.
        val ui by viewModel.uiState.collectAsState()
        val context = LocalContext.current

        // A blank affiliate URL, including an empty one, is turned into null before launching the
        // external app, so a blank string is never passed on as a link.
        Screen(
            uiState = ui,
            onSearchQueryChange = viewModel::onSearchQueryChange,
            onSearch = { query -> viewModel.onSearch(query) },
            onWalletClick = viewModel::onWalletClick,
            onCategorySelected = viewModel::onCategorySelected,
            onSubCategorySelected = viewModel::onSubCategorySelected,
            onSearchFocusChanged = viewModel::onSearchFocusChanged,
            onSearchDismissed = viewModel::onSearchDismissed,
            onDeleteRecentSearchItem = viewModel::deleteRecentSearchItem,
            onClearAllRecentSearches = viewModel::clearAllRecentSearches,
            onRecentSearchItemClicked = viewModel::onRecentSearchItemClicked,
            onYesClicked = { statusId, contractId, affiliateUrl ->
                launchApp(context, "com.og.app.android", if (affiliateUrl.isBlank()) null else affiliateUrl)
            },
            onNoClicked = { statusId, contractId, affiliateUrl ->
                launchApp(context, "com.og.app.android", if (affiliateUrl.isBlank()) null else affiliateUrl)
            },
            onRetry = viewModel::retry,
            onRefresh = viewModel::refresh,
            onReplyClicked = viewModel::handleReplyToPrediction,
            onDravaTiaClicked = viewModel::handleDravaTiaClicked,
            onWatchlistClicked = viewModel::handleWatchlistClicked,
            onShareClicked = { url -> openUrl(context, url) },
            onStatusClicked = viewModel::onStatusClicked,
            onGroupClicked = viewModel::onGroupClicked,
            onLoadMore = viewModel::loadMoreStatuses,
            onVisibleStatusIdsChanged = viewModel::onVisibleStatusIdsChanged,
        )
    }

    /**
     * Besides uiState and the callbacks, the only state kept here is remembered UI state: the feed
     * scroll position, the sheet state, the category shown in the sheet and the top app bar
     * offset.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(
        uiState: PredictionsUiState,
        onSearchQueryChange: (String) -> Unit,
        onSearch: suspend (String) -> Unit,
        onWalletClick: () -> Unit,
        onCategorySelected: (PredictionCategory?) -> Unit,
        onSubCategorySelected: (PredictionSubCategory) -> Unit,
        onSearchFocusChanged: (Boolean) -> Unit,
        onSearchDismissed: () -> Unit,
        onDeleteRecentSearchItem: (String) -> Unit,
        onClearAllRecentSearches: () -> Unit,
        onRecentSearchItemClicked: (String) -> Unit,
        onYesClicked: (statusId: String, contractId: String, affiliateUrl: String) -> Unit,
        onNoClicked: (statusId: String, contractId: String, affiliateUrl: String) -> Unit,
        onRetry: () -> Unit,
        onRefresh: () -> Unit,
        onReplyClicked: (String, String) -> Unit,
        onDravaTiaClicked: (statusId: String) -> Unit,
        onWatchlistClicked: (String) -> Unit,
        onShareClicked: (url: String) -> Unit,
        onStatusClicked: (PredictionStatus) -> Unit,
        onGroupClicked: (String, String, String) -> Unit,
        onLoadMore: () -> Unit,
        onVisibleStatusIdsChanged: (Set<String>) -> Unit = {},
    ) {
        // Remembered at this level rather than inside the feed branch, so the feed's scroll
        // position survives switching to recent searches and back.
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // Rejecting HalfExpanded in confirmValueChange, together with skipHalfExpanded, means the
        // sheet only ever settles at Hidden or Expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
            skipHalfExpanded = true,
        )

        // Set by the chip row just before the sheet is shown. While it is null, or has no
        // sub-categories, the sheet body renders nothing.
        var selectedCategoryForSheet by remember { mutableStateOf<PredictionCategory?>(null) }

        // Forget the category once the sheet has been hidden
        LaunchedEffect(sheetState.currentValue) {
            // The non-null check avoids a needless state write, because this effect reruns every
            // time the sheet settles at any value.
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden && selectedCategoryForSheet != null) {
                selectedCategoryForSheet = null
            }
        }

        val topAppBarState = rememberTopAppBarState()
        // The header collapses while the feed is scrolled up and comes back on any downward
        // scroll. This works through the nested scroll connection attached to the feed further
        // down.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
        // A focused search field or a submitted query each keep the header collapsed; only when
        // both are false does it expand.
        val isSearchActive = uiState.isSearchFocused || uiState.isSearchSubmitted

        // Collapse the header while searching and expand it again afterwards
        LaunchedEffect(isSearchActive) {
            if (isSearchActive) {
                // heightOffsetLimit holds the negative height of the chip row, written by the
                // custom layout below. Setting the offset to it hides the row completely.
                topAppBarState.heightOffset = topAppBarState.heightOffsetLimit
            } else {
                topAppBarState.heightOffset = 0f
            }
        }

        // Both scrim variants use 95% alpha; themeColor picks the light or dark value for the
        // current theme.
        val scrimColor = themeColor(ScrimLight.copy(alpha = 0.95f), ScrimDark.copy(alpha = 0.95f))
        val sheetBackgroundColor = themeColor(SheetLight, SheetDark)

        // The whole scaffold is the sheet layout's content, so the scrim covers the header and the
        // feed while the sheet is open.
        ModalBottomSheetLayout(
            sheetContent = {
                val subCategories = selectedCategoryForSheet?.subCategories
                if (!subCategories.isNullOrEmpty()) {
                    // onDismiss only hides the sheet. The effect above then resets the
                    // selected category once Hidden is reached.
                    SubCategorySelectionBottomSheet(
                        items = subCategories,
                        category = uiState.selectedSubCategory,
                        onSubCategorySelected = { subCategory -> onSubCategorySelected(subCategory) },
                        onDismiss = {
                            coroutineScope.launch { sheetState.hide() }
                        },
                    )
                }
            },
            sheetState = sheetState,
            sheetBackgroundColor = sheetBackgroundColor,
            scrimColor = scrimColor,
        ) {
            TruthSocialScaffold(
                topBar = {
                    Column {
                        // The arguments are positional, so their order must match SearchHeader's
                        // parameter list.
                        SearchHeader(
                            uiState.searchQuery,
                            onSearchQueryChange,
                            onSearch,
                            onWalletClick,
                            onSearchFocusChanged,
                            onSearchDismissed,
                            null,
                            uiState.isSearchFocused,
                        )

                        // Measures the chip row at its natural height but reports a height shrunk
                        // by the current offset. For a 48px row with an offset of -20, it reports
                        // 28px and places the row at y = -20. clipToBounds hides the top 20px, so
                        // the row appears to slide up under the search header.
                        Box(
                            Modifier
                                .clipToBounds()
                                .layout { measurable, constraints ->
                                    val placeable = measurable.measure(constraints)
                                    // The limit is the full row height, negated, so a collapse can
                                    // hide the row entirely and no further.
                                    val limit = -placeable.height.toFloat()
                                    // Writing only on change avoids a state write on every layout
                                    // pass, which would otherwise invalidate layout again each
                                    // time.
                                    if (topAppBarState.heightOffsetLimit != limit) {
                                        topAppBarState.heightOffsetLimit = limit
                                    }
                                    // heightOffset runs from the limit up to 0. coerceAtLeast
                                    // keeps rounding from producing a negative height when the row
                                    // is fully collapsed.
                                    val height = (placeable.height + topAppBarState.heightOffset)
                                        .roundToInt()
                                        .coerceAtLeast(0)
                                    layout(placeable.width, height) {
                                        // The y position is zero or negative, so the row's bottom
                                        // edge stays aligned with the box's bottom edge while it
                                        // collapses.
                                        placeable.place(0, height - placeable.height)
                                    }
                                },
                        ) {
                            // Plain chip taps go straight to onCategorySelected. Only the sheet
                            // request is handled locally, by remembering the category and
                            // animating the sheet open.
                            PredictionFilterChipsRow(
                                categories = uiState.categories,
                                category = uiState.selectedCategory,
                                subCategory = uiState.selectedSubCategory,
                                onCategorySelected = onCategorySelected,
                                // Opens the sub-category sheet for the given category
                                onShowSubCategorySheet = { category: PredictionCategory ->
                                    selectedCategoryForSheet = category
                                    coroutineScope.launch { sheetState.show() }
                                },
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            )
                        }

                        // Placed outside the collapsing box, so the divider stays visible even
                        // when the chip row is fully hidden.
                        AppDivider(color = themeColor(DividerLight, DividerDark))
                    }
                },
                bottomBar = {},
                content = { innerPadding ->
                    CompositionLocalProvider(LocalIsLoading provides uiState.isLoading) {
                        // Descendants can read uiState.isLoading through LocalIsLoading, while
                        // pull-to-refresh shows uiState.isRefreshing and reports gestures through
                        // onRefresh.
                        BoxWithRefresh(
                            refreshing = uiState.isRefreshing,
                            onRefresh = onRefresh,
                        ) {
                            // The empty check is skipped while the focused search lists recent
                            // searches, so they still appear when there are no statuses.
                            UiStateOrContent(
                                isError = uiState.hasError,
                                isEmpty = uiState.statuses.isEmpty() && !(uiState.isSearchFocused && !uiState.isSearchSubmitted),
                                errorState = {
                                    ErrorView(
                                        modifier = Modifier.padding(horizontal = 24.dp),
                                        onRetry = onRetry,
                                    )
                                },
                                isLoading = uiState.isLoading,
                                loadingState = ComposableSingletonsPredictionsScreenKt.loadingContent,
                                // Below the header, as the list's content is.
                                emptyState = { Box(Modifier.padding(innerPadding)) { ComposableSingletonsPredictionsScreenKt.emptyContent() } },
                            ) {
                                // Recent searches replace the feed only while the field is focused
                                // and no query has been submitted. This is the same condition that
                                // is excluded from the empty check above.
                                if (uiState.isSearchFocused && !uiState.isSearchSubmitted) {
                                    // Tapping an entry reports its query string through
                                    // onRecentSearchItemClicked; deleting one entry or clearing
                                    // them all goes through the other two callbacks.
                                    PredictionsRecentSearchesContent(
                                        uiState.recentSearches,
                                        innerPadding,
                                        { searchQuery -> onRecentSearchItemClicked(searchQuery) },
                                        onDeleteRecentSearchItem,
                                        onClearAllRecentSearches,
                                    )
                                } else {
                                    // Paging through onLoadMore is turned off while a submitted
                                    // search is shown, even if canLoadMore is true. The nested
                                    // scroll modifier ties this list's scrolling to the collapsing
                                    // header. A contract without an affiliate URL is reported with
                                    // an empty string, which Route then treats as blank.
                                    PredictionStatusList(
                                        uiState.statuses,
                                        listState,
                                        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                                        innerPadding,
                                        uiState.watchlistIds,
                                        uiState.canLoadMore && !uiState.isSearchSubmitted,
                                        { statusId: String, contract: PredictionContract ->
                                            onYesClicked(statusId, contract.id, contract.affiliateUrl ?: "")
                                        },
                                        { statusId: String, contract: PredictionContract ->
                                            onNoClicked(statusId, contract.id, contract.affiliateUrl ?: "")
                                        },
                                        onReplyClicked,
                                        onDravaTiaClicked,
                                        onWatchlistClicked,
                                        onShareClicked,
                                        onStatusClicked,
                                        onGroupClicked,
                                        onLoadMore,
                                        onVisibleStatusIdsChanged,
                                    )
                                }
                            }
                        }
                    }
                },
            )
        }
    }
}

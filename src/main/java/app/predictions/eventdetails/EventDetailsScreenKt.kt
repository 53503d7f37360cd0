/*
 * Shows a prediction event's details and connects them to a view model. Route collects the view
 * model's UI state with lifecycle awareness, sends the view model's navigation events to the
 * navigator, and binds each callback to a view model method or to a local action: opening another
 * app, a URL, or the market details destination. Screen holds no screen data of its own. It
 * chooses one of three bodies from uiState, checking the error first, then loading, then the
 * refreshable content. Screen does keep some short-lived UI state: a message pair, the selected id
 * and the set of expanded groups.
 */
package app.predictions.eventdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.n0_2
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import colors.Palette
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import destinations.ComposerDestinations
import destinations.Destinations
import eventmodels.ChartPeriod
import eventmodels.CommentItem
import eventmodels.DetailsTab
import eventmodels.NewsArticle
import eventmodels.OrderSide
import eventmodels.OutcomeItem
import eventmodels.PriceHistoryRange
import eventmodels.RelatedMarket
import eventmodels.ReportReason
import eventmodels.RuleSection
import eventmodels.SortOption
import app.ui.TruthFab
import icons.IconRes
import links.openApp
import links.openUrl
import locals.LocalNavigator
import market.MarketContract
import messages.MessageHost
import scaffold.TruthScaffold
import screens.BaseScreen
import share.ShareChannel
import theme.themedColor

/**
 * Both composables belong to this BaseScreen object. Every callback on Screen has a no-op default,
 * so Screen can be called with only a UI state.
 */
object EventDetailsScreen : BaseScreen() {

    /**
     * Entry point that gets its view model through Hilt. Route reads the navigator and the Android
     * context once per composition, and the click lambdas below capture them.
     */
    @Composable
    fun Route(viewModel: EventDetailsViewModel = hiltViewModel()) {
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Keying the effect on Unit starts the collection once, when Route enters composition.
        // Recomposition does not restart it, so navigation events are never collected twice. Each
        // destination is passed to navigate with a null second argument.
        LaunchedEffect(Unit) {
            viewModel.navigationEvents.collect { destination ->
                navigator.navigate(destination, null)
            }
        }
        // Buy yes and buy no behave the same way here: each passes its link to openApp with the
        // same package name. Every other callback forwards straight to the view model or to a
        // local navigation or URL action.
        Screen(
            uiState = uiState,
            onPageChanged = viewModel::onPageChanged,
            onContractClick = viewModel::onContractClick,
            onBuyYesClick = { contractId, link ->
                openApp(context, "com.og.app.android", link)
            },
            onBuyNoClick = { contractId, link ->
                openApp(context, "com.og.app.android", link)
            },
            onLoadMore = viewModel::onLoadMore,
            onRetry = viewModel::onRetry,
            onRefresh = viewModel::onRefresh,
            highlightedContractId = viewModel.highlightedContractId,
            onShare = viewModel::onShare,
            onFollowClick = viewModel::onFollowClick,
            onChartPeriodSelected = viewModel::onChartPeriodSelected,
            onTabSelected = viewModel::onTabSelected,
            onOutcomeClick = viewModel::onOutcomeClick,
            onSortSelected = viewModel::onSortSelected,
            onCommentClick = viewModel::onCommentClick,
            onReport = viewModel::onReport,
            onOrderSideSelected = viewModel::onOrderSideSelected,
            onRelatedMarketClick = viewModel::onRelatedMarketClick,
            onPriceRangeSelected = viewModel::onPriceRangeSelected,
            onNewsClick = viewModel::onNewsClick,
            onRuleSectionToggle = viewModel::onRuleSectionToggle,
            onLinkClick = viewModel::onLinkClick,
            onHashtagClick = viewModel::onHashtagClick,
            marketSlug = viewModel.marketSlug,
            onInfoClick = { viewModel.setInfoVisible(true) },
            onNotificationsClick = viewModel::onNotificationsClick,
            onViewMarketClick = {
                val slug = viewModel.marketSlug
                if (slug != null) {
                    // The slug is read from the view model when the tap happens, not when the
                    // screen composes. A null slug makes the tap do nothing, so no destination is
                    // pushed without a slug.
                    navigator.navigate(Destinations.Markets.Details(slug), null)
                }
            },
            onRulesClick = { openUrl(context, uiState.rulesUrl) },
        )
    }

    /**
     * Stateless body used by Route. It takes all behaviour as callbacks and renders error, loading
     * or content from uiState. Passing an empty highlightedContractId and a null marketSlug is
     * allowed by the defaults.
     */
    @Composable
    fun Screen(
        uiState: EventDetailsUiState,
        onPageChanged: (Int) -> Unit = {},
        onContractClick: (MarketContract) -> Unit = {},
        onBuyYesClick: (String, String?) -> Unit = { _, _ -> },
        onBuyNoClick: (String, String?) -> Unit = { _, _ -> },
        onLoadMore: () -> Unit = {},
        onRetry: () -> Unit = {},
        onRefresh: () -> Unit = {},
        highlightedContractId: String = "",
        onShare: (ShareChannel, String) -> Unit = { _, _ -> },
        onFollowClick: () -> Unit = {},
        onChartPeriodSelected: (ChartPeriod) -> Unit = {},
        onTabSelected: (DetailsTab) -> Unit = {},
        onOutcomeClick: (OutcomeItem) -> Unit = {},
        onSortSelected: (SortOption) -> Unit = {},
        onCommentClick: (CommentItem) -> Unit = {},
        onReport: (ReportReason) -> Unit = {},
        onOrderSideSelected: (OrderSide) -> Unit = {},
        onRelatedMarketClick: (RelatedMarket) -> Unit = {},
        onPriceRangeSelected: (PriceHistoryRange) -> Unit = {},
        onNewsClick: (NewsArticle) -> Unit = {},
        onRuleSectionToggle: (RuleSection) -> Unit = {},
        onLinkClick: (String) -> Unit = {},
        onHashtagClick: (String) -> Unit = {},
        marketSlug: String? = null,
        onInfoClick: () -> Unit = {},
        onNotificationsClick: () -> Unit = {},
        onViewMarketClick: () -> Unit = {},
        onRulesClick: () -> Unit = {},
    ) {
        // This pair is remembered across recompositions and handed to MessageHost.
        // EventDetailsContent sets it through the lambda passed further down. The dismiss lambda
        // resets it to null, so MessageHost gets null whenever no message is pending.
        var message by remember { mutableStateOf<Pair<String, String>?>(null) }
        MessageHost.Content({ message = null }, message)
        // The navigator is read here because the top bar menu and the floating button both
        // navigate directly, without going through a callback.
        val navigator = LocalNavigator.current
        // The floating button opens the composer with marketSlug as the initial text and attaches
        // the event's prediction id. A null slug or prediction id is passed through unchanged.
        TruthScaffold(
            topBar = {
                TruthTopAppBar(
                    title = { Text(text = "Prediction") },
                    // The menu action is only available once the event id is known
                    actions = if (uiState.eventId != null) {
                        {
                            // The button builds the menu destination from the current
                            // uiState.eventId when it is clicked.
                            IconButton(
                                onClick = {
                                    navigator.navigate(Destinations.Predictions.EventMenu(uiState.eventId), null)
                                },
                            ) {
                                Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                            }
                        }
                    } else {
                        // A null actions slot lets the app bar render with no trailing actions
                        // until an event id arrives.
                        null
                    },
                    centerTitle = false,
                    showDivider = true,
                )
            },
            floatingActionButton = {
                TruthFab(
                    iconRes = IconRes.compose,
                    onClick = {
                        navigator.navigate(
                            ComposerDestinations.ComposeTruth(
                                text = marketSlug,
                                attachPrediction = true,
                                predictionId = uiState.predictionId,
                            ),
                            null,
                        )
                    },
                )
            },
        ) { paddingValues ->
            if (uiState.errorMessageRes != null) {
                // The error check comes before the loading check, so a state that has both an
                // error resource and isLoading set shows the error branch. The message text is
                // resolved from the string resource id, and retrying calls onRetry.
                n0_2.f(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(horizontal = 24.dp),
                    message = stringResource(uiState.errorMessageRes),
                    onRetry = onRetry,
                )
            } else if (uiState.isLoading) {
                // First-load placeholder: a full-size box painted with the light or dark surface
                // colour, with a centred spinner.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .background(themedColor(Palette.surfaceLight, Palette.surfaceDark)),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // These two values are remembered inside the content branch, so they exist only
                // while that branch is composed. Switching to the loading or error branch and back
                // resets them to null and to an empty set.
                var selectedId by remember { mutableStateOf<String?>(null) }
                // Each toggle replaces the set with a new immutable set. Assigning a new value is
                // what triggers recomposition, so changing the set in place would not.
                var expandedGroups by remember { mutableStateOf(emptySet<String>()) }
                // Pull-to-refresh is driven by isRefreshing, which is separate from isLoading.
                // During a refresh the content stays on screen and the spinner does not replace
                // it.
                BoxWithRefresh(
                    isRefreshing = uiState.isRefreshing,
                    onRefresh = onRefresh,
                    contentPadding = paddingValues,
                ) {
                    // Arguments are passed by position, so their order must match
                    // EventDetailsContent's parameter list exactly. Adding a parameter there
                    // shifts every later argument. The content also gets paddingValues directly,
                    // alongside the contentPadding given to BoxWithRefresh.
                    EventDetailsContent(
                        uiState,
                        paddingValues,
                        selectedId,
                        { selectedId = it },
                        expandedGroups,
                        // Tapping a group collapses it when expanded, otherwise expands it
                        { group: String ->
                            expandedGroups = if (expandedGroups.contains(group)) {
                                // For example, with {"a", "b"} expanded, tapping "a" leaves {"b"}.
                                expandedGroups - group
                            } else {
                                // For example, with {"a", "b"} expanded, tapping "c" gives {"a",
                                // "b", "c"}. Tapping a group that is already present never adds a
                                // duplicate, because this branch only runs when the group is
                                // absent.
                                expandedGroups + group
                            }
                        },
                        onPageChanged,
                        onContractClick,
                        onBuyYesClick,
                        onBuyNoClick,
                        onLoadMore,
                        highlightedContractId,
                        onShare,
                        onFollowClick,
                        { newMessage: Pair<String, String> -> message = newMessage },
                        onChartPeriodSelected,
                        onTabSelected,
                        onOutcomeClick,
                        onSortSelected,
                        onCommentClick,
                        onReport,
                        onOrderSideSelected,
                        onRelatedMarketClick,
                        onPriceRangeSelected,
                        onNewsClick,
                        onRuleSectionToggle,
                        onLinkClick,
                        onHashtagClick,
                        onInfoClick,
                        onNotificationsClick,
                        onViewMarketClick,
                        onRulesClick,
                    )
                }
            }
        }
    }
}

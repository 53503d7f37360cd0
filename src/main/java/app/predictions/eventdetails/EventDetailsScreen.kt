/*
 * Shows one prediction market event: a header, a price chart with period buttons, a row per
 * contract with a buy button for each side, a list of dated rows, and the event's conversation as
 * truth cards. Screen wires the view model in: it collects uiState, starts the coroutine that
 * reacts to the view model's events with the navigator, and maps each user action to a view model
 * handler. ScreenContent draws only from the state it is given and picks the error view, the
 * first-load spinner or the full list. The list's scroll state also drives paging of the
 * conversation.
 */
package app.predictions.eventdetails

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.chart.ChartSeries
import app.predictions2.TimePeriod
import app.ui.scaffold.TorleTorScaffold
import app.feed.items.TruthStatusState
import app.navigation.routes.TruthDetailsDestination
import app.timeline.components.renderTruthStatus
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.StatusOverflowRoute
import com.torletor.core.ui.timeline.presentation.TimelineType
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.timeline.intent.TruthIntent
import androidx.compose.foundation.lazy.rememberLazyListState
import paging.OnBottomReached
import infobar.InfoBarHost
import com.torletor.core.data.models.predictions.PredictionContract
import locals.LocalNavHandler

/**
 * A prediction market's event (route predictions_event_details/{eventId}, from a market card of
 * the predictions tab): its title and state, the dates that matter, the price chart over the
 * chosen period, and its contracts with the price of each side; a side's button starts an order.
 * Under them, its conversation: the replies to the market, each opening its thread.
 */
object EventDetailsScreen {

    /**
     * The LaunchedEffect is keyed on the view model, so the collector starts when the screen
     * enters composition, is cancelled when it leaves, and restarts only for a different view
     * model; it is invoked with the effect's coroutine scope.
     */
    @Composable
    fun Screen(viewModel: EventDetailsViewModel = hiltViewModel()) {
        val navHandler = LocalNavHandler.current
        val uiState by viewModel.uiState.collectAsState()
        LaunchedEffect(viewModel) { CollectEventsCoroutine(viewModel, navHandler)(this) }
        // A buy goes to the view model rather than straight to navigation; the step that follows
        // reaches the navigator through the collector started above.
        ScreenContent(
            uiState = uiState,
            onBack = { navHandler.navigateUp() },
            onRetry = RetryAction(viewModel),
            onTimePeriodSelected = TimePeriodSelectedHandler(viewModel),
            onBuyClicked = viewModel::onBuyClicked,
            onTruthClicked = { navHandler.navigate(TruthDetailsDestination.TruthDetailsRoute(it.status.id), null) },
            onLike = LikeIntentHandler(viewModel),
            onReply = ReplyIntentHandler(viewModel),
            onBookmark = BookmarkIntentHandler(viewModel),
            onUpvote = UpvoteIntentHandler(viewModel),
            onDownvote = DownvoteIntentHandler(viewModel),
            onVotePoll = VotePollIntentHandler(viewModel),
            onLoadMore = LoadMoreConversationsAction(viewModel),
        )
    }

    /**
     * Every callback defaults to a no-op, so a caller can pass just the state; the retruth and
     * overflow actions bypass these callbacks and navigate through LocalNavHandler directly.
     */
    @Composable
    fun ScreenContent(
        uiState: EventDetailsUiState,
        onBack: () -> Unit = {},
        onRetry: () -> Unit = {},
        onTimePeriodSelected: (TimePeriod) -> Unit = {},
        onBuyClicked: (contractId: String, side: String) -> Unit = { _, _ -> },
        onTruthClicked: (TruthStatusState) -> Unit = {},
        onLike: (TruthIntent.Like) -> Unit = {},
        onReply: (TruthIntent.Reply) -> Unit = {},
        onBookmark: (TruthIntent.Bookmark) -> Unit = {},
        onUpvote: (TruthIntent.Upvote) -> Unit = {},
        onDownvote: (TruthIntent.Downvote) -> Unit = {},
        onVotePoll: (TruthIntent.VotePoll) -> Unit = {},
        onLoadMore: () -> Unit = {},
    ) {
        // One list state serves both the LazyColumn and OnBottomReached below, so paging watches
        // the same list the user scrolls.
        val listState = rememberLazyListState()
        val navHandler = LocalNavHandler.current
        TorleTorScaffold(
            title = { Text(stringResource(R.string.event_details_title)) },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) } },
            isRefreshing = uiState.isRefreshing,
            // The app's messages (a refusal says why) show over this screen.
            snackbarHost = { InfoBarHost() },
        ) { padding ->
            val errorResId = uiState.errorResId
            when {
                // The error is checked first, so it replaces the spinner even while loading.
                errorResId != null -> Column(
                    Modifier.fillMaxSize().padding(padding).padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(errorResId))
                    // Retry only calls back; this branch keeps showing until the view model clears
                    // errorResId.
                    TextButton(onClick = onRetry) { Text(stringResource(R.string.predictions_retry)) }
                }
                // The spinner shows only on a first load. Once a title is present, a reload keeps
                // the list up and only the scaffold's refresh indicator shows it. For example,
                // isLoading true with eventTitle "Election" goes to the list.
                uiState.isLoading && uiState.eventTitle.isEmpty() -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                else -> LazyColumn(Modifier.fillMaxSize().padding(padding).testTag("event_details"), listState) {
                    item(key = "header") {
                        Column(Modifier.fillMaxWidth().padding(16.dp)) {
                            uiState.groupName?.let { Text(it) }
                            Text(uiState.eventTitle)
                            // Blank parts are dropped before joining, so a status "Open" with an
                            // empty total gives "Open" alone, and with both present it gives "Open
                            // · 1200".
                            Text(listOf(uiState.contractStatus, uiState.totalValue).filter { it.isNotBlank() }.joinToString(" · "))
                        }
                    }
                    item(key = "chart") {
                        PriceChart(uiState.timeSeriesData)
                        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                            // The selected period's button is disabled, so picking the current
                            // period again sends nothing.
                            uiState.timePeriods.forEach { period ->
                                TextButton(onClick = { onTimePeriodSelected(period) }, enabled = period != uiState.selectedTimePeriod) {
                                    Text(period.label)
                                }
                            }
                        }
                    }
                    // Keys are prefixed by kind ("c", "t", "s"), so a contract, a dated row and a
                    // truth whose key text is the same still get distinct keys in the one
                    // LazyColumn.
                    items(uiState.contracts, key = { "c" + it.id }) { contract ->
                        ContractRow(contract, onBuyClicked)
                        Divider()
                    }
                    // Each dated row puts its title on the left, taking the spare width, and its
                    // subtitle at the end.
                    items(uiState.timelineItems, key = { "t" + it.title }) { row ->
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                            Text(row.title, Modifier.weight(1f))
                            Text(row.subtitle)
                        }
                    }
                    // The conversation: the market's replies (the view model's timeline of them).
                    item(key = "conversations") {
                        Divider()
                        Text(stringResource(R.string.sytato_conversations), Modifier.fillMaxWidth().padding(16.dp))
                        // While the conversation loads, the spinner sits under the heading, and
                        // the rows already loaded stay below it.
                        if (uiState.conversationsLoadingState == LoadingState.LOADING) {
                            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                        }
                    }
                    // Only TruthStatusState items are drawn; any other kind of item in
                    // conversationFeedItems is skipped.
                    items(uiState.conversationFeedItems.filterIsInstance<TruthStatusState>(), key = { "s" + it.status.id }) { truth ->
                        // The truth card of the feed: a tap opens the thread, ReTruth the retruth sheet,
                        // its menu the truth's overflow menu.
                        renderTruthStatus(
                            truth,
                            onDetailAction = onTruthClicked,
                            onReplyIntent = onReply,
                            onLikeIntent = onLike,
                            onBookmarkIntent = onBookmark,
                            onUpvoteIntent = onUpvote,
                            onDownvoteIntent = onDownvote,
                            onReTruthClicked = { navHandler.navigate(DravatiaMenuSheet.DravatiaMenuSheetRoute(it.id), null) },
                            onVotePoll = onVotePoll,
                            onMoreClicked = {
                                navHandler.navigate(StatusOverflowRoute.StatusOverflowInstance(it.id, "timeline_screen", timelineType = TimelineType.PREDICTIONS), null)
                            },
                        )
                    }
                }
            }
        }
        // This is called after the scaffold, outside the list, with the same list state that the
        // LazyColumn scrolls, and the caller's onLoadMore action.
        OnBottomReached(listState, 3, onLoadMore)
    }

    /**
     * Each side's button passes the contract id and the literal side string "yes" or "no" to
     * onBuyClicked.
     */
    @Composable
    private fun ContractRow(contract: PredictionContract, onBuyClicked: (String, String) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(contract.title, Modifier.weight(1f))
            Button(onClick = { onBuyClicked(contract.id, "yes") }) {
                // cents turns the side's price string into whole cents, rounding half up: "0.35"
                // gives "35¢", "0.355" gives "36¢", and a null or non-numeric price gives "–".
                Text(stringResource(R.string.predictions_buy_yes, cents(contract.yes)))
            }
            OutlinedButton(onClick = { onBuyClicked(contract.id, "no") }, modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.predictions_buy_no, cents(contract.no)))
            }
        }
    }

    /** The series as lines over time, prices 0..1 bottom to top, each in its colour for the theme. */
    @Composable
    private fun PriceChart(series: List<ChartSeries>) {
        // This is read outside the Canvas because isSystemInDarkTheme is composable and the draw
        // block is not.
        val dark = isSystemInDarkTheme()
        Canvas(Modifier.fillMaxWidth().height(160.dp).padding(16.dp).testTag("event_details_chart")) {
            // The x range is taken over all series together, so every line shares one time axis.
            val points = series.flatMap { it.data }
            if (points.isEmpty()) return@Canvas
            val minX = points.minOf { it.x }
            // For example, points at x 1000 and 5000 give spanX 4000, so x 3000 lands at half the
            // width. A price y of 0.25 lands three quarters of the way down, since y runs from 0
            // at the bottom to 1 at the top. When every point has the same x, the span is held at
            // 1, which avoids dividing by zero and puts them all at the left edge.
            val spanX = (points.maxOf { it.x } - minX).coerceAtLeast(1L).toFloat()
            series.forEach { s ->
                val color = if (dark) s.colorPair.dark else s.colorPair.light
                // A price known at one moment only is a flat line at that price.
                s.data.singleOrNull()?.let { p ->
                    drawLine(color, Offset(0f, (1f - p.y) * size.height), Offset(size.width, (1f - p.y) * size.height), strokeWidth = 2.dp.toPx())
                }
                // Consecutive points are joined pairwise; a series with one point yields no pairs,
                // so only its flat line above is drawn.
                s.data.zipWithNext().forEach { (a, b) ->
                    drawLine(
                        color,
                        Offset((a.x - minX) / spanX * size.width, (1f - a.y) * size.height),
                        Offset((b.x - minX) / spanX * size.width, (1f - b.y) * size.height),
                        strokeWidth = 2.dp.toPx(),
                    )
                }
            }
        }
    }

    /** "0.35" as "35¢". */
    private fun cents(price: String?): String =
        price?.toBigDecimalOrNull()?.movePointRight(2)?.setScale(0, java.math.RoundingMode.HALF_UP)?.toPlainString()?.plus("¢") ?: "–"
}

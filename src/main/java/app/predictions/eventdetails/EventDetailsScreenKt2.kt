/*
 * Builds the prediction event details sheet for when trading is off: one lazy feed of posts,
 * headed by the event summary, the contract groups and a conversations status block.
 * TradingDisabledContent derives loading flags and a header item count from EventDetailsUiState.
 * It builds a remembered header lambda that runs eventDetailsHeaderItems and then appends the
 * conversations item, and passes both to PredictionTruthsFeed. Contracts are grouped by name or
 * slug into a TreeMap, and each group becomes one keyed lazy item showing at most three rows until
 * ShowMoreToggle expands it. Expansion state and every click handler belong to the caller and
 * arrive as parameters.
 */
package app.predictions.eventdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.core.R as CoreR
import app.chat.model.AdContext
import app.core.models.MediaAttachment
import app.core.settings.rememberAutoplayEnabled
import app.core.state.isError
import app.core.state.isIdle
import app.core.state.isLoading
import app.core.time.EventDeadline
import app.media.LocalMediaManager
import app.media.MediaViewerLauncher
import app.navigation.PredictionRoutes
import app.navigation.sheet
import app.predictions.chart.ChartColors
import app.predictions.chart.ChartSeries
import app.predictions.chart.DataPoint
import app.predictions.colors.contractColor
import app.predictions.components.AboutSection
import app.predictions.components.ContractRow
import app.predictions.components.ConversationsHeader
import app.predictions.components.EventHeader
import app.predictions.components.MarketInfoDetails
import app.predictions.components.MarketInfoSummary
import app.predictions.components.PriceChart
import app.predictions2.TimePeriod
import app.predictions.feed.PredictionTruthsFeed
import app.predictions.sports.EventCardStyle
import app.predictions.sports.SportsEventCard
import buttons.ButtonStyle
import buttons.PrimaryButton
import app.ui.icons.ClockIcon
import app.ui.images.EventImage
import app.ui.lazy.LoadMoreEffect
import app.ui.loading.LoadingIndicator
import app.ui.theme.Accent
import app.ui.theme.Palette
import app.ui.theme.bodyStyle
import app.ui.theme.captionStyle
import app.ui.theme.isDarkTheme
import app.ui.theme.linkStyle
import app.ui.theme.subtitleStyle
import app.ui.theme.themedColor
import app.ui.theme.titleStyle
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.ui.common.components.basic.AppDivider
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import java.util.TreeMap

/**
 * Two fixed contracts; in each, the fourth and fifth values sum to one (0.64 + 0.36 and 0.18 +
 * 0.82), and the last value is that fourth value written as a percent string.
 */
val predictionContracts: List<PredictionContract> = listOf(
    PredictionContract("1", "Donald J. Trump", "1", "0.64", "0.36", "active", "64%"),
    PredictionContract("2", "Hillary Clinton", "1", "0.18", "0.82", "active", "18%"),
)

/**
 * Six periods, each pairing a key with its label; only the first pair differs, and only by letter
 * case.
 */
val timePeriods: List<TimePeriod> = listOf(
    TimePeriod("all", "All"),
    TimePeriod("1h", "1h"),
    TimePeriod("6h", "6h"),
    TimePeriod("1d", "1d"),
    TimePeriod("1w", "1w"),
    TimePeriod("1m", "1m"),
)

/**
 * Three label and value rows whose values are already formatted text, so nothing here parses or
 * localizes them.
 */
val marketTimeline: List<TimelineItem> = listOf(
    TimelineItem("Opens", "January 15, 2026 at 9:00 AM"),
    TimelineItem("Closes", "November 3, 2028 at 8:00 PM"),
    TimelineItem("Payout issued", "24 hours after results"),
)

/**
 * Every chart list uses the same four timestamps, each 86400 after the one before, so all series
 * share one x axis; each series carries its own pair of colors.
 */
val presidentialOdds: List<ChartSeries> = listOf(
    ChartSeries(
        "Trump",
        ChartColors(Color(4283215696L), Color(4286695300L)),
        listOf(DataPoint(1706400000L, 0.58f), DataPoint(1706486400L, 0.6f), DataPoint(1706572800L, 0.62f), DataPoint(1706659200L, 0.64f)),
    ),
    ChartSeries(
        "Clinton",
        ChartColors(Color(4280391411L), Color(4284790262L)),
        listOf(DataPoint(1706400000L, 0.22f), DataPoint(1706486400L, 0.2f), DataPoint(1706572800L, 0.19f), DataPoint(1706659200L, 0.18f)),
    ),
)

/**
 * Unlike the other chart lists, each series here passes the same color twice to ChartColors, and
 * the two series sum to one at every point (0.52 + 0.48, 0.54 + 0.46 and so on).
 */
val superBowlOdds: List<ChartSeries> = listOf(
    ChartSeries(
        "Chiefs",
        ChartColors(Color(4293072951L), Color(4293072951L)),
        listOf(DataPoint(1706400000L, 0.52f), DataPoint(1706486400L, 0.54f), DataPoint(1706572800L, 0.53f), DataPoint(1706659200L, 0.55f)),
    ),
    ChartSeries(
        "49ers",
        ChartColors(Color(4289331200L), Color(4289331200L)),
        listOf(DataPoint(1706400000L, 0.48f), DataPoint(1706486400L, 0.46f), DataPoint(1706572800L, 0.47f), DataPoint(1706659200L, 0.45f)),
    ),
)

/**
 * Reuses the two color pairs of presidentialOdds in the same order; the two series again sum to
 * one at every point, for example 0.51 + 0.49.
 */
val tennisOdds: List<ChartSeries> = listOf(
    ChartSeries(
        "Alcaraz",
        ChartColors(Color(4283215696L), Color(4286695300L)),
        listOf(DataPoint(1706400000L, 0.5f), DataPoint(1706486400L, 0.51f), DataPoint(1706572800L, 0.53f), DataPoint(1706659200L, 0.52f)),
    ),
    ChartSeries(
        "Sinner",
        ChartColors(Color(4280391411L), Color(4284790262L)),
        listOf(DataPoint(1706400000L, 0.5f), DataPoint(1706486400L, 0.49f), DataPoint(1706572800L, 0.47f), DataPoint(1706659200L, 0.48f)),
    ),
)

/**
 * Same color pairs as above, but these two series do not sum to one: the first point gives 0.3 +
 * 0.25 = 0.55.
 */
val golfOdds: List<ChartSeries> = listOf(
    ChartSeries(
        "Scheffler",
        ChartColors(Color(4283215696L), Color(4286695300L)),
        listOf(DataPoint(1706400000L, 0.3f), DataPoint(1706486400L, 0.32f), DataPoint(1706572800L, 0.34f), DataPoint(1706659200L, 0.35f)),
    ),
    ChartSeries(
        "McIlroy",
        ChartColors(Color(4280391411L), Color(4284790262L)),
        listOf(DataPoint(1706400000L, 0.25f), DataPoint(1706486400L, 0.24f), DataPoint(1706572800L, 0.22f), DataPoint(1706659200L, 0.2f)),
    ),
)

/**
 * Same color pairs again; the series are complementary at each point, for example 0.57 + 0.43.
 */
val ufcOdds: List<ChartSeries> = listOf(
    ChartSeries(
        "Pereira",
        ChartColors(Color(4283215696L), Color(4286695300L)),
        listOf(DataPoint(1706400000L, 0.55f), DataPoint(1706486400L, 0.57f), DataPoint(1706572800L, 0.59f), DataPoint(1706659200L, 0.6f)),
    ),
    ChartSeries(
        "Adesanya",
        ChartColors(Color(4280391411L), Color(4284790262L)),
        listOf(DataPoint(1706400000L, 0.45f), DataPoint(1706486400L, 0.43f), DataPoint(1706572800L, 0.41f), DataPoint(1706659200L, 0.4f)),
    ),
)

/**
 * Registers the EventDetails route as a sheet destination whose content is EventDetailsScreen,
 * called with no arguments, so the route passes nothing to it here.
 */
fun NavGraphBuilder.configureSheet() {
    sheet(PredictionRoutes.EventDetails, content = { EventDetailsScreen() })
}

/**
 * Holds no state of its own: the expanded contract, the expanded groups and every click arrive
 * from the caller. The function only wires them into the header builder and the feed, and the feed
 * owns the scrolling list.
 */
@Composable
private fun TradingDisabledContent(
    uiState: EventDetailsUiState,
    contentPadding: PaddingValues,
    expandedContractId: String?,
    onExpandedContractIdChanged: (String?) -> Unit,
    expandedGroups: Set<String>,
    onToggleGroup: (String) -> Unit,
    onTimePeriodSelected: (String) -> Unit,
    onBuyYesClicked: (String, String?) -> Unit,
    onBuyNoClicked: (String, String?) -> Unit,
    currentAccountId: String,
    onTruthClick: (String, String) -> Unit,
    onRefresh: () -> Unit,
    onProfileClick: (String) -> Unit,
    onReplyClick: (String) -> Unit,
    onDravatiaClick: (String) -> Unit,
    onQuoteClick: (String) -> Unit,
    onLikeClick: (String) -> Unit,
    onShareClick: (String) -> Unit,
    onBookmarkClick: (String) -> Unit,
    onMoreClick: (String) -> Unit,
    onHashtagClick: (String) -> Unit,
    onMentionClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onPollVote: (String) -> Unit,
    onTranslateClick: (String) -> Unit,
    onReportClick: (String) -> Unit,
    onRetryConversations: () -> Unit,
    onLoadMore: () -> Unit,
    onConversationsHeaderClick: () -> Unit,
    onConversationsActionClick: () -> Unit,
) {
    val mediaManager = LocalMediaManager.current
    val context = LocalContext.current
    // One list state is shared by the feed and LoadMoreEffect, so the load-more check watches the
    // same scroll position the feed scrolls.
    val listState = rememberLazyListState()
    val hasNoTruths = uiState.truths.isEmpty()
    val hasTruths = !hasNoTruths
    // Still loading, or nothing loaded yet and no truths to show.
    val isLoadingTruths = uiState.truthsLoadState.isLoading() ||
        (hasNoTruths && uiState.truthsLoadState.isIdle())
    // With two contract groups this is 3 + 1 = 4. The feed receives it as headerItemCount
    // alongside headerContent.
    val headerItemCount = countContractGroups(uiState.contracts) + 1
    val truths = uiState.truths
    val autoplayEnabled = rememberAutoplayEnabled()
    // Padding is applied before the background, so the background fills only the area inside
    // contentPadding and leaves the padding unpainted.
    val modifier = Modifier
        .fillMaxSize()
        .padding(contentPadding)
        .background(themedColor(Palette.White, Palette.Black), RectangleShape)
    // Keyed on context and mediaManager, so the feed keeps getting the same lambda instance across
    // recompositions until one of those changes.
    val onMediaClick: (String, List<MediaAttachment>, Int, AdContext) -> Unit = remember(context, mediaManager) {
        { status, media, index, adContext ->
            MediaViewerLauncher.launch(context, mediaManager, status, media, index, adContext)
        }
    }
    // The keys list every value the header lambda reads, so any change to uiState, expansion state
    // or these callbacks builds a new lambda; a value read inside but left out of the keys would
    // leave the header stale. Feed-only callbacks such as onLoadMore are not read here and are not
    // keys.
    val headerContent: LazyListScope.() -> Unit = remember(
        uiState,
        expandedContractId,
        onExpandedContractIdChanged,
        expandedGroups,
        onToggleGroup,
        onTimePeriodSelected,
        onBuyYesClicked,
        onBuyNoClicked,
        onConversationsHeaderClick,
        onConversationsActionClick,
        isLoadingTruths,
        onRetryConversations,
        hasTruths,
    ) {
        {
            // tradingEnabled is left at its default here, so contract rows are built by the branch
            // that wires only the Yes click.
            eventDetailsHeaderItems(
                uiState,
                expandedContractId,
                onExpandedContractIdChanged,
                expandedGroups,
                onToggleGroup,
                onTimePeriodSelected,
                onBuyYesClicked = onBuyYesClicked,
                onBuyNoClicked = onBuyNoClicked,
            )
            // Appended after the group items, this is the last item counted by headerItemCount.
            // Loading wins over error and error wins over empty; when truths exist, only the
            // header and divider appear, and the posts follow as feed items.
            item {
                Column {
                    ConversationsHeader(uiState.conversationsHeader, onConversationsHeaderClick, onConversationsActionClick, null)
                    AppDivider()
                    if (isLoadingTruths) {
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 48.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            LoadingIndicator(stringResource(CoreR.string.loading))
                        }
                    } else if (uiState.truthsLoadState.isError()) {
                        ConversationsInlineError(onRetryConversations)
                    } else if (!hasTruths) {
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            Text(
                                text = stringResource(2131887370),
                                modifier = Modifier.fillMaxWidth(),
                                color = themedColor(Palette.GrayDark, Palette.Gray),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyStyle,
                            )
                        }
                    }
                }
            }
        }
    }
    // contentPadding already reaches the feed through modifier, so the feed's own padding is zero;
    // hasContent mirrors hasTruths, matching the header's empty check.
    PredictionTruthsFeed(
        truths,
        PaddingValues(0.dp),
        emptyMap(),
        listState,
        currentAccountId,
        onMediaClick,
        onTruthClick,
        onRefresh,
        autoplayEnabled,
        onProfileClick,
        modifier,
        hasContent = hasTruths,
        screenName = "PredictionEventDetails",
        onReplyClick = onReplyClick,
        onDravatiaClick = onDravatiaClick,
        onQuoteClick = onQuoteClick,
        onLikeClick = onLikeClick,
        onShareClick = onShareClick,
        onBookmarkClick = onBookmarkClick,
        onMoreClick = onMoreClick,
        onHashtagClick = onHashtagClick,
        onMentionClick = onMentionClick,
        onLinkClick = onLinkClick,
        onPollVote = onPollVote,
        onTranslateClick = onTranslateClick,
        onReportClick = onReportClick,
        headerContent = headerContent,
        headerItemCount = headerItemCount,
    )
    // Observes the same listState the feed scrolls; the point at which it calls onLoadMore is
    // decided inside LoadMoreEffect.
    LoadMoreEffect(listState, 3, onLoadMore)
}

/**
 * Uses the same grouping key as eventDetailsHeaderItems and returns groups plus one; the caller
 * adds one more, giving one top item, one item per group and the conversations item. With no
 * contracts, groupBy is empty, this returns 1 and the count is 2, which is the top item plus the
 * conversations item. If the two grouping keys diverge, the feed's header count stops matching the
 * items emitted.
 */
private fun countContractGroups(contracts: List<PredictionContract>): Int {
    val groupMap = contracts.groupBy { it.groupName ?: it.groupSlug ?: "" }
    return groupMap.size + 1
}

/**
 * Not composable itself; it only registers lazy items, and the composable calls and remember run
 * inside each item's content lambda. It emits one summary item and then one item per contract
 * group.
 */
private fun LazyListScope.eventDetailsHeaderItems(
    uiState: EventDetailsUiState,
    expandedContractId: String?,
    onExpandedContractIdChanged: (String?) -> Unit,
    expandedGroups: Set<String>,
    onToggleGroup: (String) -> Unit,
    onTimePeriodSelected: (String) -> Unit,
    tradingEnabled: Boolean = false,
    onBuyYesClicked: (String, String?) -> Unit = { _, _ -> },
    onBuyNoClicked: (String, String?) -> Unit = { _, _ -> },
) {
    // Sports events get a plain title, an optional countdown and a sports card; other events get
    // EventHeader with the image in its slot. Both paths then share the market summary, the about
    // section with the market details, and the price chart.
    item {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            val sportsEvent = uiState.sportsEvent
            if (sportsEvent != null) {
                Text(
                    text = uiState.title,
                    color = themedColor(Palette.Black, Palette.OffWhite),
                    style = MaterialTheme.typography.titleStyle,
                )
                val closesAt = uiState.closesAt
                // isLive != true treats a null isLive as not live, so the countdown shows whenever
                // the game is not known to be live and a close time exists.
                if (sportsEvent.game.isLive != true && closesAt != null) {
                    EventCountdown(closesAt)
                }
                VerticalSpacer(12.dp)
                SportsEventCard(sportsEvent, EventCardStyle.CARD)
                VerticalSpacer(12.dp)
            } else {
                EventHeader(uiState.title, uiState.subtitle, uiState.category, null, uiState.closesAt) {
                    EventImage(uiState.imageUrl, Modifier.padding(end = 16.dp), 56.dp, 12.dp)
                }
                VerticalSpacer(24.dp)
            }
            MarketInfoSummary(uiState.marketInfo, null)
            VerticalSpacer(12.dp)
            AboutSection(uiState.about) {
                MarketInfoDetails(uiState.marketInfo, null)
            }
            VerticalSpacer(16.dp)
            PriceChart(uiState.chartSeries, uiState.selectedTimePeriod, onTimePeriodSelected, null)
            VerticalSpacer(8.dp)
        }
    }

    // Contracts are grouped by group name, falling back to the slug, and shown in key order.
    val groups = TreeMap(uiState.contracts.groupBy { it.groupName ?: it.groupSlug ?: "" })
    // Group titles appear only when there are two or more groups, so a single group, including the
    // one keyed "" when no contract has a name or slug, gets no title.
    val hasMultipleGroups = groups.size > 1
    // TreeMap iterates in natural string order, so the "" group, if present, comes first and
    // uppercase names sort before lowercase ones; index drives the divider below.
    groups.entries.forEachIndexed { index, entry ->
        val groupKey = entry.key
        val contracts = entry.value
        // TreeMap keys are unique, so these lazy keys are unique too, and each item's remembered
        // state stays with its group when groups are added or removed.
        item(key = "group_$groupKey") {
            val isDark = isDarkTheme()
            val isExpanded = expandedGroups.contains(groupKey)
            // A group of five shows three rows and a toggle while collapsed, then five rows and
            // the toggle when expanded; a group of exactly three shows all three and no toggle.
            val visibleContracts = if (isExpanded) contracts else contracts.take(3)
            val hasMore = contracts.size > 3
            Column {
                // A divider goes before every group but the first, so it appears only between
                // groups.
                if (index > 0) {
                    AppDivider()
                }
                if (hasMultipleGroups) {
                    ContractGroupHeader(groupKey)
                }
                if (tradingEnabled) {
                    visibleContracts.forEach { contract ->
                        val color = contractColor(contract, uiState.sportsEvent, isDark)
                        // Keyed on the callback and the contract, so each row keeps a stable click
                        // lambda across recompositions; the id is turned into a string before it
                        // reaches the callback, and marketId is passed as is.
                        val onYesClick = remember(onBuyYesClicked, contract) {
                            { onBuyYesClicked(contract.id.toString(), contract.marketId) }
                        }
                        val onNoClick = remember(onBuyNoClicked, contract) {
                            { onBuyNoClicked(contract.id.toString(), contract.marketId) }
                        }
                        ContractRow(
                            contract,
                            onYesClick,
                            onNoClick,
                            Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
                            color,
                            true,
                        )
                    }
                } else {
                    // Rows in this branch get only a Yes click and no vertical padding, unlike the
                    // branch above, which also wires No and adds 2.dp of vertical padding.
                    visibleContracts.forEach { contract ->
                        val color = contractColor(contract, uiState.sportsEvent, isDark)
                        val onYesClick = remember(onBuyYesClicked, contract) {
                            { onBuyYesClicked(contract.id.toString(), contract.marketId) }
                        }
                        ContractRow(
                            contract = contract,
                            onYesClick = onYesClick,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            accentColor = color,
                            showProbability = true,
                        )
                    }
                }
                if (hasMore) {
                    // Keyed on groupKey, so each group's toggle reports its own key to
                    // onToggleGroup, and the caller decides what changes in expandedGroups.
                    val onToggle = remember(onToggleGroup, groupKey) {
                        { onToggleGroup(groupKey) }
                    }
                    ShowMoreToggle(isExpanded, onToggle)
                }
            }
        }
    }
}

@Composable
private fun ContractGroupHeader(groupName: String, modifier: Modifier = Modifier) {
    Text(
        text = groupName,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        color = themedColor(Palette.Black, Palette.OffWhite),
        style = MaterialTheme.typography.subtitleStyle,
    )
}

@Composable
private fun ConversationsInlineError(onRetry: () -> Unit) {
    // Inline error block for the conversations area: a title, a message and a button whose click
    // only calls onRetry; retrying is up to the caller.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131887847),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleStyle,
        )
        Text(
            text = stringResource(2131887098),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyStyle,
        )
        VerticalSpacer(20.dp)
        PrimaryButton(stringResource(2131887739), ButtonStyle.Primary, onClick = onRetry)
    }
}

@Composable
private fun EventCountdown(closesAt: EventDeadline, modifier: Modifier = Modifier) {
    // The countdown text is a State read by delegation, so this recomposes as the text changes;
    // when the text is empty, the whole row, icon included, is left out.
    val countdown by rememberCountdownText(closesAt)
    if (countdown.isNotEmpty()) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            HorizontalSpacer(4.dp)
            Icon(
                imageVector = ClockIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = themedColor(Palette.Gray, Palette.GrayLight),
            )
            HorizontalSpacer(4.dp)
            Text(
                text = stringResource(2131887420, countdown),
                color = themedColor(Palette.Gray, Palette.GrayLight),
                style = MaterialTheme.typography.captionStyle,
            )
        }
    }
}

@Composable
private fun ShowMoreToggle(expanded: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The label follows expanded: the show-less text while the group is open, the show-more text
    // while it is collapsed.
    val text = stringResource(if (expanded) CoreR.string.show_less else CoreR.string.show_more)
    // clickable comes before padding in the chain, so the touch area spans the full width
    // including the padding, not just the text.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = themedColor(Accent.Primary, Accent.PrimaryLight),
        style = MaterialTheme.typography.linkStyle,
    )
}

/*
 * Holds the event details screen's state in one MutableStateFlow and exposes it through stateFlow.
 * When the navigation arguments carry an event id, construction subscribes the event to polling
 * and starts collectors that feed polled event data, polling errors, watch status and conversation
 * items into that state. Each polled event rewrites the info panel and then requests the price
 * graph for the selected time period. Conversations are fetched first page then cursor-driven
 * pages, and the buy action decides its next screen and emits it on eventFlow. The polling
 * subscription is released in onCleared.
 */
package app.predictions.eventdetails

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.R
import app.chart.ChartSeries
import app.chart.ColorPair
import app.chart.DataPoint
import app.common.base.LegacyTimelineViewModel
import app.data.StatusEventEmitter
import app.data.StatusEvent as StatusUpdate
import app.navhost.NavHandler
import app.support2.onFailure
import app.support2.onSuccess
import subscription.Subscription as PollingTarget
import subscription.SubscriptionService
import subscription.SubscriptionToken
import eventdetails.EventDetailsInteractors
import eventdetails.FetchEventConversations
import eventdetails.observe
import app.predictions2.TimePeriod
import app.chart.ChartColorPalette
import app.preferences.PreferencesManager
import app.valvolin.StatusEvent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionGraphSeries
import infobar.InfoBarController
import app.video.player.VideoPlayerManager as VideoManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * ViewModel for the Event Details screen.
 * Coordinates an event info panel with its price graph and conversation feed.
 */
class EventDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val interactors: EventDetailsInteractors,
    private val pollingManager: SubscriptionService,
    private val statusUpdateService: StatusEventEmitter,
    infoBarManager: InfoBarController,
    videoManager: VideoManager,
    override val preferencesManager: PreferencesManager,
    override val navHandler: NavHandler,
) : LegacyTimelineViewModel<EventDetailsUiState, EventDetailsViewModelState>(
    videoManager,
    infoBarManager,
) {
    companion object

    private val tag = EventDetailsViewModel::class.java.name
    private val state = MutableStateFlow(EventDetailsViewModelState())
    override val stateFlow: StateFlow<EventDetailsViewModelState> = state
    private val _events = MutableSharedFlow<StatusEvent>()
    val events: SharedFlow<StatusEvent> = _events.asSharedFlow()
    /**
     * Created with no replay or buffer, so an emit waits until current collectors take the value,
     * and a value emitted while nothing collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<LabelSet>()
    /** The buy path's next step, which the screen turns into navigation (CollectEventsCoroutine). */
    val eventFlow: SharedFlow<LabelSet> = _eventFlow.asSharedFlow()
    /**
     * Token returned by subscribe, kept so onCleared can unsubscribe exactly the subscription this
     * instance opened.
     */
    private var pollingSubscription: SubscriptionToken? = null

    /**
     * Paging cursor: null until a first page succeeds, replaced by each successful page, and a
     * blank value stops loadMoreConversations from requesting more.
     */
    private var conversationCursor: String? = null
    /**
     * Guards against overlapping page requests; it is set before the launch and cleared after the
     * request, whatever its result.
     */
    private var isLoadingMore = false
    /**
     * The most recent graph request, kept so a new one can cancel it first.
     */
    private var graphJob: kotlinx.coroutines.Job? = null

    // Event id from the navigation arguments
    val eventId: String? = savedStateHandle["eventId"]

    /**
     * Every collector below runs only when an event id exists; without one, the error message is
     * set instead and nothing polls.
     */
    init {
        val id = eventId
        if (id != null) {
            state.update { it.copy(isLoading = true) }
            pollingSubscription = pollingManager.subscribe(PollingTarget.EventDetails(id))
            // After the first non-null polling error, show the error state and leave
            viewModelScope.launch {
                    // dropWhile skips only the leading nulls, so once one error arrives, every
                    // later emission, null or not, also reaches collect.
                    pollingManager.observeErrors(id)
                        .dropWhile { it == null }
                        .collect {
                            state.update { state ->
                                state.copy(
                                    isLoading = false,
                                    isRefreshing = false,
                                    errorResId = R.string.event_details_unavailable_message,
                                )
                            }
                            // The info bar is dismissed before leaving so it does not stay over
                            // the previous screen.
                            infoBarManager.dismissCurrent()
                            navHandler.navigateBack()
                        }
            }
            // Listen for real-time event details updates
            viewModelScope.launch {
                    // Null emissions are ignored; the details update runs before the graph fetch
                    // because the graph request and the series filter read the contracts that
                    // update stores.
                    pollingManager.observeEvent(id)
                        .collect { event ->
                            event?.let {
                                updateEventDetails(it)
                                fetchEventGraph(eventId = it.id, timePeriod = state.value.selectedTimePeriod)
                                state.update { state -> state.copy(isLoading = false, isRefreshing = false) }
                            }
                        }
            }
            viewModelScope.launch {
                    // Only a successful load changes state; watching counts as true only when it
                    // is exactly true, so a null value reads as not watched.
                    interactors.getPredictionStatusById.loadPrediction(id)
                        .onSuccess { status ->
                            state.update {
                                it.copy(
                                    groupName = status.group?.displayName,
                                    groupId = status.group?.id,
                                    statusDetails = status.content,
                                    isWatched = status.watching == true,
                                )
                            }
                        }
            }

            // Observe prediction status updates
            viewModelScope.launch {
                    // Recomputes isWatched from the whole list each time, true only when some
                    // status in it carries this event's id; it can overwrite the value set by the
                    // load above.
                    interactors.observePredictionStatusUpdates.observe()
                        .collect { watched ->
                            state.update { it.copy(isWatched = watched.any { status -> status.id == id }) }
                        }
            }
            viewModelScope.launch {
                    // Feed items reach state only through this collector; the fetch calls return
                    // just a cursor.
                    interactors.observeEventConversations.observe(buildEventUrl())
                        .collect { statuses ->
                            state.update { it.copy(conversationFeedItems = statuses) }
                        }
            }
            viewModelScope.launch {
                    // A reply to this event's status reloads the first conversation page, which
                    // also resets the cursor.
                    statusUpdateService.eventFlow
                        .collect { update ->
                            if (update is StatusUpdate.Reply && update.statusId == id) {
                                fetchConversations()
                            }
                        }
            }
        } else {
            // No event id means nothing can load, so loading stops and the generic error message
            // is shown.
            state.update {
                it.copy(
                    isLoading = false,
                    errorResId = R.string.event_details_error_message,
                )
            }
        }

        // Runs in both branches, but returns at once when there is no event id.
        fetchConversations()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the polling subscription; nulling the token afterwards makes a second release
        // impossible.
        pollingSubscription?.let { pollingManager.unsubscribe(it) }
        pollingSubscription = null
    }

    fun onActive() {
    }

    fun clearState() {
    }

    /**
     * isRefreshing is cleared later, by the next polled event or by the end of the conversation
     * fetch, whichever comes first.
     */
    fun onRefresh() {
        val id = eventId ?: return
        state.update { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            pollingManager.refresh(PollingTarget.EventDetails(id))
        }
        fetchConversations(isRefreshing = true)
    }

    /** Load the next page of conversations, following the current cursor. */
    fun loadMoreConversations() {
        // Returns without doing anything when no first page has loaded, the cursor is blank, or a
        // page request is already running. Example: cursor "p2" loads that page and stores
        // whatever cursor it returns; if that cursor is blank, later calls do nothing.
        val id = eventId ?: return
        val next = conversationCursor ?: return
        if (next.isBlank() || isLoadingMore) return
        isLoadingMore = true
        viewModelScope.launch {
            val result = interactors.fetchEventConversationsNext.fetchConversationsNext(id, next)
            // On failure the cursor stays unchanged, so a later call asks for the same page again.
            result.onSuccess {
                conversationCursor = it
            }
            isLoadingMore = false
        }
    }

    /**
     * Buying a side of a contract: trading waits on the payment provider having the user onboarded
     * (its onboarding opens) and signed in on this device (its sign-in opens); cash that does not cover one share opens the insufficient-funds sheet; else the
     * order screen opens for that contract and side, where the amount is checked against the balance.
     */
    fun onBuyClicked(contractId: String, side: String) {
        // The checks run in a fixed order: onboarding, then sign-in, then funds, and only the
        // first one that applies produces a label.
        val id = eventId ?: return
        if (interactors.checkCdnaOnboardingRequired()) {
            launch { _eventFlow.emit(EnableTradingLabels(contractId, id, side)) }
            return
        }
        // Without the provider's sign-in on this device, its sign-in opens.
        if (interactors.checkCdnaAuthRequired()) {
            launch { _eventFlow.emit(AuthRequiredLabels(contractId, id, side)) }
            return
        }
        // Trading cash that does not cover one share of the side opens the insufficient-funds sheet.
        val contract = state.value.contracts.firstOrNull { it.id == contractId }
        // Side "no" reads the contract's no price; any other side reads its yes price. If the
        // contract is not in state or the price is null, "0" is checked.
        val onePrice = (if (side == "no") contract?.no else contract?.yes) ?: "0"
        launch {
            // The funds check runs inside the coroutine, and its answer selects between the
            // insufficient-funds label and the order label.
            if (interactors.checkHasInsufficientFunds(onePrice)) {
                _eventFlow.emit(InsufficientFundsLabels(contractId, id, side))
            } else {
                _eventFlow.emit(OrderLabels(contractId, id, side))
            }
        }
    }

    fun selectTab(index: Int) {
        state.update { it.copy(selectedTab = index) }
    }

    /**
     * The period is stored first so later polled events use it. A graph request goes out now only
     * if an event has already arrived, since cachedEventId is set by updateEventDetails.
     */
    fun selectTimePeriod(timePeriod: TimePeriod) {
        state.update { it.copy(selectedTimePeriod = timePeriod) }
        val cachedEventId = state.value.cachedEventId
        if (cachedEventId != null) {
            fetchEventGraph(cachedEventId, timePeriod)
        }
    }

    /**
     * Without an event id the error stays. With one, the error is cleared and polling refreshes,
     * and the observeEvent collector then reloads the details.
     */
    fun retry() {
        val id = eventId
        if (id == null) {
            state.update {
                it.copy(errorResId = R.string.event_details_error_message)
            }
            return
        }
        state.update { it.copy(errorResId = null) }
        viewModelScope.launch {
            pollingManager.refresh(PollingTarget.EventDetails(id))
        }
    }

    private fun fetchEventGraph(
        eventId: String,
        timePeriod: TimePeriod,
        isRefreshing: Boolean = false,
    ) {
        // Cancelling the previous request first means a slower response for an earlier period
        // cannot overwrite the graph for a later one.
        graphJob?.cancel()
        graphJob = viewModelScope.launch {
            // A refresh keeps the current graph on screen instead of turning on the graph loading
            // indicator.
            if (!isRefreshing) {
                state.update { it.copy(isGraphLoading = true) }
            }
            // The "all" period sends no start time; every other period sends a start in epoch
            // seconds measured back from now.
            val fromTimestamp = if (timePeriod.periodId == "all") null
            else periodStartSeconds(timePeriod, System.currentTimeMillis() / 1000)
            // Collects the distinct type strings of contracts typed Moneyline in any casing, or
            // null when none match. Example: types Moneyline, Spread and Moneyline give a one-item
            // list.
            val moneylineTickers = state.value.contracts
                .filter { it.contractType?.equals("Moneyline", ignoreCase = true) == true }
                .mapNotNull { it.contractType }.distinct().takeIf { it.isNotEmpty() }
            val result = interactors.getEventGraph.fetchGraph(eventId, fromTimestamp, 150, 5, moneylineTickers)
            // Both outcomes clear isLoading and isGraphLoading; only a failure shows the graph
            // error info bar.
            result.onSuccess { response ->
                updateGraph(response)
                state.update { it.copy(isLoading = false, isGraphLoading = false) }
            }
            result.onFailure {
                state.update { it.copy(isLoading = false, isGraphLoading = false) }
                infoBarManager.enqueueInfoBar(R.string.event_details_graph_error_message)
            }
        }
    }

    /**
     * Public entry point for the first page. A refresh shows the refresh indicator and leaves
     * isLoading off, while a normal load sets isLoading.
     */
    fun fetchConversations(isRefreshing: Boolean = false) {
        val id = eventId ?: return
        viewModelScope.launch {
            val loadingState =
                if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            state.update {
                it.copy(
                    isLoading = !isRefreshing,
                    isRefreshing = isRefreshing,
                    conversationsLoadingState = loadingState
                )
            }
            val result = interactors.fetchEventConversations.fetchConversations(id)
            // Storing the returned cursor restarts pagination from this first page.
            result.onSuccess { cursor ->
                conversationCursor = cursor
                state.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        conversationsLoadingState = LoadingState.SUCCEEDED
                    )
                }
            }
            result.onFailure {
                state.update { it.copy(conversationsLoadingState = LoadingState.FAILED) }
                state.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        conversationsLoadingState = LoadingState.FAILED
                    )
                }
            }
        }
    }

    // ── Private helpers ───────────────────────────────────────

    /** Cache key for this event's conversations. */
    private fun buildEventUrl(): String =
        FetchEventConversations.conversationsCacheKey(eventId ?: "")

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun contractCountLabel(event: PredictionEvent): String {
        val count = event.contracts.size
        return "$count contract${if (count != 1) "s" else ""}"
    }

    /**
     * Blank or null input gives null. Otherwise DateTime.parse is tried first, then a pattern with
     * milliseconds and a zone offset, and null is returned if both throw.
     */
    private fun parseDate(dateString: String?): DateTime? {
        if (dateString.isNullOrBlank()) return null
        return try {
            DateTime.parse(dateString)
        } catch (_: Exception) {
            try {
                org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .parseDateTime(dateString)
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Clears any earlier error and records cachedEventId, which selectTimePeriod needs.
     * sportingEvent is copied from the current state, so a polled event never changes it.
     */
    private fun updateEventDetails(event: PredictionEvent) {
        state.update { currentState ->
            currentState.copy(
                isLoading = false,
                isRefreshing = false,
                eventTitle = event.title,
                eventType = event.type ?: "",
                eventDate = event.eventDate,
                totalValue = contractCountLabel(event),
                contractStatus = formatStatus(event),
                eventThumbnailUri = event.thumbnailImageUri,
                timelineItems = buildInfoRows(event),
                contracts = event.contracts,
                errorResId = null,
                cachedEventId = event.id,
                sportingEvent = currentState.sportingEvent,
            )
        }
    }

    /**
     * Each raw point needs at least two entries: x is the first entry and y is the second divided
     * by 100, clamped to 0..1, with points sorted by x. Example: [1000, 63] gives (1000, 0.63),
     * and [1000, 120] gives y = 1.0.
     */
    private fun updateGraph(graphData: List<PredictionGraphSeries>) {
            val chartColorPairs = ChartColorPalette.colorPairs
        val fullSeries = if (graphData.isEmpty()) {
            emptyList()
        } else {
                graphData.mapIndexed { index, marketSeries ->
                    val datapoints = marketSeries.datapoints.mapNotNull { point ->
                        if (point.size >= 2) DataPoint(
                            x = point[0].toLong(),
                            y = (point[1].toFloat() / 100f).coerceIn(0f, 1f)
                        ) else null
                    }.sortedBy { it.x }
                    // Palette colors cycle by series index. Example: with four pairs, the series
                    // at index 5 takes pair 1. A light or dark color from the series replaces the
                    // palette color only when it parses.
                    val defaultColor = chartColorPairs[index % chartColorPairs.size]
                    val colorPair = marketSeries.colors?.let { colors ->
                        ColorPair(
                            light = colors.light?.let { parseColor(it) } ?: defaultColor.first,
                            dark = colors.dark?.let { parseColor(it) } ?: defaultColor.second,
                        )
                    } ?: ColorPair(light = defaultColor.first, dark = defaultColor.second)
                    ChartSeries(name = marketSeries.name, colorPair = colorPair, data = datapoints)
                }
        }
        // An empty response leaves the previously shown series in place.
        if (fullSeries.isNotEmpty()) {
            // Only show the Moneyline market series in the top chart, falling back
            // to all series when none match.
            val moneylineContractNames = state.value.contracts
                .filter { it.contractType?.equals("Moneyline", ignoreCase = true) == true }
                .map { it.title }
                .toSet()
            // Series are matched to Moneyline contracts by series name equal to contract title. If
            // no contract is Moneyline, or none of their titles match, every series is shown.
            val moneylineSeries = if (moneylineContractNames.isNotEmpty()) {
                fullSeries.filter { it.name in moneylineContractNames }
            } else {
                fullSeries
            }

            state.update {
                it.copy(
                    fullTimeSeriesData = moneylineSeries.ifEmpty { fullSeries }
                )
            }
        }
    }

    /**
     * A six-digit hex value gets full opacity; other lengths are read as ARGB exactly as given.
     * Example: "#336699" becomes 0xFF336699. Bad input returns null so the caller falls back to
     * the palette.
     */
    private fun parseColor(hex: String): Color? {
        return try {
            val stripped = hex.removePrefix("#")
            val value = stripped.toLong(16)
            val fullArgb = if (stripped.length == 6) value or 0xFF000000L else value
            Color(fullArgb.toInt())
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The Opens row appears only when openDate parses. Closes prefers eventDate and falls back to
     * the parsed closedDate. The payout row is always added, with fixed text when no duration is
     * given.
     */
    private fun buildInfoRows(event: PredictionEvent): List<TimelineItem> {
        val formatter = org.joda.time.format.DateTimeFormat.forPattern("MMMM d, yyyy 'at' h:mm a")
        val rows = mutableListOf<TimelineItem>()

        parseDate(event.openDate)?.let { rows += TimelineItem("Opens", formatter.print(it)) }
        (event.eventDate ?: parseDate(event.closedDate))?.let {
            rows += TimelineItem("Closes", formatter.print(it))
        }
        val payoutTime = event.payoutDuration?.let { formatDuration(it) }
            ?: "After results are determined"
        rows += TimelineItem("Payout issued", payoutTime)

        return rows
    }

    /**
     * Months are counted as 30 days, and any unrecognised period id goes back 365 days. Example:
     * now 100000 with "1h" gives 96400.
     */
    private fun periodStartSeconds(timePeriod: TimePeriod, nowSeconds: Long): Long =
        when (timePeriod.periodId) {
            "1h" -> nowSeconds - 60 * 60
            "6h" -> nowSeconds - 6 * 60 * 60
            "1d" -> nowSeconds - 24 * 60 * 60
            "1w" -> nowSeconds - 7 * 24 * 60 * 60
            "1m" -> nowSeconds - 30 * 24 * 60 * 60
            else -> nowSeconds - 365 * 24 * 60 * 60
        }

    /**
     * The three known statuses match regardless of case. Any other status keeps its text with only
     * the first character uppercased, so "pending" becomes "Pending".
     */
    private fun formatStatus(event: PredictionEvent): String = when (event.status.lowercase()) {
        "open" -> "Open"
        "closed" -> "Closed"
        "resolved" -> "Resolved"
        else -> event.status.replaceFirstChar { it.uppercase() }
    }

    /**
     * The words minute, hour and day are returned as given, and so is any non-numeric text.
     * Numbers are minutes, with whole units rounded down. Example: 45 gives "45 minutes after
     * results", 90 gives "1 hour after results" and 3000 gives "2 days after results".
     */
    private fun formatDuration(duration: String): String {
        // Handle special string values
        if (duration.equals("minute", ignoreCase = true) ||
            duration.equals("hour", ignoreCase = true) ||
            duration.equals("day", ignoreCase = true)
        ) {
            return duration
        }

        // Try to parse as minutes
        val minutes = duration.toIntOrNull() ?: return duration

        return when {
            minutes < 60 -> "$minutes minutes after results"
            minutes < 1440 -> {
                val hours = minutes / 60
                "$hours hour${if (hours > 1) "s" else ""} after results"
            }

            else -> {
                val days = minutes / 1440
                "$days day${if (days > 1) "s" else ""} after results"
            }
        }
    }

}

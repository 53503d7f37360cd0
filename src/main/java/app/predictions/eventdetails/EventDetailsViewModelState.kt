/*
 * Holds the event details screen's state as an immutable data class and turns it into an
 * EventDetailsUiState for display. Because every field is a val, any change means building a new
 * instance, such as with the generated copy. toUiState is the single mapping step and passes
 * nearly every field through unchanged. Most fields are private, so outside code reads them only
 * through the UI state. selectedTimePeriod, contracts, cachedEventId and sportingEvent stay public
 * for direct reads.
 */
package app.predictions.eventdetails

import app.chart.ChartSeries
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.predictions.PredictionContract
import app.chat.model.Identified
import app.dispatch.ac.SportingEvent
import org.joda.time.DateTime
import app.predictions2.TimePeriod
import app.common.base.ViewModelState

/**
 * Defaults describe a fresh screen: not loading, empty text and lists, conversations in LOADING,
 * and the first time period selected. Both period defaults call getTimePeriods(), so
 * selectedTimePeriod matches an entry of timePeriods only while that call returns the same items.
 * first() throws if the call returns an empty list.
 */
data class EventDetailsViewModelState(
    private val isLoading: Boolean = false,
    private val isRefreshing: Boolean = false,
    private val isGraphLoading: Boolean = false,
    private val eventTitle: String = "",
    private val eventType: String = "",
    private val eventDate: DateTime? = null,
    private val totalValue: String = "",
    private val contractStatus: String = "",
    private val eventThumbnailUri: String? = null,
    private val fullTimeSeriesData: List<ChartSeries> = emptyList(),
    private val timeSeriesData: List<ChartSeries> = emptyList(),
    private val timePeriods: List<TimePeriod> = TimePeriodOptions.getTimePeriods(),
    val selectedTimePeriod: TimePeriod = TimePeriodOptions.getTimePeriods().first(),
    private val selectedTab: Int = 0,
    private val timelineItems: List<TimelineItem> = emptyList(),
    val contracts: List<PredictionContract> = emptyList(),
    private val errorResId: Int? = null,
    val cachedEventId: String? = null,
    val sportingEvent: SportingEvent? = null,
    private val conversationFeedItems: List<Identified> = emptyList(),
    private val conversationsLoadingState: LoadingState = LoadingState.LOADING,
    private val groupAvatarUrl: String? = null,
    private val groupId: String? = null,
    private val eventUrl: String = "",
    private val isEventReTruthed: Boolean = false,
    private val groupName: String? = null,
    private val statusDetails: String? = null,
    private val isWatched: Boolean = false,
) : ViewModelState {
    // Chart data falls back to fullTimeSeriesData whenever timeSeriesData is empty, so an empty
    // timeSeriesData still shows the full series. With both empty, the chart gets an empty list.
    // cachedEventId and fullTimeSeriesData are not passed on as fields.
    override fun toUiState() = EventDetailsUiState(
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        isGraphLoading = isGraphLoading,
        eventTitle = eventTitle,
        eventType = eventType,
        eventDate = eventDate,
        totalValue = totalValue,
        contractStatus = contractStatus,
        eventThumbnailUri = eventThumbnailUri,
        timeSeriesData = timeSeriesData.ifEmpty { fullTimeSeriesData },
        timePeriods = timePeriods,
        selectedTimePeriod = selectedTimePeriod,
        selectedTab = selectedTab,
        timelineItems = timelineItems,
        contracts = contracts,
        errorResId = errorResId,
        sportingEvent = sportingEvent,
        conversationFeedItems = conversationFeedItems,
        conversationsLoadingState = conversationsLoadingState,
        groupAvatarUrl = groupAvatarUrl,
        groupId = groupId,
        eventUrl = eventUrl,
        isEventReTruthed = isEventReTruthed,
        groupName = groupName,
        statusDetails = statusDetails,
        isWatched = isWatched,
    )
}

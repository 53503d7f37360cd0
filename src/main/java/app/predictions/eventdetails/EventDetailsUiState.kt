/*
 * Holds everything the event-details screen shows as one immutable value implementing UiState:
 * header text, chart series and period choice, timeline, contracts, conversation feed and watch
 * state. Every field has a default, so a state can be built with no arguments and then changed
 * field by field through copy.
 */
package app.predictions.eventdetails

import app.dispatch.ac.SportingEvent
import app.common.base.UiState
import app.predictions2.TimePeriod
import app.chart.ChartSeries
import org.joda.time.DateTime
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.predictions.PredictionContract
import app.chat.model.Identified

/**
 * The default selectedTimePeriod has the same two values as the first entry TimePeriodOptions
 * returns. conversationsLoadingState starts at LOADING, while the three loading flags start false.
 */
data class EventDetailsUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isGraphLoading: Boolean = false,
    val eventTitle: String = "",
    val eventType: String = "",
    val eventDate: DateTime? = null,
    val totalValue: String = "",
    val contractStatus: String = "",
    val eventThumbnailUri: String? = null,
    val timeSeriesData: List<ChartSeries> = emptyList(),
    val timePeriods: List<TimePeriod> = emptyList(),
    val selectedTimePeriod: TimePeriod = TimePeriod("all", "All"),
    val selectedTab: Int = 0,
    val timelineItems: List<TimelineItem> = emptyList(),
    val contracts: List<PredictionContract> = emptyList(),
    val errorResId: Int? = null,
    val sportingEvent: SportingEvent? = null,
    val conversationFeedItems: List<Identified> = emptyList(),
    val conversationsLoadingState: LoadingState = LoadingState.LOADING,
    val groupAvatarUrl: String? = null,
    val groupId: String? = null,
    val eventUrl: String = "",
    val isEventReTruthed: Boolean = false,
    val groupName: String? = null,
    val statusDetails: String? = null,
    val isWatched: Boolean = false,
) : UiState

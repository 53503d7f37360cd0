/*
 * Drives the live TV screen: it loads the channel list into the shared timeline items, loads the
 * carousel avatars, and for a selected avatar loads one day's channel guide and its latest
 * program, all into one MutableStateFlow. Each loader follows the same launchRequest shape: mark a
 * loading flag, run the call, then write FAILED or the result plus LOADED. State shared between
 * methods is the selectedDate, the cached channel list and the accountId. An avatar must be
 * selected through onAvatarSelected before any day-navigation or refresh-by-avatar method runs,
 * since those cast the stored avatar.
 */
package com.torletor.app.features.tv

import ads.AdImpressionManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import base.BaseTimelineViewModel
import com.google.firebase.analytics.logEvent
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.common.push.notifications.NotificationCategory
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.ChannelGuideItem
import com.torletor.core.data.models.TVCarouselAvatar
import com.torletor.core.data.models.TruthStatus
import groups.GroupsApiService
import infobar.InfoBarManager
import app.actions.EngagementActions as BaseTimelineInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livetv.LiveTVEvent
import livetv.LiveTVUiState
import models.PagedResponse
import models.TopicPage
import notifications.NotificationsManager
import requests.RequestScope.Companion.launchRequest
import rumble.RumbleApiService
import app.data.GroupsUpdateService
import services.PendingSession
import app.session.SessionManager
import app.data.StatusEventEmitter as StatusUpdateService
import settings.openNotificationSettings
import time.DateTime
import timeline.TimelineItem
import tv.LiveTVInteractors
import tvapi.TvApiService
import video.VideoManager

class LiveTVViewModel(
    savedStateHandle: SavedStateHandle,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    videoManager: VideoManager,
    infoBarManager: InfoBarManager,
    override var sessionManager: SessionManager,
    private val notificationsManager: NotificationsManager,
    private val tvApiService: TvApiService,
    statusUpdateService: StatusUpdateService,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    private val liveTVInteractors: LiveTVInteractors,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseTimelineViewModel<LiveTVEvent, LiveTVUiState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors,
) {
    /**
     * Initial range: startDate is today's midnight, endDate seven days before it and channelEnd
     * seven days after; onAvatarSelected later replaces endDate and channelEnd with the avatar's
     * own bounds.
     */
    override val uiState: MutableStateFlow<LiveTVUiState> = MutableStateFlow(
        LiveTVUiState(
            startDate = DateTime().startOfDay(),
            endDate = DateTime().startOfDay().minusDays(7),
            channelEnd = DateTime().startOfDay().plusDays(7),
            timelineConfig = timelineConfig,
        ),
    )
    /**
     * Cache of the last loaded channels, kept so applyChannelList can put them back after
     * timelineItems has been replaced.
     */
    private var channels: MutableList<TimelineItem> = ArrayList()
    /**
     * Shared by the day-navigation methods, the guide fetches and updateNavigationFlags; each
     * guide request spans from this value to the following midnight.
     */
    private var selectedDate = DateTime().startOfDay()

    /**
     * Read once from saved state; loadChannels clears it after a successful load.
     */
    private var accountId: String? = savedStateHandle.get<String>("accountId")
    private var pendingSession: PendingSession? = null

    /**
     * Both loads start at construction and run independently, each with its own loading flag.
     */
    init {
        loadChannels()
        loadChannelAvatars()
    }

    fun loadChannels() {
        uiState.update { it.copy(loading = LoadingState.LOADING) }
        launchRequest {
            onFailure {
                uiState.update { state -> state.copy(loading = LoadingState.FAILED) }
            }
            val channelResponse: PagedResponse<List<TruthStatus>> by call {
                tvApiService.getChannels(accountId)
            }
            onSuccess {
                // Clearing first makes a reload replace the cache instead of appending duplicate
                // channels.
                channels.clear()
                channels.addAll(liveTVInteractors.toTimelineItems(channelResponse))
                // From now on refreshes call getChannels(null), so the account from saved state
                // applies to the first successful load only.
                accountId = null
                timelineItems.clear()
                timelineItems.addAll(channels)
                uiState.update { state -> state.copy(loading = LoadingState.LOADED) }
            }
        }
    }

    fun loadChannelAvatars() {
        uiState.update { it.copy(avatarsLoading = LoadingState.LOADING) }
        launchRequest {
            onFailure {
                uiState.update { state -> state.copy(avatarsLoading = LoadingState.FAILED) }
            }
            val avatars: List<TVCarouselAvatar> by call {
                liveTVInteractors.fetchChannelAvatars()
            }
            onSuccess {
                uiState.update { state ->
                    state.copy(avatars = avatars, avatarsLoading = LoadingState.LOADED)
                }
            }
        }
    }

    /**
     * Uses the same loading flag as loadChannels, so a failed guide fetch shows the same FAILED
     * state as a failed channel load.
     */
    private fun fetchChannelGuide(channelId: Int, startTime: Long, endTime: Long) {
        uiState.update { it.copy(loading = LoadingState.LOADING) }
        launchRequest {
            onFailure {
                uiState.update { state -> state.copy(loading = LoadingState.FAILED) }
            }
            val channelGuide: List<ChannelGuideItem> by call {
                liveTVInteractors.fetchChannelGuide(channelId, startTime, endTime)
            }
            onSuccess {
                uiState.update { state ->
                    state.copy(channelGuideItems = channelGuide, loading = LoadingState.LOADED)
                }
            }
        }
    }

    private fun fetchLatestProgram(channelId: Int) {
        launchRequest {
            // Clearing on failure keeps a previously selected channel's program from staying on
            // screen.
            onFailure {
                uiState.update { state -> state.copy(latestProgram = null) }
            }
            val latestProgram: TruthStatus by call {
                liveTVInteractors.fetchLatestProgram(channelId)
            }
            onSuccess {
                uiState.update { state -> state.copy(latestProgram = latestProgram) }
            }
        }
    }

    fun toggleChannelSelection(item: TimelineItem) {
        // Tapping the already-selected channel deselects it; the check compares ids, so another
        // item with the same id also deselects.
        if (item.id == uiState.value.selectedChannel?.id) {
            uiState.update { it.copy(selectedChannel = null) }
        } else {
            uiState.update { it.copy(selectedChannel = item) }
        }
    }

    fun onDateChanged(newDate: DateTime) {
        // Precondition: an avatar is selected; the cast throws if it is null or another TopicPage
        // type.
        val avatar = uiState.value.avatar as TVCarouselAvatar
        selectedDate = newDate
        // Only the end is rounded to midnight: if newDate is 09:00 on some day, the guide covers
        // 09:00 to the next midnight.
        fetchChannelGuide(avatar.channel.id, selectedDate.millis, selectedDate.plusDays(1).startOfDay().millis)
        uiState.update { it.copy(startDate = selectedDate) }
        updateNavigationFlags()
    }

    fun goToNextDay() {
        val avatar = uiState.value.avatar as TVCarouselAvatar
        // Steps one day forward with no bound check here; the bounds are reported through
        // nextDayEnabled.
        selectedDate = selectedDate.plusDays(1)
        fetchChannelGuide(avatar.channel.id, selectedDate.millis, selectedDate.plusDays(1).startOfDay().millis)
        uiState.update { it.copy(startDate = selectedDate) }
        updateNavigationFlags()
    }

    fun goToPreviousDay() {
        val avatar = uiState.value.avatar as TVCarouselAvatar
        selectedDate = selectedDate.minusDays(1)
        fetchChannelGuide(avatar.channel.id, selectedDate.millis, selectedDate.plusDays(1).startOfDay().millis)
        uiState.update { it.copy(startDate = selectedDate) }
        updateNavigationFlags()
    }

    fun onAvatarSelected(selectedAvatar: TopicPage?) {
        // The id parameter is added only when the avatar and its id are non-null; the event itself
        // is logged in every case.
        analytics.logEvent("channel_guide_avatar_selected") {
            selectedAvatar?.id?.let { channelId ->
                param("channel_guide_avatar_id", channelId)
            }
        }

        // The cast comes after logging, so the event is still recorded before a null or non-TV
        // avatar throws.
        val avatar = selectedAvatar as TVCarouselAvatar
        // Resets the day to today and starts both the guide request and the latest-program request
        // for the avatar's channel.
        launch {
            selectedDate = DateTime().startOfDay()
            fetchChannelGuide(avatar.channel.id, selectedDate.millis, selectedDate.plusDays(1).startOfDay().millis)
            fetchLatestProgram(avatar.channel.id)
        }

        // endDate and channelEnd come from the avatar's own schedule bounds, each truncated to
        // midnight.
        uiState.update {
            it.copy(
                avatar = selectedAvatar,
                startDate = selectedDate,
                endDate = DateTime(avatar.startTime).startOfDay(),
                channelEnd = DateTime(avatar.endTime).startOfDay(),
            )
        }

        // Runs after the state update so its cast reads the newly selected avatar.
        updateNavigationFlags()
    }

    fun clearErrorState() {
        uiState.update { it.copy(error = null) }
    }

    fun refreshSelectedGuide() {
        // With no avatar there is no guide to refresh, so the channel list and avatars are
        // reloaded instead.
        if (uiState.value.avatar == null) {
            loadChannels()
            loadChannelAvatars()
        } else {
            val avatar = uiState.value.avatar as TVCarouselAvatar
            // Keeps the day the user navigated to rather than resetting to today.
            fetchChannelGuide(avatar.channel.id, selectedDate.millis, selectedDate.plusDays(1).startOfDay().millis)
        }
    }

    // Restores the full channel list and drops the selected avatar.
    fun applyChannelList() {
        timelineItems.clear()
        timelineItems.addAll(channels)
        uiState.update { it.copy(avatar = null) }
    }

    fun navigateToReminderChannel(
        context: Context, navigateToChannelForReminders: Boolean
    ) {
        if (navigateToChannelForReminders) {
            // Passes null when the manager reports no channels, otherwise the channel id for the
            // Other category and the current user.
            val channel =
                if (!notificationsManager.hasChannels()) null else notificationsManager.channelId(
                    NotificationCategory.Other, sessionManager.currentUserId()
                )
            openNotificationSettings(context, channel)
        }
        // The error flag is cleared whether or not settings were opened, so the prompt is
        // dismissed either way.
        uiState.update {
            it.copy(
                reminderError = false
            )
        }
    }

    fun toggleReminder(
        channelGuideItem: ChannelGuideItem, reminderSet: Boolean
    ) {
        // No request is made while Other notifications are disabled; reminderError lets the UI
        // prompt, and navigateToReminderChannel clears it.
        if (!notificationsManager.isEnabled(NotificationCategory.Other)) {
            uiState.update { it.copy(reminderError = true) }
            return
        }
        launchRequest {
            liveTVInteractors.onReminderClicked(
                reminderSet, channelGuideItem
            ).collect { state ->
                if (state != LoadingState.LOADING) {
                    uiState.update {
                        it.copy(changeReminderLoading = state)
                    }
                }
            }
        }
    }

    // Enables day navigation only inside the selected avatar's schedule range.
    fun updateNavigationFlags() {
        // Same precondition as the navigation methods: the stored avatar must be a
        // TVCarouselAvatar.
        val avatar = uiState.value.avatar as TVCarouselAvatar
        // Strict comparisons: if startTime is exactly today's midnight and selectedDate is today,
        // previous is disabled; likewise next is disabled when endTime equals the next midnight.
        val previousDayEnabled = selectedDate.startOfDay().millis > avatar.startTime
        val nextDayEnabled = selectedDate.plusDays(1).startOfDay().millis < avatar.endTime
        uiState.update {
            it.copy(nextDayEnabled = nextDayEnabled, previousDayEnabled = previousDayEnabled)
        }
    }
}

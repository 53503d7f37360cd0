/*
 * Drives a prediction group screen. On construction it loads three things: the group, its timeline
 * and the prediction events for the saved category and subcategory. Each has its own LoadingState
 * in stateFlow. Long-running collectors keep the group's conversation statuses current and patch
 * reblog and reply counts on prediction statuses. The paging link from each fetch is kept in a
 * field, so loadMoreConversations can follow the next link. A missing group id, category or
 * subcategory shows a generic error and pops back once. The public open methods only navigate.
 */
package app.prediction

import androidx.lifecycle.SavedStateHandle
import app.result.ApiFailure
import app.errors.toErrorMessage
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.predictions.PredictionStatus
import conversations.ConversationSource
import app.common.base.LegacyTimelineViewModel
import sytato.SytaToInteractors
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navhost.NavHandler
import app.paging2.LinkHeader
import app.valvolin.StatusEvent as PredictionStatusEvent
import app.preferences.PreferencesManager
import app.support2.getOrNull
import app.navigation.routes.PredictionsGraph
import app.navigation.routes.GaltaNexDestinations
import app.data.FeedUpdater
import app.data.StatusEventEmitter
import app.video.player.VideoPlayerManager as VideoManager

class SytaToViewModel(
    private val interactors: SytaToInteractors,
    override val navHandler: NavHandler,
    private val statusUpdateService: StatusEventEmitter,
    savedStateHandle: SavedStateHandle,
    videoManager: VideoManager,
    infoBarManager: InfoBarManager,
    override val preferencesManager: PreferencesManager,
) : LegacyTimelineViewModel<SytaToViewModelUiState, SytaToViewModelState>(
    videoManager,
    infoBarManager,
) {
    /**
     * Read once from the SavedStateHandle. Its values seed the initial state, and later fetches
     * read them back from stateFlow.
     */
    private val savedArgs = SytaToProfileArgs(savedStateHandle)

    /**
     * All three loading states start as LOADING, so the screen shows progress before any init
     * coroutine has run.
     */
    override val stateFlow = MutableStateFlow(
        SytaToViewModelState(
            groupId = savedArgs.groupId,
            predictionCategory = savedArgs.predictionCategory,
            predictionSubcategory = savedArgs.predictionSubcategory,
            groupLoadingState = LoadingState.LOADING,
            conversationsLoadingState = LoadingState.LOADING,
            eventsLoadingState = LoadingState.LOADING,
        )
    )
    /**
     * Returns the same MutableStateFlow instance, not a read-only view, so holders of it can also
     * write state.
     */
    val state: MutableStateFlow<SytaToViewModelState>
        get() = stateFlow

    /**
     * Link header of the latest timeline page. It stays null until the first successful timeline
     * fetch, and until then loadMoreConversations returns at once.
     */
    private var conversation: LinkHeader? = null
    /**
     * Link header from the latest successful prediction events fetch.
     */
    private var eventsConversation: LinkHeader? = null

    /**
     * Set before a next-page request is launched and cleared at the end of that coroutine, so
     * repeated calls start one request at a time.
     */
    private var isLoadingMore = false

    /**
     * Several loaders can fail the same check. With an empty groupId, both getGroup and
     * fetchGroupTimeline call leaveWithError, and this flag keeps it to one error message and one
     * popBackStack.
     */
    private var hasLeftScreen = false

    /**
     * Each fetch launches its own coroutine, so the group, timeline and events requests run
     * concurrently and may finish in any order.
     */
    init {
        getGroup()
        fetchGroupTimeline()
        fetchPredictionEvents()
        subscribeConversationStatusUpdates()

        // With an empty groupId no conversation subscription starts, and getGroup leaves the
        // screen instead.
        if(savedArgs.groupId.isNotEmpty()) {
            launch {
                interactors.getAllPredictionsConversation(ConversationSource.forGroup(savedArgs.groupId))
                    .collect { conversations ->
                        stateFlow.update { state ->
                            state.copy(predictionConversationStatuses = conversations)
                        }
                    }
            }
        }

        // Not gated on groupId. Count changes are applied to predictionStatuses whenever they
        // arrive.
        launch {
            interactors.observePredictionEvents().collect { event ->
                updateStatuses(event)
            }
        }
    }

    private fun subscribeConversationStatusUpdates() {
        launch {
            statusUpdateService.eventFlow.collect { event ->
                // Only apply updates once conversations have been loaded
                if (stateFlow.value.predictionConversationStatuses.isNotEmpty()) {
                    // FeedUpdater.apply gets a list copy of the current statuses, and its result
                    // replaces the whole list inside the atomic update.
                    stateFlow.update { state ->
                        state.copy(
                            predictionConversationStatuses = FeedUpdater.apply(
                                event,
                                state.predictionConversationStatuses.toList()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Patches only the status whose id matches event.statusId. For example, ReTruthed with
     * statusId "a" and reblogsCount 5 sets item "a" to 5 and copies its reblogged flag. Every
     * other item is kept as is, and with no match the content stays unchanged.
     */
    private fun updateStatuses(event: PredictionStatusEvent) {
        when (event) {
            is PredictionStatusEvent.ReTruthed -> {
                stateFlow.update {
                    it.copy(
                        predictionStatuses = it.predictionStatuses.map { item ->
                            if (item.id == event.statusId) {
                                item.copy(
                                    reblogsCount = event.reblogsCount,
                                    reblogged = event.reblogged
                                )
                            } else {
                                item
                            }
                        }
                    )
                }
            }
            is PredictionStatusEvent.RepliesCountChanged -> {
                stateFlow.update {
                    it.copy(
                        predictionStatuses = it.predictionStatuses.map { item ->
                            if (item.id == event.statusId) {
                                item.copy(repliesCount = event.repliesCount)
                            } else {
                                item
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Turns the failure into a readable message and shows it in the info bar held by the base
     * class.
     */
    private fun handleFailure(failure: ApiFailure) {
        infoBarManager.showMessageDefault(failure.toErrorMessage())
    }

    private fun leaveWithError() {
        if (hasLeftScreen) return
        hasLeftScreen = true
        // The check and set above must stay before these calls, or a second caller would pop the
        // back stack twice.
        infoBarManager.showGenericError(null)
        navHandler.popBackStack()
    }

    private fun getGroup() {
        launch {
            // Reset to LOADING first, so a later call shows progress again.
            stateFlow.update { state ->
                state.copy(groupLoadingState = LoadingState.LOADING)
            }

            val groupId = stateFlow.value.groupId
            if(groupId.isEmpty()) {
                leaveWithError()
                return@launch
            }

            val result = interactors.group(groupId)
            val value = result.getOrNull()
            // Success and failure are checked independently. A result with a value moves the state
            // to SUCCEEDED, and one with a failure moves it to FAILED and shows a message.
            if (value != null) {
                stateFlow.update { state ->
                    state.copy(
                        truthGroup = value,
                        groupLoadingState = LoadingState.SUCCEEDED
                    )
                }
            }

            val failure = result.failureOf()
            if (failure != null) {
                stateFlow.update { state ->
                    state.copy(groupLoadingState = LoadingState.FAILED)
                }
                handleFailure(failure)
            }
        }
    }

    /**
     * refresh selects REFRESHING instead of LOADING, so the UI can keep current content while
     * reloading.
     */
    private fun fetchGroupTimeline(refresh: Boolean = false) {
        launch {
            stateFlow.update { state ->
                state.copy(
                    conversationsLoadingState = if (refresh) {
                        LoadingState.REFRESHING
                    } else {
                        LoadingState.LOADING
                    }
                )
            }
            val groupId = stateFlow.value.groupId
            if(groupId.isEmpty()) {
                leaveWithError()
                return@launch
            }

            val result = interactors.fetchSytaToTimeline(groupId)
            val value = result.getOrNull()
            if (value != null) {
                // Only the paging link and the loading state are stored from the timeline
                // response.
                conversation = value.linkHeader
                stateFlow.update { state ->
                    state.copy(
                        conversationsLoadingState = LoadingState.SUCCEEDED,
                    )
                }
            }

            val failure = result.failureOf()
            if (failure != null) {
                stateFlow.update { state ->
                    state.copy(conversationsLoadingState = LoadingState.FAILED)
                }
                handleFailure(failure)
            }
        }
    }

    private fun fetchPredictionEvents(refresh: Boolean = false) {
        launch {
            stateFlow.update { state ->
                state.copy(
                    eventsLoadingState = if (refresh) {
                        LoadingState.REFRESHING
                    } else {
                        LoadingState.LOADING
                    }
                )
            }
            val category = stateFlow.value.predictionCategory
            val subcategory = stateFlow.value.predictionSubcategory
            // Either value missing leaves the screen, because the events request needs both.
            if(category == null || subcategory == null) {
                leaveWithError()
                return@launch
            }

            val result = interactors.fetchPredictionStatuses(category, subcategory)
            val value = result.getOrNull()
            if (value != null) {
                eventsConversation = value.linkHeader
                // predictionStatuses is replaced, not appended, so a refresh discards the earlier
                // list.
                stateFlow.update { state ->
                    state.copy(
                        eventsLoadingState = LoadingState.SUCCEEDED,
                        predictionStatuses = value.data
                    )
                }
            }

            val failure = result.failureOf()
            if (failure != null) {
                stateFlow.update { state ->
                    state.copy(eventsLoadingState = LoadingState.FAILED)
                }
                handleFailure(failure)
            }
        }
    }

    /**
     * Returns early unless a next link exists and is not blank, groupId is not empty and no
     * request is in flight. For example, a null conversation or an empty next link does nothing.
     */
    fun loadMoreConversations() {
        var nextUrl = conversation?.next ?: return
        if (nextUrl.isBlank()) return
        val groupId = state.value.groupId
        if(groupId.isEmpty()) {
            return
        }

        if (isLoadingMore) return

        isLoadingMore = true

        launch {
            val result = interactors.fetchSytaToTimelineNext(nextUrl,groupId)

            // A successful page advances the stored link, so the next call requests the page after
            // it.
            result.getOrNull()?.let { response ->
                conversation = response.linkHeader
            }

            result.failureOf()?.let { failure ->
                handleFailure(failure)
            }

            // Cleared after the result is handled, so the next call can start a new request.
            isLoadingMore = false
        }
    }

    fun openPredictionStatus(predictionStatusId: String) {
        // Opens the menu sheet for the given prediction status id.
        navHandler.navigateTo(PredictionsGraph.DravatiaPredictionMenuSheet.DravatiaPredictionMenuSheetRoute(predictionStatusId), null)
    }

    /**
     * The event id is passed as the composer body with isDravatia set, so the new post re-truths
     * that event under the given title.
     */
    fun openPredictionEvent(predictionEventId: String, predictionEventTitle: String) {
        navHandler.navigateTo(GaltaNexDestinations.ComposeWithBodyRoute(
            body = predictionEventId,
            predictionEventTitle = predictionEventTitle
        ), null)
    }

    fun openPrediction(predictionStatus: PredictionStatus) {
        // Opens the event details screen for the status's id.
        navHandler.navigateTo(PredictionsGraph.PredictionEventDetails.PredictionEventDetailsWithId(predictionStatus.id), null)
    }

    /**
     * Reloads the timeline and events with REFRESHING states. The group itself is not reloaded.
     */
    fun refresh() {
        fetchGroupTimeline(refresh = true)
        fetchPredictionEvents(refresh = true)
    }
}

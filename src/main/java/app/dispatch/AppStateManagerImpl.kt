/*
 * Holds app-wide bottom-navigation and upload status as coroutine flows, and drives a
 * NavController from them. Taps enter through onItemSelected, which either passes them to a
 * one-shot reselect callback or turns them into a selection change plus a navigation event, or
 * into a reselect event when the item is already selected. The Composable helper collects
 * navigation events to navigate, and writes back-stack changes into the selected item without
 * emitting navigation. Separately, the init block maps the signed-in user's drafts into a single
 * UploadState, and setShouldRefresh feeds both a latest-value state and a per-call event stream.
 */
package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import analytics.AnalyticsTracker
import com.torletor.app.features.startup.TruthAppAuthStateManager
import app.data.repository.PlaceholderRepository
import app.extension.averageProgress
import app.extension.hasFailedMedia
import app.extension.hasLowStorageMedia
import app.extension.hasMeteredNetworkMedia
import app.extension.hasWaitingForInternetMedia
import app.navhost.NavActionMapper
import appstate.AppStateManager
import locals.LocalPreferencesManager
import app.session.SessionManager
import status.UploadState
import status.NoneState
import status.UploadingState
import status.WaitingState
import app.chat.model.MediaPlaceholder
import app.ui.navigation.ArrayFactory
import app.ui.navigation.PollOption
import app.ui.locals.LocalCurrentUser as LocalTruthSocialUser
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Uses the injected application scope for the draft collection, so that collection runs for as
 * long as that scope does.
 */
class AppStateManagerImpl(
    @ApplicationScope coroutineScope: CoroutineScope,
    sessionManager: SessionManager,
    placeholderRepository: PlaceholderRepository,
    private val analytics: AnalyticsTracker,
) : AppStateManager {

    /**
     * Starts at NONE until a tap or a back-stack change sets an item.
     */
    private val selectedItemState = MutableStateFlow<PollOption>(PollOption.NONE)
    /**
     * With replay 0, an emit made while nothing is collecting is simply lost, and with DROP_OLDEST
     * tryEmit never fails, so only the newest unconsumed tap survives.
     */
    private val navigationEvents = MutableSharedFlow<PollOption>(
        replay = 0,
        extraBufferCapacity = 1, // This ensures it's like a 1-capacity channel
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Exposed as getReselectEvents and carries taps on the item that is already selected.
     */
    private val refreshEvents = MutableSharedFlow<PollOption>(
        replay = 0,
        extraBufferCapacity = 1, // This ensures it's like a 1-capacity channel
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val shouldRefreshState = MutableStateFlow(false)
    /** Each refresh asked for, also one asking as the last did (the state above drops a repeated value). */
    private val shouldRefreshEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Must stay declared above badgeCountState: property initializers run in order, and
     * getBadgeCounts() would return null if this had not been assigned yet.
     */
    private val badgeCounts = MutableStateFlow(emptyMap<PollOption, Int>())
    private val badgeCountState: StateFlow<Map<PollOption, Int>> = getBadgeCounts()
    /**
     * One-shot: onItemSelected clears it after any tap.
     */
    private var reselectCallback: ((PollOption) -> Unit)? = null
    private val navigationState = MutableStateFlow<UploadState>(NoneState.INSTANCE)

    /**
     * collectLatest cancels the previous user's draft collection when the user changes, so drafts
     * of a signed-out user never overwrite the state.
     */
    init {
        coroutineScope.launch {
            sessionManager.user.collectLatest { user ->
                if (user != null) {
                    placeholderRepository.observeDrafts(user.id)
                        .collect { list ->
                            val states = list.map { item ->
                                when {
                                    // A draft that already has a uri counts as done, whatever its
                                    // media say.
                                    item.uri != null -> NoneState.INSTANCE
                                    item.content.media.filterIsInstance<MediaPlaceholder>().hasFailedMedia() ||
                                        item.errors != null -> status.ErrorState.INSTANCE
                                    item.content.media.filterIsInstance<MediaPlaceholder>().hasWaitingForInternetMedia() ||
                                        item.content.media.filterIsInstance<MediaPlaceholder>().hasLowStorageMedia() ||
                                        item.content.media.filterIsInstance<MediaPlaceholder>().hasMeteredNetworkMedia() -> WaitingState.INSTANCE
                                    else -> UploadingState(item.content.media.filterIsInstance<MediaPlaceholder>().averageProgress())
                                }
                            }
                            // The state with the lowest index wins
                            val state = states
                                .minByOrNull { it.index }
                                ?: NoneState.INSTANCE
                            // An empty draft list leaves minByOrNull with null, so the state falls
                            // back to NoneState.
                            getNavigationState().update { state }
                        }
                } else {
                    // Signing out clears any upload indicator.
                    getNavigationState().update { NoneState.INSTANCE }
                }
            }
        }
    }

    override fun getNavigationState(): MutableStateFlow<UploadState> = navigationState

    override fun getShouldRefreshState(): MutableStateFlow<Boolean> = shouldRefreshState
    override fun getShouldRefreshEvents(): SharedFlow<Boolean> = shouldRefreshEvents
    /**
     * The state keeps only the latest value, while the event stream delivers every call; two calls
     * with true give one state change but two events.
     */
    override fun setShouldRefresh(shouldRefresh: Boolean) {
        shouldRefreshState.update { shouldRefresh }
        shouldRefreshEvents.tryEmit(shouldRefresh)
    }

    /** The whole app's lifecycle: in the foreground while one of its activities is started. */
    override val isAppInForeground: Flow<Boolean> =
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow.map { it.isAtLeast(Lifecycle.State.STARTED) }.distinctUntilChanged()

    override fun setReselectCallback(callback: ((PollOption) -> Unit)?) {
        reselectCallback = callback
    }

    /**
     * If a callback is set, it consumes this tap instead of the normal selection handling, then is
     * cleared, so the next tap is handled normally.
     */
    override fun onItemSelected(menuItem: PollOption) {
        val currentCallback = reselectCallback
        if (currentCallback != null) {
            currentCallback.invoke(menuItem)
        } else {
            handleSelection(menuItem)
        }
        setReselectCallback(null)
    }

    /**
     * Example: with HOME selected, tapping HOME emits a reselect event, while tapping another item
     * updates the state first and only then emits navigation, so collectors already see the new
     * selection.
     */
    private fun handleSelection(menuItem: PollOption) {
        // If the item is already selected, trigger a reselect event
        if (menuItem == getSelectedItemState().value) {
            getReselectEvents().tryEmit(menuItem)
        } else {
            // If it's a new selection, update the selectedItem state
            getSelectedItemState().update { menuItem }
            // This event is observed to trigger navigation
            getNavigationEvents().tryEmit(menuItem)
        }
    }

    /**
     * Changes only the state and emits no navigation event, so syncing from the back stack cannot
     * trigger another navigate.
     */
    override fun setSelectedItem(menuItem: PollOption) {
        getSelectedItemState().update { menuItem }
    }

    override fun getSelectedItemState(): MutableStateFlow<PollOption> = selectedItemState

    override fun getNavigationEvents(): MutableSharedFlow<PollOption> = navigationEvents

    /**
     * Matches events by the runtime class of the given item rather than by equality; this suspends
     * for as long as the caller's coroutine is active.
     */
    override suspend fun whenItemIsReselected(
        truthMenuItem: PollOption,
        onReselect: suspend () -> Unit,
    ) {
        getReselectEvents()
            .filterNotNull()
            .filterIsInstance(truthMenuItem::class)
            .catch { it.printStackTrace() }
            .collect {
                // When a reselect event happens, call the provided callback
                onReselect()
            }
        throw IllegalStateException("Cannot reach here due to the collect.")
    }

    /**
     * update retries on concurrent writes, so parallel calls do not lose each other's counts; a
     * repeated item replaces its old count.
     */
    override fun setBadgeCount(menuItem: PollOption, count: Int) {
        // Atomically updates the badge count for the given menu item
        getBadgeCounts().update { currentCounts ->
            currentCounts + (menuItem to count)
        }
    }

    override fun getBadgeCountState(): StateFlow<Map<PollOption, Int>> = badgeCountState

    /**
     * Returns the flow stored as refreshEvents.
     */
    fun getReselectEvents(): MutableSharedFlow<PollOption> = refreshEvents

    fun getBadgeCounts(): MutableStateFlow<Map<PollOption, Int>> = badgeCounts

    fun getReselectCallback(): ((PollOption) -> Unit)? = reselectCallback

    companion object {
        fun findSelectedItem(
            predictionsEnabled: Boolean,
            isRouteOnBackStack: (String) -> Boolean,
        ): PollOption? {
            // The later items in this list take priority. For items [A, B, C] with B and C on the
            // back stack, C is returned. With none on it (a screen a link opened on its own) no
            // item is returned, so the selection stays as it was.
            val items =
                if (predictionsEnabled) ArrayFactory.itemsWithPredictions
                else ArrayFactory.itemsWithoutPredictions

            // Routes line up by index with items, so a route found here maps back to its item.
            val routes =
                items.map { NavActionMapper.toNavAction(it).route }

            val route =
                routes.reversed().find { isRouteOnBackStack(it) }
                    ?: return null

            // If two items share a route, the earlier one in the list is returned.
            return items.find {
                NavActionMapper.toNavAction(it).route == route
            }
        }

        /**
         * Must be called once in the composition that owns navController; it both listens for
         * destination changes and performs the navigation.
         */
        @Composable
        fun CollectAndHandleBottomNavigation(
            truthAppAuthStateManager: TruthAppAuthStateManager,
            navController: NavController,
            appStateManager: AppStateManager,
        ) {
            // With no user or no features, predictions count as enabled.
            val predictionsEnabled = LocalTruthSocialUser.current
                ?.features
                ?.predictionsEnabled ?: true
            // Keyed on the flag so that the listener is rebuilt with the matching item list when
            // predictions are toggled.
            DisposableEffect(navController, predictionsEnabled) {
                // Keeps the selected item in sync with the current back stack
                val listener = NavController.OnDestinationChangedListener { controller, _, _ ->
                    val selectedItem = findSelectedItem(predictionsEnabled) { route ->
                        runCatching { controller.getBackStackEntry(route) }.isSuccess
                    }
                    // Null means no tab route is on the stack, so the current selection is left
                    // unchanged.
                    if (selectedItem != null) {
                        appStateManager.setSelectedItem(selectedItem)
                    }
                }
                navController.addOnDestinationChangedListener(listener)
                onDispose {
                    navController.removeOnDestinationChangedListener(listener)
                }
            }
            val preferencesManager = LocalPreferencesManager.current
            val hapticFeedback = LocalHapticFeedback.current
            // collectLatest drops the handling of an item if a newer tap arrives mid-navigation.
            LaunchedEffect(navController) {
                appStateManager.getNavigationEvents()
                    .filterNotNull()
                    .collectLatest { menuItem ->
                        runCatching {
                            val route = NavActionMapper.toNavAction(menuItem).route
                            // Popping to the start destination with saveState, together with
                            // restoreState, gives each tab its own saved back stack;
                            // launchSingleTop stops a tab from being stacked twice.
                            navController.navigate(route) {
                                popUpTo(navController.graph.findStartDestination().id) {
                                    saveState = true
                                }
                                launchSingleTop = true
                                restoreState = true
                            }
                            // Runs only if navigate did not throw, so a failed navigation gives no
                            // haptic feedback.
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        }.onFailure { it.printStackTrace() }
                    }
            }
        }
    }
}

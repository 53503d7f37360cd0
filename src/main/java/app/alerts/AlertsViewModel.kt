/*
 * Runs the alerts screen by keeping one AlertsViewModelState in a MutableStateFlow and merging
 * into it the relationship caches, the filter list and the alert list published by the use cases.
 * The alert list in state is only set by the alerts-flow collector, so fetch calls here mostly
 * start loads and track loading state rather than return items. Filter chips, refresh, paging,
 * deletion and the Mentions unread toggle all change the selection, page and loadInProgress fields
 * before fetching. A loadInProgress set before a fresh load makes the next alert emission request
 * a scroll to top. Failures go to reportFailure, which shows an info bar message.
 */
package app.alerts

import alertdescription.AlertCategoryState
import alertdescription.FilterLabel
import alerts.usecase.AlertsUseCases
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.app.features.alerts.models.AlertType.Reactions as FavouriteAlertType
import com.torletor.app.features.alerts.models.AlertType.Follows as FollowAlertType
import com.torletor.app.features.alerts.models.AlertType.Reblogs as ReblogAlertType
import appstate.AppStateManager
import app.common.base.LegacyTimelineViewModel
import com.torletor.app.R
import errormapping.ErrorMapper
import app.ui.navigation.PollOption
import app.groups.GroupRelationshipStore as GroupRelationshipsCache
import infobar.InfoBarController as InfoBarManager
import app.navigation.routes.AlertsGraph.AlertsAccountsGraph.AlertsAccountsRoute
import app.navigation.routes.AlertsGraph.AlertsMentionsSheet.AlertsMentionsSheetRoute
import app.navigation.routes.LikedByScreen.LikedByRoute
import app.navigation.routes.BrideRelScreen.BrideRelRoute
import com.torletor.app.data.preferences.TruthPrefKey.LastAlertsFilter
import com.torletor.app.data.preferences.TruthPrefKey.LastAlertsFilterFollowMentions
import app.preferences.PreferencesManager
import app.support2.onFailure
import app.support2.onSuccess
import relationships.UserRelationshipsCache
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.AppError
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.video.player.VideoPlayerManager
import com.torletor.app.features.alerts.models.AlertCategoryType
import com.torletor.core.common.error.ApiError
import app.errors.ResId as ResourceErrorMessage
import app.errors.Str as TextErrorMessage
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The state type passed to LegacyTimelineViewModel is backed by the private state flow below,
 * exposed through stateFlow.
 */
class AlertsViewModel(
    val interactors: AlertsUseCases,
    private val videoManager: VideoPlayerManager,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val preferencesManager: PreferencesManager,
    override val appStateManager: AppStateManager,
    infoBarManager: InfoBarManager,
) : LegacyTimelineViewModel<AlertsUiState, AlertsViewModelState>(videoManager, infoBarManager) {
    /**
     * One-based page sent with next-page requests; onFilterSelected and onRefresh reset it to 1
     * and loadAlertsNext increments it before each request.
     */
    private var page = 1
    /**
     * When no filter was stored, the All category is used. The stored key must match an entry in
     * defaultFilters, because the initial state looks it up with first, which
     * throws if there is no match.
     */
    private var selectedFilterId = preferencesManager.getValue(LastAlertsFilter)
        ?: AlertCategoryType.All.categoryKey
    /**
     * Unread count from the last response; onFilterSelected subtracts the chosen chip's
     * labelTotal, so 10 unread and a chip total of 3 leaves 7.
     */
    private var totalCount = 0
    /**
     * Stored Mentions unread toggle, read once here and applied to the selected filter in
     * onScreenLoaded; false when nothing was stored.
     */
    private var unreadOnly = preferencesManager.getValue(LastAlertsFilterFollowMentions) ?: false
    /**
     * Set just before a fresh load; the alerts collector copies it into scrollToTop and then
     * clears it, so only the first emission after that load scrolls.
     */
    private var loadInProgress = false
    /**
     * Filters start as the flow's current value without the visibility filter, which only applies
     * once the collector in getAlertFilters runs; relationships start from the caches' current
     * snapshots.
     */
    private val state = MutableStateFlow(
        AlertsViewModelState(
            filters = interactors.getAlertFilters().flow.value,
            selectedFilter = defaultFilters.first { it.category.categoryKey == selectedFilterId },
            selectedFilterString = selectedFilterId,
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
        ),
    )

    /**
     * Returns the same instance every time, so the base class and this class read and update one
     * state.
     */
    override val stateFlow: MutableStateFlow<AlertsViewModelState>
        get() = state

    init {
        launch {
            // Merging with plus keeps earlier entries and lets keys in the new map overwrite them,
            // so entries never leave the state map.
            userRelationshipsCache.relationshipsFlow.collectLatest { map ->
                state.update { it.copy(userRelationships = it.userRelationships + map) }
            }
        }
        launch {
            groupRelationshipsCache.relationshipsFlow.collectLatest { map ->
                state.update { it.copy(groupRelationships = it.groupRelationships + map) }
            }
        }
        launch {
            // Reselecting the Alerts tab only raises scrollToTop; clearLoadingState lowers it
            // again.
            appStateManager.whenItemIsReselected(PollOption.Alerts) {
                state.update { it.copy(scrollToTop = true) }
            }
        }
        launch {
            interactors.getAlerts().alertsFlow.collectLatest { alerts ->
                // Scroll to top only when the new alerts come from a fresh load
                state.update { it.copy(alerts = alerts, scrollToTop = loadInProgress) }
                // Cleared after each emission, so later emissions such as appended pages keep
                // scrollToTop false.
                loadInProgress = false
            }
        }
        // getAlertFilters launches its own collector, so it is called directly rather than inside
        // launch.
        getAlertFilters()

        launch {
            onScreenLoaded()
        }
    }

    private fun getAlertFilters() {
        launch {
            // Hidden filters are dropped first; when none are visible the rest of the block is
            // skipped and the selection stays as it is.
            interactors.getAlertFilters().flow.collectLatest { filters ->
                state.update { it.copy(filters = filters.filter { filter -> filter.isVisible }) }
                if (state.value.filters.any()) {
                    // Keep the current selection while it is still one of the visible filters
                    if (state.value.filters.any { filter ->
                            filter.category.categoryKey == state.value.selectedFilter.category.categoryKey
                        }
                    ) {
                        // Leaves only this emission's handling; the collector keeps listening for
                        // later filter lists.
                        return@collectLatest
                    }
                    // Reached when the selected category is no longer visible; firstOrNull cannot
                    // be null here because any() was true, so the first visible filter is chosen
                    // and then fetched.
                    state.update {
                        it.copy(
                            selectedFilter = state.value.filters.firstOrNull()
                                ?: defaultFilters.first(),
                        )
                    }
                    filterAlerts(state.value.selectedFilter)
                }
            }
        }
    }

    /**
     * Success is ignored; only failures reach the info bar through reportFailure.
     */
    fun follow(id: String) {
        launch {
            interactors.follow(id, true)
                .onSuccess { _ -> }
                .onFailure { error ->
                    reportFailure(error)
                }
        }
    }

    fun loadAlertsNext() {
        // The oldest alert by alertAt supplies the maxId cursor; with an empty list the method
        // returns before page is incremented.
        val lastAlert = state.value.alerts.minByOrNull { it.alertAt } ?: return
        page++
        launch {
            val category = state.value.selectedFilter.category

            // The All category is sent as null, and followMentions is only sent for Mentions; both
            // are read from the selection when the coroutine runs.
            interactors.fetchAlerts(
                category = when (category) {
                    is AlertCategoryType.All -> null
                    else -> category.categoryKey
                },
                followMentions = when (category) {
                    is AlertCategoryType.Mentions -> state.value.selectedFilter.followMentions
                    else -> null
                },
                maxId = lastAlert.id,
                page = page,
            ).onSuccess { alertsWithCount ->
                val unreadCount = alertsWithCount.unreadCount
                // The returned alerts are not written here; only loading state, scrollToTop and
                // the unread count change.
                state.update { it.copy(loadingState = LoadingState.SUCCEEDED, scrollToTop = false) }
                totalCount = unreadCount
            }.onFailure { error ->
                state.update { it.copy(loadingState = LoadingState.FAILED) }
                reportFailure(error)
            }
        }
    }

    /**
     * On success the statuses for this id are removed and the current filter is refreshed without
     * resetting page.
     */
    fun onDelete(id: String) {
        launch {
            interactors.deleteAlert(id)
                .onSuccess { _ ->
                    interactors.removeStatusesForStatusId(id)
                    // The category counts are fetched again, so the chips count what is left.
                    reloadAlerts()
                }
                .onFailure { error ->
                    reportFailure(error)
                }
        }
    }

    fun onFilterSelected(selectedFilter: FilterLabel) {
        page = 1
        loadInProgress = true
        totalCount -= selectedFilter.labelTotal
        // The cast throws ClassCastException for any FilterLabel that is not an
        // AlertCategoryState; the preference is saved even when the sheet path returns early.
        preferencesManager.setValue(
            LastAlertsFilter,
            (selectedFilter as AlertCategoryState).category.categoryKey,
        )

        // True only when both the new and the current selection are Mentions: from All, tapping
        // Mentions fetches, and tapping Mentions again opens the sheet.
        val isSameFilterSelected =
            selectedFilter.category.categoryKey == AlertCategoryType.Mentions.categoryKey &&
                state.value.selectedFilter.category ==
                AlertCategoryType.Mentions

        state.update {
            it.copy(
                selectedFilter = selectedFilter,
                scrollToTop = true,
            )
        }

        // Selecting Mentions again opens its options sheet instead of reloading
        if (isSameFilterSelected) {
            // No fetch follows, so the flag is cleared to keep the next alerts emission from
            // treating it as a fresh load.
            loadInProgress = false
            navHandler.navigate(AlertsMentionsSheetRoute, null)
            return
        }
        // filterAlerts is not suspending, so this launch only moves the call into a coroutine.
        launch { filterAlerts(selectedFilter, selectedFilter.followMentions) }
    }

    /**
     * Suspends in the caller's coroutine until the refresh request finishes.
     */
    suspend fun onRefresh() {
        page = 1
        loadInProgress = true
        reloadAlerts()
    }

    /**
     * Unlike loadAlertsNext, the category key is sent as is for All rather than mapped to null.
     */
    private suspend fun reloadAlerts() {
        state.update { it.copy(loadingState = LoadingState.REFRESHING) }
        interactors.refreshAlerts(
            state.value.selectedFilter.category.categoryKey,
            state.value.selectedFilter.followMentions,
        ).onSuccess { _ ->
            state.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
        }.onFailure { error ->
            state.update { it.copy(loadingState = LoadingState.FAILED) }
            reportFailure(error)
        }
    }

    fun onAlertTypeClicked(
        accounts: List<TruthBasicUser>,
        alertType: AlertType,
        statusId: String,
    ) {
        // Accounts are stored in the use cases before navigating, for every alert type, including
        // ones that do not navigate.
        interactors.setAlertsAccountsForStatus(accounts)
        when (alertType) {
            is FollowAlertType ->
                navHandler.navigate(AlertsAccountsRoute, null)
            is FavouriteAlertType ->
                navHandler.navigate(LikedByRoute(statusId), null)
            is ReblogAlertType ->
                navHandler.navigate(BrideRelRoute(statusId), null)
            else -> Unit
        }
    }

    /**
     * Mutates followMentions on the Mentions filter object in place; first throws
     * NoSuchElementException when the visible list has no Mentions filter.
     */
    fun disableUnreadFilter() {
        preferencesManager.setValue(
            LastAlertsFilterFollowMentions,
            false,
        )

        state.value.filters.first { it.category is AlertCategoryType.Mentions }.also { category ->
            category.followMentions = false
            state.update {
                it.copy(
                    selectedFilter = state.value.filters.first { filter ->
                        filter.category is AlertCategoryType.Mentions
                    },
                    selectedFilterString = category.category.categoryKey,
                )
            }
        }
        interactors.getValidateOverflowStatus(false)
        filterAlerts(state.value.selectedFilter, followMentions = false)
        // Pops the back stack, closing the screen opened for the Mentions options.
        navHandler.popBackStack()
    }

    /**
     * Mirror of disableUnreadFilter with true: stores the preference, flags the Mentions filter in
     * place, refetches it and pops back.
     */
    fun enableUnreadFilter() {
        preferencesManager.setValue(
            LastAlertsFilterFollowMentions,
            true,
        )

        state.value.filters.first { it.category is AlertCategoryType.Mentions }.also { category ->
            category.followMentions = true
            state.update {
                it.copy(
                    selectedFilter = state.value.filters.first { filter ->
                        filter.category is AlertCategoryType.Mentions
                    },
                    selectedFilterString = category.category.categoryKey,
                )
            }
        }
        interactors.getValidateOverflowStatus(true)
        filterAlerts(state.value.selectedFilter, followMentions = true)
        navHandler.popBackStack()
    }

    /**
     * Lowers scrollToTop after the list has scrolled, so the next emission does not scroll again.
     */
    fun clearLoadingState() {
        state.update { it.copy(scrollToTop = false) }
    }

    /**
     * Selects the category, calls alertCount with 0 for its key, then fetches page 1 with no
     * cursor; followMentions defaults to false unless a caller passes it.
     */
    private fun filterAlerts(category: AlertCategoryState, followMentions: Boolean = false) {
        loadInProgress = true
        state.update {
            it.copy(
                selectedFilter = category,
                scrollToTop = true,
            )
        }
        interactors.alertCount(category.category.categoryKey, 0)
        launch {
            interactors.fetchAlerts(category.category.categoryKey, followMentions, maxId = null, page = 1)
        }
    }

    /**
     * Category fetch completes before the first alert load; then the stored unread toggle is
     * written onto the selected filter object before LOADING is shown.
     */
    private suspend fun onScreenLoaded() {
        interactors.fetchAlertCategories()

        state.update {
            val selectedFilter = it.selectedFilter
            selectedFilter.followMentions = unreadOnly
            it.copy(selectedFilter = selectedFilter, loadingState = LoadingState.LOADING)
        }
        // Same mapping as paging: All gives a null category and false; Mentions with unreadOnly
        // true sends its key and true.
        interactors.fetchCategoriesAndAlerts(
            category = when (state.value.selectedFilter.category) {
                is AlertCategoryType.All -> null
                else -> state.value.selectedFilter.category.categoryKey
            },
            followMentions = when (state.value.selectedFilter.category) {
                is AlertCategoryType.Mentions -> unreadOnly
                else -> false
            },
            maxId = null,
        ).onSuccess { alertsWithCount ->
            totalCount = alertsWithCount.unreadCount
            // This keeps the current selection, including one the user picked while the request
            // ran.
            state.update {
                // Keep the current filter if it is visible, else fall back to the first one
                val visibleFilters = state.value.filters.filter { filter -> filter.isVisible }
                // Reads the selection at update time, so a chip tapped during the request survives
                // if visible; otherwise the first visible filter, then the first default.
                it.copy(
                    selectedFilter = visibleFilters.firstOrNull { filter ->
                        filter.category.categoryKey == it.selectedFilter.category.categoryKey
                    } ?: visibleFilters.firstOrNull() ?: defaultFilters.first(),
                    loadingState = LoadingState.SUCCEEDED,
                )
            }
        }.onFailure { _ ->
            state.update { it.copy(loadingState = LoadingState.FAILED) }
        }
    }

    /**
     * Maps each AppError subtype to an info bar message; several subtypes share the null message.
     */
    private fun reportFailure(
        error: AppError,
    ) {
        // For FileTooLargeError the size is divided by 1024 twice, so 3145728 becomes 3;
        // TruthErrors uses only the first error in its list.
        when (error) {
            is ApiError.TruthErrors -> infoBarManager.showMessageDefault(
                error.errors.firstOrNull()?.let { ErrorMapper.toErrorMessage(it) },
            )

            is ExceptionError -> infoBarManager.showMessageDefault(
                error.exception.message?.let { TextErrorMessage(it) },
            )

            is ApiErrorOther -> infoBarManager.showMessageDefault(null)

            is FileTooLargeError -> infoBarManager.showMessageDefault(
                ResourceErrorMessage(R.string.file_too_large_error, (error.size / 1024 / 1024).toString()),
            )

            is RateLimitError -> infoBarManager.showMessageDefault(
                ResourceErrorMessage(R.string.rate_limit_error, error.retryAfter.toString()),
            )

            is ApiErrorRetry,
            is ApiErrorAuth,
            is GenericError,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError,
            -> infoBarManager.showMessageDefault(null)
        }
    }
}

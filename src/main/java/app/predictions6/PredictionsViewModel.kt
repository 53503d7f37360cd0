package app.predictions6

import app.common.base.BaseViewModel
import app.data.repository.RecentSearchType
import app.data.repository.RecentSearchesRepository
import app.navhost.NavHandler
import app.navigation.routes.PredictionsGraph
import app.preferences.PreferencesManager
import app.support2.onFailure
import app.support2.onSuccess
import com.squareup.moshi.Moshi
import com.torletor.core.common.di.IoDispatcher
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionStatus
import com.torletor.core.data.models.predictions.PredictionSubCategory
import app.errors.toErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscription.Subscription
import subscription.SubscriptionService
import subscription.SubscriptionToken

/**
 * The predictions tab: categories as chips (with sub-categories in a sheet), the markets of the
 * chosen category, search with recent searches, the watchlist marks, and live prices for the
 * markets on screen (polled through [pollingManager] while they are visible).
 */
class PredictionsViewModel internal constructor(
    private val interactors: PredictionsViewModelInteractors,
    private val recentSearchesRepository: RecentSearchesRepository,
    private val moshi: Moshi,
    override val preferencesManager: PreferencesManager,
    override val navHandler: NavHandler,
    private val infoBarManager: InfoBarManager,
    private val pollingManager: SubscriptionService,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) : BaseViewModel<PredictionsUiState, PredictionsViewModelState>() {

    private val state = MutableStateFlow(PredictionsViewModelState(isLoading = true))
    override val stateFlow: StateFlow<PredictionsViewModelState> = state

    /** Price pollers of the markets on screen, by status id. */
    private val visiblePollers = LinkedHashMap<String, SubscriptionToken>()

    init {
        launch {
            recentSearchesRepository.recentSearches(RecentSearchType.Predictions).collect { searches ->
                state.update { it.copy(recentSearches = searches) }
            }
        }
        launch {
            interactors.getPredictionCategories.getCategories().collect { categories ->
                state.update { it.copy(predictionCategories = categories) }
            }
        }
        // The tab keeps its own pages: the repository's loaded list is shared with the other
        // screens' fetches, so only this tab's markets take their refreshed copies from it.
        launch {
            interactors.getWatchlistStatuses.loadedStatuses().collect { statuses ->
                val byId = statuses.associateBy { s -> s.id }
                state.update { it.copy(predictionStatuses = it.predictionStatuses.map { own -> byId[own.id] ?: own }) }
            }
        }
        launch {
            interactors.observeWatchlistStatuses.observeStatuses().collect { watched ->
                state.update { it.copy(watchedStatusIds = watched.map { s -> s.id }.toSet()) }
            }
        }
        launch { load() }
    }

    /** Categories, the first page of markets of the chosen category, and the watchlist. */
    private suspend fun load() {
        interactors.fetchPredictionCategories()
        fetchStatuses()
        interactors.fetchWatchlistStatuses.getPredictions()
    }

    private suspend fun fetchStatuses() {
        val current = state.value
        interactors.fetchPredictionStatuses(
            category = current.selectedCategory?.name,
            subCategory = current.selectedSubCategory?.name,
        ).onSuccess { page ->
            state.update { it.copy(isLoading = false, isRefreshing = false, hasError = false, predictionStatuses = page.data, nextStatusesUrl = page.linkHeader?.next) }
        }.onFailure {
            state.update { it.copy(isLoading = false, isRefreshing = false, hasError = true) }
        }
    }

    fun onSearchQueryChange(query: String) {
        state.update { it.copy(searchQuery = query, isSearchSubmitted = false, searchResultStatuses = if (query.isEmpty()) null else it.searchResultStatuses) }
    }

    /** Searches the markets; a blank query does nothing. The query joins the recent searches. */
    suspend fun onSearch(query: String) {
        val q = query.trim()
        if (q.isEmpty()) return
        recentSearchesRepository.add(q, RecentSearchType.Predictions)
        state.update { it.copy(searchQuery = q, isSearching = true, isSearchSubmitted = true) }
        interactors.searchPredictionStatuses(q)
            .onSuccess { page -> state.update { it.copy(isSearching = false, searchResultStatuses = page.data) } }
            .onFailure { error ->
                state.update { it.copy(isSearching = false, searchResultStatuses = emptyList()) }
                infoBarManager.showMessageDefault(error.toErrorMessage())
            }
    }

    fun onSearchFocusChanged(focused: Boolean) {
        state.update { it.copy(isSearchFocused = focused || it.isSearchSubmitted) }
    }

    fun onSearchDismissed() {
        state.update { it.copy(searchQuery = "", isSearchFocused = false, isSearchSubmitted = false, isSearching = false, searchResultStatuses = null) }
    }

    fun onRecentSearchItemClicked(query: String) {
        launch { onSearch(query) }
    }

    fun deleteRecentSearchItem(query: String) = recentSearchesRepository.remove(query, RecentSearchType.Predictions)

    fun clearAllRecentSearches() = recentSearchesRepository.clear(RecentSearchType.Predictions)

    /** Choosing the chosen category again goes back to all markets. */
    fun onCategorySelected(category: PredictionCategory?) {
        val next = if (category?.id == state.value.selectedCategory?.id) null else category
        state.update { it.copy(selectedCategory = next, selectedSubCategory = null, isLoading = true) }
        launch { fetchStatuses() }
    }

    fun onSubCategorySelected(subCategory: PredictionSubCategory) {
        val next = if (subCategory.name == state.value.selectedSubCategory?.name) null else subCategory
        state.update { it.copy(selectedSubCategory = next, isLoading = true) }
        launch { fetchStatuses() }
    }

    /**
     * The wallet opens trading, which waits on the payment provider: until the user is onboarded
     * there (and signed in to it on this device) it says so instead.
     */
    /** The wallet opens the portfolio; while the payment provider is not set up, it also says trading waits on it. */
    fun onWalletClick() {
        // Queued while the navigation runs, after it has cleared the notices.
        navHandler.navigate(PredictionsGraph.PredictionsPortfolio.PredictionsPortfolioRoute) {
            if (interactors.checkCdnaOnboardingRequired() || interactors.checkCdnaAuthRequired()) {
                infoBarManager.enqueueInfoBar(app.R.string.predictions_payment_provider_required)
            }
        }
    }

    fun retry() {
        state.update { it.copy(isLoading = true, hasError = false) }
        launch { load() }
    }

    fun refresh() {
        state.update { it.copy(isRefreshing = true) }
        launch { load() }
    }

    fun loadMoreStatuses() {
        val next = state.value.nextStatusesUrl ?: return
        if (state.value.isPaginating) return
        state.update { it.copy(isPaginating = true) }
        launch {
            interactors.fetchNextPredictionStatuses(next)
                .onSuccess { page ->
                    state.update {
                        if (it.nextStatusesUrl != next) it.copy(isPaginating = false)
                        else it.copy(isPaginating = false, predictionStatuses = it.predictionStatuses + page.data, nextStatusesUrl = page.linkHeader?.next)
                    }
                }
                .onFailure { state.update { it.copy(isPaginating = false) } }
        }
    }

    /** Watches a market not watched, stops watching one watched; the mark follows the server. */
    fun handleWatchlistClicked(statusId: String) {
        val watched = statusId in state.value.watchedStatusIds
        state.update { it.copy(watchedStatusIds = if (watched) it.watchedStatusIds - statusId else it.watchedStatusIds + statusId) }
        launch {
            val result = if (watched) interactors.removeFromWatchlist.removeFromWatchlist(statusId)
            else interactors.addToWatchlist.loadEventPredictions(statusId)
            result.onFailure { error ->
                state.update { it.copy(watchedStatusIds = if (watched) it.watchedStatusIds + statusId else it.watchedStatusIds - statusId) }
                infoBarManager.showMessageDefault(error.toErrorMessage())
            }
            interactors.fetchWatchlistStatuses.getPredictions()
        }
    }

    fun handleReplyToPrediction(statusId: String, username: String) {
        navHandler.navigate(PredictionsGraph.PredictionEventDetails.PredictionEventDetailsWithId(statusId), null)
    }

    fun handleDravaTiaClicked(statusId: String) {
        navHandler.navigate(PredictionsGraph.DravatiaPredictionMenuSheet.DravatiaPredictionMenuSheetRoute(statusId), null)
    }

    fun onStatusClicked(status: PredictionStatus) {
        navHandler.navigate(PredictionsGraph.PredictionEventDetails.PredictionEventDetailsWithId(status.id), null)
    }

    fun onGroupClicked(groupId: String, category: String, subCategory: String) {
        navHandler.navigate(PredictionsGraph.SytaToProfile.SytaToProfileRoute(groupId, category, subCategory), null)
    }

    /** Polls the prices of the markets on screen, and stops polling those scrolled away. */
    fun onVisibleStatusIdsChanged(ids: Set<String>) {
        (visiblePollers.keys - ids).forEach { id -> visiblePollers.remove(id)?.let(pollingManager::unsubscribe) }
        (ids - visiblePollers.keys).forEach { id -> visiblePollers[id] = pollingManager.subscribe(Subscription.StatusById(id)) }
    }

    /** The ids whose prices are being polled now. */
    internal val polledStatusIds: Set<String> get() = visiblePollers.keys.toSet()

    override fun onCleared() {
        visiblePollers.values.forEach(pollingManager::unsubscribe)
        visiblePollers.clear()
        super.onCleared()
    }
}

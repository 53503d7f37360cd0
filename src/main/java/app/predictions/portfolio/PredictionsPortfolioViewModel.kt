/*
 * Drives the predictions portfolio screen, keeping its state in uiStateFlow and exposing it as
 * stateFlow. Construction launches three collectors and a first load. load runs the server calls
 * one after another and clears both loading flags at the end, while refresh raises isRefreshing
 * before rerunning it. Row clicks navigate through navHandler. Subscription tokens from
 * pollingManager are kept per status id and all released in onCleared.
 */
package app.predictions.portfolio

import app.common.base.BaseViewModel as FeedViewModel
import app.errors.toErrorMessage
import app.navhost.NavHandler as NavDelegate
import app.predictions4.PredictionsPortfolioInteractors
import app.preferences.PreferencesManager
import app.support2.onFailure
import app.support2.onSuccess
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import subscription.Subscription
import subscription.SubscriptionService
import subscription.SubscriptionToken
import tabs.PredictionsTab
import app.navigation.routes.PredictionsGraph
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionStatus

class PredictionsPortfolioViewModel(
    val infoBarManager: InfoBarController,
    override val preferencesManager: PreferencesManager,
    val interactors: PredictionsPortfolioInteractors,
    navigator: NavDelegate,
    val pollingManager: SubscriptionService
) : FeedViewModel<PredictionsPortfolioUiState, PredictionsPortfolioViewModelState>() {
    override val navHandler: NavDelegate = navigator

    /**
     * Starts loading, on the positions tab, with no portfolio and empty lists, in the constructor
     * order of PredictionsPortfolioViewModelState.
     */
    val uiStateFlow = MutableStateFlow(
        PredictionsPortfolioViewModelState(
            true,
            false,
            null,
            PredictionsTab.POSITIONS,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
    /**
     * Maps each polled status id to the token returned by subscribe, which is needed later to
     * unsubscribe.
     */
    val activePollers = LinkedHashMap<Any?, SubscriptionToken>()
    val pollerKeys = LinkedHashMap<Any?, Any?>()

    init {
        launch { CollectPositionsLambda(this@PredictionsPortfolioViewModel)(this) }
        launch { CollectWatchlistLambda(this@PredictionsPortfolioViewModel)(this) }
        // Only portfolio is replaced and copy keeps every other field; update retries the lambda
        // if another writer changed the state meanwhile.
        launch { interactors.observePortfolio.portfolio().collect { p -> uiStateFlow.update { it.copy(portfolio = p) } } }
        load()
    }

    /** The balance, the open positions, the positions closed (history) and the watchlist, from the server. */
    private fun load() {
        launch {
            // A failed trading check only shows a message, and the fetches below still run.
            interactors.fetchPortfolio.checkTradingEnabled().onFailure { error -> infoBarManager.showMessageDefault(error.toErrorMessage()) }
            interactors.getPositions(history = false)
            // Flattens each closed result's positions into one list, with null positions counting
            // as empty; on failure historyOrders keeps its previous value.
            interactors.getPositions(history = true).onSuccess { closed ->
                uiStateFlow.update { it.copy(historyOrders = closed.flatMap { r -> r.positions.orEmpty() }) }
            }
            interactors.fetchWatchlistStatuses.getPredictions()
            // Runs once the whole sequence has finished, ending the first-load spinner and the
            // pull-to-refresh indicator alike.
            uiStateFlow.update { it.copy(isLoading = false, isRefreshing = false) }
        }
    }

    fun refresh() {
        // Set before load so the refresh indicator shows until load clears it, while isLoading is
        // left unchanged.
        uiStateFlow.update { it.copy(isRefreshing = true) }
        load()
    }

    /** An open position's row opens its sheet; the event and contract come from the position's orders. */
    fun onPositionClicked(position: PredictionPosition) {
        // Takes the first order that has both ids, and with none the click does nothing; this
        // check is what makes the later !! on the order's ids hold.
        val order = position.orders?.firstOrNull { it.eventId != null && it.contractId != null } ?: return
        val shares = position.quantity ?: 0.0
        val price = position.currentChance ?: 0.0
        // positionId falls back to the contract id and side falls back to yes, and missing
        // quantity or chance becomes 0. Whole numbers lose the decimal, so 3.0 shares gives 3
        // while 2.5 stays 2.5.
        navHandler.navigate(
            PredictionsGraph.PositionSheet.PositionSheetRoute(
                position.positionId ?: order.contractId!!, order.eventId!!, order.contractId!!, position.side ?: "yes",
                (if (shares % 1.0 == 0.0) shares.toLong().toString() else shares.toString()),
                (if (price % 1.0 == 0.0) price.toLong().toString() else price.toString()),
            ),
            null,
        )
    }

    /** A watched market's row opens its event. */
    fun onStatusClicked(status: PredictionStatus) {
        navHandler.navigate(PredictionsGraph.PredictionEventDetails.PredictionEventDetailsWithId(status.id), null)
    }

    fun onTabSelected(tab: PredictionsTab) {
        uiStateFlow.update { it.copy(selectedTab = tab) }
    }

    /** Polls the prices of the markets whose positions are on screen, as the markets tab does. */
    fun onVisibleStatusIdsChanged(ids: Set<String>) {
        (activePollers.keys - ids).forEach { id -> activePollers.remove(id)?.let(pollingManager::unsubscribe) }
        (ids - activePollers.keys).forEach { id -> activePollers[id] = pollingManager.subscribe(Subscription.StatusById(id as String)) }
    }

    public override fun onCleared() {
        super.onCleared()
        // Every still-open subscription is released before the maps are emptied, so no polling
        // outlives the view model.
        for (token in activePollers.values) {
            pollingManager.unsubscribe(token)
        }
        activePollers.clear()
        pollerKeys.clear()
    }

    override val stateFlow get() = uiStateFlow
}

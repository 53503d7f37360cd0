package app.predictions.portfolio

import app.feed2.FeedResources
import app.feed2.FeedViewModel
import app.feed2.NavigationCallbacks
import app.predictions4.PredictionsPortfolioInteractors
import app.preferences.PreferencesManager
import gg.C_2
import infobar.InfoBarController
import jg.x_2
import subscription.SubscriptionService
import subscription.SubscriptionToken
import tabs.PredictionsTab
import timeline.ApiRepository
import video.VideoManager

class PredictionsPortfolioViewModel(
    videoManager: VideoManager,
    infoBarManager: InfoBarController,
    timelineInteractors: ApiRepository,
    navigationCallbacks: NavigationCallbacks,
    resources: FeedResources,
    preferencesManager: PreferencesManager,
    val interactors: PredictionsPortfolioInteractors,
    navigator: EventUpdate,
    val pollingManager: SubscriptionService
) : FeedViewModel(videoManager, infoBarManager, timelineInteractors, navigationCallbacks, resources, preferencesManager) {
    /**
     * Starts with no loading or refreshing, no portfolio, the POSITIONS tab selected and all three
     * lists empty.
     */
    val uiState = x_2.c(
        PredictionsPortfolioViewModelState(
            false,
            false,
            null,
            PredictionsTab.POSITIONS,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
    /**
     * Tokens held here are unsubscribed in onCleared.
     */
    val activePollers = LinkedHashMap<Any?, SubscriptionToken>()
    val pollerKeys = LinkedHashMap<Any?, Any?>()

    init {
        // Both collectors are registered from init, so they are set up as soon as the view model
        // is created.
        C_2.C(this, null, null, CollectPositionsLambda(this)::invoke, 3)
        C_2.C(this, null, null, CollectWatchlistLambda(this)::invoke, 3)
    }

    public override fun onCleared() {
        super.onCleared()
        // Each token is unsubscribed before the maps are cleared. Clearing first would drop the
        // tokens without unsubscribing them.
        for (token in activePollers.values) {
            pollingManager.unsubscribe(token)
        }
        activePollers.clear()
        pollerKeys.clear()
    }

    override fun getState() = uiState
}

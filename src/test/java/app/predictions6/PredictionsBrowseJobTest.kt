/*
 * Seeds two markets on kit.server, builds a PredictionsViewModel whose interactors all wrap the
 * same rig.repository, and then drives it through one ordered run. The run covers the full list, a
 * category filter, a search that lands in the recent searches, a watchlist toggle, polling of
 * visible ids, and a click that navigates to event details. The polling manager and the ViewModel
 * both run on Dispatchers.IO, so most state changes are awaited with kit.awaitUntil rather than
 * asserted at once.
 */
package app.predictions6

import app.cdna.CheckCdnaAuthRequired
import app.cdna.CheckCdnaOnboardingRequired
import app.cdna.CheckHasInsufficientFunds
import app.cdna.GetCdnaOnboardingStatus
import app.chat.ChatRig
import app.data.repository.RecentSearchesRepository
import app.navhost.NavControllerEvent
import app.predictions.PredictionsRig
import app.predictions.cdna.CdnaAuthModule
import app.predictions.usecase.FetchNextPredictionStatuses
import app.predictions.usecase.FetchPredictionCategories
import app.predictions.usecase.FetchPredictionStatuses
import app.predictions.usecase.PredictionCategoriesFlow
import app.predictions.usecase.PredictionStatusesFlow
import app.predictions.usecase.SearchPredictionStatuses
import app.predictions3.PredictionPollingManagerImpl
import app.predictions4.EventPredictionsInteractor
import app.predictions4.FetchPredictionsInteractor
import app.predictions4.GetPredictionsUseCase
import app.predictions4.LoadPredictionInteractor
import app.predictions4.ObserveWatchlistStatusesInteractor
import app.predictions4.PredictionStatusInteractor
import app.usersettings.SettingsTestKit
import com.torletor.features.predictions.cdna.auth.CDNAEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.market
import stubs.server.predictions

/**
 * Browse the prediction markets. The tab's ViewModel over the real repository and the
 * stand-in: all markets, one category, a search (kept among the recent searches), the watchlist,
 * the prices of the markets on screen polled while they show,.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PredictionsBrowseJobTest {
    /**
     * A new kit and rig are built for each test instance; the rig reads the same server and
     * username as the kit.
     */
    private val kit = SettingsTestKit()
    private val rig = PredictionsRig(kit.server, kit.username)

    /**
     * The rig is closed before the kit whose server it was built over.
     */
    @After
    fun stop() { rig.close(); kit.close() }

    /**
     * Every interactor gets the same repository, so a change made through one of them shows up in
     * the flows the others read.
     */
    private fun viewModel(): PredictionsViewModel {
        val repo = rig.repository
        val interactors = PredictionsViewModelInteractors(
            PredictionCategoriesFlow(repo), FetchPredictionCategories(repo), PredictionStatusesFlow(repo), LoadPredictionInteractor(repo),
            FetchPredictionStatuses(repo), SearchPredictionStatuses(repo), FetchNextPredictionStatuses(repo),
            ChatRig.unusedInstance(), ChatRig.unusedInstance(),
            CheckCdnaOnboardingRequired(GetCdnaOnboardingStatus(kit.sessionManager)), CheckCdnaAuthRequired(CdnaAuthModule(), CDNAEnvironment.UAT),
            CheckHasInsufficientFunds(repo), FetchPredictionsInteractor(repo), ObserveWatchlistStatusesInteractor(repo), GetPredictionsUseCase(repo),
            EventPredictionsInteractor(repo), PredictionStatusInteractor(repo),
        )
        // The polling manager takes kit.scope and Dispatchers.IO, so it polls off the test thread.
        return kit.inject(PredictionsViewModel(
            interactors, RecentSearchesRepository(kit.preferencesManager, kit.sessionManager, kit.moshi, kit.scope), kit.moshi,
            kit.preferencesManager, kit.navHandler, kit.infoBar, PredictionPollingManagerImpl(repo, kit.scope, Dispatchers.IO), Dispatchers.IO,
        ))
    }

    @Test
    fun browsesCategoriesSearchesWatchesAndPollsWhatShows() {
        val bridge = kit.server.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        val final = kit.server.market("Who wins the final?", "sports", "football", "Harbor" to "0.55", "River" to "0.45")
        val vm = viewModel()
        // Both counts are awaited together because statuses and categories arrive through separate
        // flows; "sports" and "politics" give two categories.
        kit.awaitUntil("markets and categories") { vm.uiState.value.statuses.size == 2 && vm.uiState.value.categories.size == 2 }
        // The expected order puts the market seeded second first.
        assertEquals(listOf(final.status.id, bridge.status.id), vm.uiState.value.statuses.map { it.id })
        // Because of the order above, last() is the bridge market, whose single contract was
        // seeded with "Yes" at "0.40".
        assertEquals("0.40", vm.uiState.value.statuses.last().prediction?.contracts?.single()?.yes)

        vm.onCategorySelected(vm.uiState.value.categories.first { it.id == "sports" })
        kit.awaitUntil("sports only") { vm.uiState.value.statuses.map { it.id } == listOf(final.status.id) }

        vm.onSearchQueryChange("bridge")
        // The next assertion reads the result straight away, with no wait, after runBlocking
        // returns.
        runBlocking { vm.onSearch("bridge") }
        assertEquals(listOf(bridge.status.id), vm.uiState.value.statuses.map { it.id })
        // The recent search is saved through RecentSearchesRepository on kit.scope, so it is
        // awaited.
        kit.awaitUntil("recent search kept") { vm.uiState.value.recentSearches == listOf("bridge") }
        // Leaving search lets the list fall back to the sports filter, so the click below finds
        // the final's market first.
        vm.onSearchDismissed()

        vm.handleWatchlistClicked(bridge.status.id)
        // The watch must reach both the server's watchers and the ViewModel's watchlistIds.
        kit.awaitUntil("watched") { kit.account.id in bridge.watchers && vm.uiState.value.watchlistIds == setOf(bridge.status.id) }

        vm.onVisibleStatusIdsChanged(setOf(final.status.id))
        assertEquals(setOf(final.status.id), vm.polledStatusIds)
        // An empty visible set must clear the polled ids.
        vm.onVisibleStatusIdsChanged(emptySet())
        assertTrue(vm.polledStatusIds.isEmpty())

        vm.onStatusClicked(vm.uiState.value.statuses.first())
        kit.awaitUntil("event details opened") {
            // kit.navigations is read under its own lock.
            synchronized(kit.navigations) { kit.navigations.any { (it as? NavControllerEvent.Navigate)?.route.toString() == "predictions_event_details/${final.status.id}" } }
        }
        // Only the two seeded markets exist; nothing in the run created another.
        assertEquals(2, kit.server.store.predictions.markets.size)
    }
}

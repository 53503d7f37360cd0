/*
 * Tests the ReTruth sheet's ViewModel with no UI. A TimelineTestKit supplies the server, the
 * settings and the timeline repository, and a PredictionsRig on the same server supplies the
 * predictions repository. sheet() builds each ViewModel, wiring every interactor it takes and
 * passing the status id through saved state. The market must be fetched into the predictions
 * repository before a sheet is built, because the test checks that the sheet's state already holds
 * the market. Results are awaited on the server store and the info bar's texts, and stop closes
 * the rig before the kit.
 */
package app.ops

import app.cdna.CheckCdnaAuthRequired
import app.cdna.CheckCdnaOnboardingRequired
import app.cdna.CheckHasInsufficientFunds
import app.cdna.GetCdnaOnboardingStatus
import app.chat.ChatRig
import app.predictions.PredictionsRig
import app.predictions.cdna.CdnaAuthModule
import app.predictions.usecase.FetchNextPredictionStatuses
import app.predictions.usecase.FetchPredictionCategories
import app.predictions.usecase.FetchPredictionStatuses
import app.predictions.usecase.PredictionCategoriesFlow
import app.predictions.usecase.PredictionStatusesFlow
import app.predictions.usecase.SearchPredictionStatuses
import app.predictions.usecase.ToggleDravaTiaPredictionStatus
import app.predictions4.EventPredictionsInteractor
import app.predictions4.FetchPredictionsInteractor
import app.predictions4.GetPredictionsUseCase
import app.predictions4.LoadPredictionInteractor
import app.predictions4.ObserveWatchlistStatusesInteractor
import app.predictions4.PredictionStatusInteractor
import app.predictions6.PredictionsViewModelInteractors
import com.torletor.features.predictions.cdna.auth.CDNAEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.market
import timeline.TimelineTestKit

/**
 * Retruth a prediction from its ReTruth menu. The sheet's ViewModel finds the market among
 * those loaded, retruths it through the timeline repository (the server records the reblog) and
 * says so; a second time undoes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetruthPredictionJobTest {
    private val kit = TimelineTestKit()
    /**
     * Built on the kit's server and signed-in username, so both repositories reach the same server
     * as the same account.
     */
    private val rig = PredictionsRig(kit.server, kit.settings.username)

    @After
    fun stop() { rig.close(); kit.close() }

    /**
     * Builds a fresh ViewModel for statusId. ToggleDravaTiaPredictionStatus takes the kit's
     * timeline repository, the chat slot gets ChatRig.unusedInstance(), the two CDNA checks take
     * the kit's session manager or a CdnaAuthModule, and the remaining interactors read the
     * predictions repository.
     */
    private fun sheet(statusId: String): DravaTiaPredictionBottomSheetViewModel {
        val repo = rig.repository
        val interactors = PredictionsViewModelInteractors(
            PredictionCategoriesFlow(repo), FetchPredictionCategories(repo), PredictionStatusesFlow(repo), LoadPredictionInteractor(repo),
            FetchPredictionStatuses(repo), SearchPredictionStatuses(repo), FetchNextPredictionStatuses(repo),
            ChatRig.unusedInstance(), ToggleDravaTiaPredictionStatus(kit.repository),
            CheckCdnaOnboardingRequired(GetCdnaOnboardingStatus(kit.settings.sessionManager)), CheckCdnaAuthRequired(CdnaAuthModule(), CDNAEnvironment.UAT),
            CheckHasInsufficientFunds(repo), FetchPredictionsInteractor(repo), ObserveWatchlistStatusesInteractor(repo), GetPredictionsUseCase(repo),
            EventPredictionsInteractor(repo), PredictionStatusInteractor(repo),
        )
        // The ViewModel passes through the kit's inject before use; its saved state carries the
        // status id under predictionStatusId, and it reports through the kit's info bar and runs
        // in the kit's scope.
        return kit.settings.inject(DravaTiaPredictionBottomSheetViewModel(
            interactors, kit.settings.infoBar, rig.savedState("predictionStatusId" to statusId), kit.settings.scope,
        ))
    }

    /**
     * Counts reblogs of statusId by the kit's own account, read under the store's lock; the count
     * is 1 after a retruth and 0 after an undo.
     */
    private fun reblogs(statusId: String) = synchronized(kit.server.store) {
        kit.server.store.statuses.values.count { it.reblogOf?.id == statusId && it.account.id == kit.settings.account.id }
    }

    @Test
    fun retruthsTheMarketAndSaysSo() {
        val m = kit.server.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        // Fetches markets with every filter null so that the repository holds this market before a
        // sheet looks it up.
        runBlocking { rig.repository.fetchPredictionStatuses(null, null, null, null, null) }

        val vm = sheet(m.status.id)
        // The sheet must have found the market among those loaded before the intent is sent.
        assertEquals(m.status.id, vm.uiState.value.predictionStatus?.id)
        // On a market not yet reblogged, this intent retruths; the same call below, on a market
        // loaded as reblogged, undoes.
        vm.handleDravaTiaIntent()
        kit.settings.awaitUntil("retruthed on the server") { reblogs(m.status.id) == 1 }
        kit.settings.awaitUntil("and said so") { "ReTruthed" in kit.settings.infoBarTexts() }

        // Loaded again, the market is retruthed: the menu undoes it.
        runBlocking { rig.repository.fetchPredictionStatuses(null, null, null, null, null) }
        // A new sheet reads the market from the fresh fetch, so its reblogged flag reflects what
        // the server now holds.
        val again = sheet(m.status.id)
        assertTrue(again.uiState.value.predictionStatus!!.reblogged)
        again.handleDravaTiaIntent()
        // The undo removes the reblog, so the count falls back to 0.
        kit.settings.awaitUntil("undone on the server") { reblogs(m.status.id) == 0 }
    }
}

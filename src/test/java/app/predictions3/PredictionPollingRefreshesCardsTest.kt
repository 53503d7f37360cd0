/*
 * A SettingsTestKit supplies the server and the account, and a PredictionsRig provides the
 * repository that holds the local market list. One market is loaded into that list, and then
 * replies are posted on the server. Between replies, PredictionPollingManagerImpl refreshes the
 * market, once through each of the two subscription kinds. After each refresh the single copy's
 * reply count goes up by one, which shows the copy is replaced rather than appended.
 */
package app.predictions3

import app.predictions.PredictionsRig
import app.usersettings.SettingsTestKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.market
import subscription.Subscription

/**
 * The market cards read the repository's loaded list: a market the polling manager re-reads (after
 * a reply to it) must replace its copy there, so its card's reply count rises.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PredictionPollingRefreshesCardsTest {
    private val kit = SettingsTestKit()
    private val rig = PredictionsRig(kit.server, kit.username)

    /**
     * The rig is closed before the kit, so the rig's coroutines stop before its server goes away.
     */
    @After
    fun stop() { rig.close(); kit.close() }

    @Test
    fun aReReadMarketReplacesItsCardsCopy() {
        val bridge = kit.server.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.40")
        // Fetching by status id is what puts the market into the local list.
        runBlocking { rig.repository.getPredictionStatusById(bridge.status.id) }
        assertEquals(listOf(0), rig.repository.getPredictionLocal().value.map { it.repliesCount })

        kit.server.post(kit.username, "It opens on time.", inReplyTo = bridge.status.id)
        // The poller works on the rig's repository and scope, so its refresh writes to the same
        // list.
        val poller = PredictionPollingManagerImpl(rig.repository, rig.scope, Dispatchers.IO)
        runBlocking { poller.refresh(Subscription.StatusById(bridge.status.id)) }
        assertEquals(listOf(1), rig.repository.getPredictionLocal().value.map { it.repliesCount })

        kit.server.post(kit.username, "Or a week late.", inReplyTo = bridge.status.id)
        // The EventDetails subscription kind also refreshes the copy; the list still holds one
        // entry, now with 2 replies.
        runBlocking { poller.refresh(Subscription.EventDetails(bridge.status.id)) }
        assertEquals(listOf(2), rig.repository.getPredictionLocal().value.map { it.repliesCount })
    }
}

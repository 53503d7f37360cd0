package app.gems.leaderboard

import app.navigation.routes.GemsLeaderboardRoute
import app.preferences5.SettingsUi
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * Gems leaderboard: the board ranks accounts by the upvotes their truths got, all time
 * by default; the This month chip ranks the last 30 days; the sort sheet turns the order round.
 * No button of the first commit opens the leaderboard: it is reached by its registered route
 * (gems/leaderboard) through the running app's nav handler, and its sort sheet by the route the
 * screen's sort button navigates to (gems/leaderboard/sort). alice is no Truth+ member (nothing is
 * bought here), so her own gems header is not asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GemsLeaderboardAppJobTest {

    @Test
    fun boardRanksByUpvotesPerPeriodAndSort() {
        val stub = server!!.server!!
        stub.seedAccount("bob", "secret456", displayName = "Bob Baker")
        stub.seedAccount("carol", "secret789", displayName = "Carol Cook")
        stub.seedAccount("dave", "secret000", displayName = "Dave Dunn")
        val bobs = stub.post("bob", "Sourdough at dawn")
        val carols = stub.post("carol", "Pickled beets")
        for (who in listOf("alice", "carol", "dave")) stub.like(who, bobs.id)
        for (who in listOf("alice", "dave")) stub.like(who, carols.id)
        // Two of bob's upvotes are 40 days old: all time he leads, this month carol does.
        synchronized(stub.store) {
            val old = Instant.now().minusSeconds(40L * 86_400)
            for (who in listOf("alice", "carol")) bobs.reactedAt[stub.store.byName(who)!!.id] = old
        }
        val ui = SettingsUi("alice", "secret123")
        fun ahead(first: String, second: String): Boolean {
            val texts = ui.texts()
            return first in texts && second in texts && texts.indexOf(first) < texts.indexOf(second)
        }

        ui.activity.navHandler.navigate(GemsLeaderboardRoute.GemsLeaderboardEntry, null)
        assertTrue("the all-time board: " + ui.texts(), ui.waitFor { ui.shows("Gems leaderboard") && ahead("Bob Baker", "Carol Cook") })
        assertTrue(ui.shows("@bob") && !ui.shows("Dave Dunn"))
        // Truth+ stays a purchase: alice's own gems profile (a member's header) is never asked for.
        assertTrue(stub.recentRequests.toString(), stub.recentRequests.none { "gems_profile" in it })

        ui.tap("This month")
        assertTrue("this month's board: " + ui.texts(), ui.waitFor { ahead("Carol Cook", "Bob Baker") })

        ui.activity.navHandler.navigate(GemsLeaderboardRoute.GemsLeaderboardSortRoute.GemsLeaderboardSortEntry, null)
        ui.tap("Lowest to highest")
        assertTrue("lowest first: " + ui.texts(), ui.waitFor { !ui.shows("Sort Leaderboard") && ahead("Bob Baker", "Carol Cook") })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

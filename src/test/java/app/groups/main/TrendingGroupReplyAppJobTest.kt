package app.groups.main

import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * From the app's start: alice taps Reply on a truth of "Trending in groups" (Discover
 * groups) of a group whose profile she never opened; the trending page has put that group into the
 * group cache (TrendingGroupTruthsUpdater), so the sheet for non-members opens for it: Join on a
 * public group, Request to join on a public group that admits by request.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TrendingGroupReplyAppJobTest {
    @Test
    fun replyOnATrendingGroupTruth() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        val truth = stub.postInGroup("bob", gardeners.id, "Tomatoes are up")
        val bees = stub.group("bob", "Beekeepers", locked = true)
        val hives = stub.postInGroup("bob", bees.id, "Hives are busy")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Groups", last = true) })
            assertTrue(app.waitFor { app.tap("Discover groups") })
            assertTrue("the trending truth: ${app.texts()}", app.waitFor { app.shows("Tomatoes are up") })
            assertTrue(app.tap("reply_" + truth.id))
            assertTrue("the sheet for the group: ${app.texts()}", app.waitFor {
                app.shows("Join the group to reply") && app.shows("Join") && !app.shows("Request to join") && !app.shows("Retry")
            })
            // A public group whose admins approve who joins: the sheet asks to join, as its profile does.
            assertTrue(app.tap("Not now"))
            assertTrue(app.waitFor { app.shows("Hives are busy") && !app.shows("Join the group to reply") })
            assertTrue(app.tap("reply_" + hives.id))
            assertTrue("the sheet for the locked group: ${app.texts()}", app.waitFor {
                app.shows("Join the group to reply") && app.shows("Request to join")
            })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

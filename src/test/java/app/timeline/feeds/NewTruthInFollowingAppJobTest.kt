package app.timeline.feeds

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
import start.Screen

/**
 * From the app's start: bob posts while alice's Following feed is open; the streaming
 * connection tells the feed of the new truth. While the feed is empty (no pill), coming back to the
 * app brings bob's truth in; then the feed shows the new-truths pill, and the pill brings bob's
 * next truth into the feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NewTruthInFollowingAppJobTest {
    @Test
    fun aFollowedAccountsNewTruthReachesFollowing() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the empty Following, alice's stream open: ${app.texts()}", app.waitFor {
                app.shows("Nothing here yet") && synchronized(stub.store) { stub.store.sockets.any { it.account.username == "alice" } }
            })
            stub.post("bob", "Good morning, alice")
            Screen.settle(1000)
            app.restart()
            assertTrue("bob's first truth in Following: ${app.texts()}", app.waitFor { app.shows("Good morning, alice") })
            stub.post("bob", "Fresh news from bob")
            assertTrue("the new-truths pill: ${app.texts()}", app.waitFor { app.shows("1 new truth") })
            assertTrue(app.tap("1 new truth"))
            assertTrue("bob's new truth in Following: ${app.texts()}", app.waitFor { app.shows("Fresh news from bob") && !app.shows("1 new truth") })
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

/*
 * Checks that a retruth made on the server while alice's Following feed is open arrives through
 * the new-truths pill rather than straight into the list. The order is needed: bob's own truth is
 * seeded and awaited first, so the feed has loaded before the retruth happens. Only then does
 * stub.reblog run, and the test waits for the pill's count, taps it, and expects carol's text in
 * the feed with the pill gone.
 */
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

/**
 * From the app's start: bob retruths carol's truth while alice's Following feed is open;
 * the streaming connection counts the retruth as a new truth, and the pill brings it into the feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RetruthInFollowingAppJobTest {
    @Test
    fun aFollowedAccountsRetruthReachesFollowing() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.post("bob", "Good morning, alice")
        // alice does not follow carol, so this text can reach her Following feed only through
        // bob's retruth.
        val carols = stub.post("carol", "Carrots are cheap today")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in Following: ${app.texts()}", app.waitFor { app.shows("Good morning, alice") })
            // Runs while the app is open, after the first load, so the change has to come to the
            // app while it is running.
            stub.reblog("bob", carols.id)
            assertTrue("the new-truths pill: ${app.texts()}", app.waitFor { app.shows("1 new truth") })
            assertTrue(app.tap("1 new truth"))
            // The pill's absence shows that tapping it consumed the count, not just that the text
            // appeared.
            assertTrue("bob's retruth in Following: ${app.texts()}", app.waitFor { app.shows("Carrots are cheap today") && !app.shows("1 new truth") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

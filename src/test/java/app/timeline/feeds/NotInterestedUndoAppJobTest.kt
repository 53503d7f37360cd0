/*
 * Posts a truth by carol, whom alice does not follow, and opens For You. There the test picks "Not
 * interested in this truth" from the truth menu, then Undo. After each action it checks the
 * server's suppressed set for alice before checking the screen. The suppressed lambda is shared by
 * both waits, so the same read decides both the hidden state and the restored state.
 */
package app.timeline.feeds

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import com.torletor.app.ts.TorleTorApplication
import start.AppServer

/**
 * "Not interested" from the app's start: in alice's For You feed, "Not interested in this
 * truth" from the truth menu of carol's recommended truth leaves the feed's not-interested row in
 * its place (carol no longer recommended on the server); its Undo brings the truth back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NotInterestedUndoAppJobTest {
    @Test
    fun notInterestedThenUndoInForYou() {
        val stub = server!!.server!!
        val truth = stub.post("carol", "Peppers need sun")
        val alice = stub.account("alice")
        val carol = stub.account("carol")
        // A lambda rather than a value, so each call reads the set afresh; orEmpty makes a missing
        // entry for alice count as not suppressed.
        val suppressed = { carol.id in stub.store.extras.suppressedAccounts[alice.id].orEmpty() }

        RunningApp("alice", "secret123").use { app ->
            assertTrue(app.waitFor { app.shows("For You") })
            assertTrue(app.tap("For You"))
            assertTrue("carol's truth recommended: ${app.texts()}", app.waitFor { app.shows("Peppers need sun") })
            assertTrue(app.tap("Truth menu"))
            // The menu item is awaited before the tap because the menu opens after the tap above.
            assertTrue(app.waitFor { app.shows("Not interested in this truth") })
            assertTrue(app.tap("Not interested in this truth"))
            assertTrue("carol suppressed on the server", app.waitFor(suppressed))
            // Undo shown and the truth's text gone means the row took the truth's place.
            assertTrue("the row in the truth's place: ${app.texts()}", app.waitFor { app.shows("Undo") && !app.shows("Peppers need sun") })
            assertTrue(app.tap("Undo"))
            // The server is checked first, so a truth restored only on screen fails.
            assertTrue("carol recommended again", app.waitFor { !suppressed() })
            assertTrue("the truth back: ${app.texts()}", app.waitFor { app.shows("Peppers need sun") && !app.shows("Undo") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only alice and carol are seeded; no one else's truths can reach For You.
            server = AppServer.start(seed = listOf("alice" to "secret123", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

/*
 * Makes alice follow bob, opens For You, then has bob post while it is open. The test checks that
 * For You stays selected after the streamed truth. Following, opened afterwards, must show bob's
 * truth. Tab selection is read from each tab's semantics state, not from the texts on screen.
 */
package app.timeline.feeds

import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import start.Screen

/**
 * From the app's start, with no unseen feed at launch: alice reads For You when bob posts;
 * the streamed truth leaves For You open, and Following, opened after, shows bob's truth.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NewTruthWhileForYouAppJobTest {
    @Test
    fun aStreamedTruthLeavesForYouOpenAndReachesFollowing() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the feed tabs: ${app.texts()}", app.waitFor { app.shows("For You") })
            assertTrue(app.tap("For You"))
            // Waits on the tab's state string instead of its label, since the label is on screen
            // whether or not the tab is selected.
            assertTrue("For You open: ${app.texts()}", app.waitFor { app.state("For You") == "For You selected" })
            stub.post("bob", "Fresh news from bob")
            // A fixed settle gives the streamed truth time to arrive; there is no event to wait
            // for, because the expected outcome is that nothing changes.
            Screen.settle(3000)
            // assertEquals, not waitFor: For You must still hold, with no further waiting.
            assertEquals("For You still open", "For You selected", app.state("For You"))
            assertTrue(app.tap("Following"))
            // Both must hold together, so bob's truth has to show up under a selected Following.
            assertTrue("bob's truth in Following: ${app.texts()}", app.waitFor { app.state("Following") == "Following selected" && app.shows("Fresh news from bob") })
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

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
 * The new-truths pill in For You: alice pulls For You while at its top and a truth bob posted
 * since comes in above the first one; the feed tells of it with the "New truths" pill (For You's pill
 * shows no count), and the pill brings the feed to its top and goes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForYouNewTruthsPillAppJobTest {
    @Test
    fun aPulledForYouTellsOfItsNewTruthsWithThePill() {
        val stub = server!!.server!!
        stub.post("bob", "First note of bob")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the feed tabs: ${app.texts()}", app.waitFor { app.shows("For You") })
            assertTrue(app.tap("For You"))
            assertTrue("bob's first truth in For You: ${app.texts()}", app.waitFor { app.shows("First note of bob") })
            stub.post("bob", "Second note of bob")
            assertTrue(app.pull("First note of bob"))
            assertTrue("the new truth and the pill: ${app.texts()}", app.waitFor { app.shows("Second note of bob") && app.shows("New truths") })
            assertTrue(app.tap("New truths"))
            assertTrue("the pill gone: ${app.texts()}", app.waitFor { !app.shows("New truths") && app.shows("Second note of bob") })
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

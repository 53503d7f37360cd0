package app.discover

import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
 * Job 70 from the app's start: alice opens the Discover tab, taps the trending "#garden" and gets
 * the tag's timeline with the truths that carry it, newest first, and none without it; back
 * returns to Discover.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class HashtagTimelineAppJobTest {

    @Test
    fun aTrendingHashtagOpensItsTimeline() {
        val stub = server!!.server!!
        stub.post("bob", "Seedlings are up #garden")
        stub.post("bob", "Nothing to do with plants")
        stub.post("bob", "Harvest day at the #garden")
        DiscoverScreens("alice", "pw-alice-123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Discover") })
            assertTrue("the trending tag: " + app.texts(), app.waitFor { app.shows("#garden") })
            assertTrue(app.tap("#garden"))

            assertTrue("the tag's truths: " + app.texts(), app.waitFor { app.showsText("Harvest day at the #garden") && app.showsText("Seedlings are up #garden") && !app.shows("Trending truths") })
            val texts = app.texts()
            assertTrue("newest first: $texts", texts.indexOfFirst { it.contains("Harvest day") } < texts.indexOfFirst { it.contains("Seedlings") })
            assertFalse("only truths with the tag", app.showsText("Nothing to do with plants"))

            assertTrue(app.tap("Back"))
            assertTrue("Discover again", app.waitFor { app.shows("Trending truths") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

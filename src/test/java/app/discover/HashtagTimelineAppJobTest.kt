/*
 * Drives the whole app through DiscoverScreens against an AppServer started once for the class:
 * posts three truths, opens the Discover tab, sends the app's navigator to the trending hashtags
 * route, taps the tag, then checks the tag timeline's order and filtering and that Back returns to
 * the list. The server is created in startServer and closed in stopServer; the test body reaches
 * it through the companion field.
 */
package app.discover

import app.navhost.routes.TruthRoute
import app.navigation.routes.TrendingHashtagsDestination
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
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
 * From the app's start: the trending hashtags list (reached by its registered route,
 * trending-hash-tags, on the app's navigator: no button of the first commit opens it) shows
 * "#garden"; tapping it gives the tag's timeline with the truths that carry it, newest first, and
 * none without it; back returns to the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class HashtagTimelineAppJobTest {

    @Test
    fun aTrendingHashtagOpensItsTimeline() {
        // Posts go straight to the server before the app starts, so they exist on the first load.
        val stub = server!!.server!!
        stub.post("bob", "Seedlings are up #garden")
        // The only post without the tag, which the tag timeline must leave out.
        stub.post("bob", "Nothing to do with plants")
        // Posted after the seedlings truth, so newest first puts it above that one.
        stub.post("bob", "Harvest day at the #garden")
        DiscoverScreens("alice", "pw-alice-123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Discover") })
            (app.activity as TruthActivity).navHandler.navigate(object : TruthRoute.Navigate {
                // The navigator receives a TruthRoute.Navigate whose toString is the destination's
                // route string.
                override fun toString() = TrendingHashtagsDestination.route()
            })
            assertTrue("the trending tag: " + app.texts(), app.waitFor { app.shows("Trending hashtags") && app.showsText("#garden") })
            assertTrue(app.tap("#garden"))

            assertTrue("the tag's truths: " + app.texts(), app.waitFor { app.showsText("Harvest day at the #garden") && app.showsText("Seedlings are up #garden") && !app.shows("Trending hashtags") })
            val texts = app.texts()
            // The test takes the position in app.texts() as the order on screen: a smaller index
            // means shown higher.
            assertTrue("newest first: $texts", texts.indexOfFirst { it.contains("Harvest day") } < texts.indexOfFirst { it.contains("Seedlings") })
            assertFalse("only truths with the tag", app.showsText("Nothing to do with plants"))

            // Back is expected to return to the hashtags list, not to the Discover tab.
            assertTrue(app.tap("Back"))
            assertTrue("the list again", app.waitFor { app.shows("Trending hashtags") })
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

/*
 * Drives the launched app through DiscoverScreens on a 411 by 891 dp window with native graphics,
 * so Compose really draws and lays out. Bob's truth and group are created inside the test before
 * the app starts. The test then exercises the Discover tab's search across its Profiles, Truths,
 * Groups and Hashtags result tabs.
 */
package app.discover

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
 * From the app's start: on the Discover tab alice searches for "garden" and finds bob's
 * account under Profiles, his truth under Truths, the Garden club under Groups and the tag under
 * Hashtags; a search nothing matches says so; the back button ends the search, and a second search
 * shows its results.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class DiscoverSearchAppJobTest {

    @Test
    fun searchingFromTheDiscoverTabFindsProfilesTruthsGroupsAndHashtags() {
        // The post and the group are added before DiscoverScreens starts the app, so they exist by
        // the time it searches.
        val stub = server!!.server!!
        stub.post("bob", "Big turnout at the #garden fair")
        stub.group("bob", "Garden club")
        // use closes the activity even when an assertion fails.
        DiscoverScreens("alice", "pw-alice-123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Discover") })
            // type returns false until a node tagged search_field exists, so it is retried inside
            // waitFor.
            assertTrue("the search field", app.waitFor { app.type("search_field", "bob") })
            // The Hashtags label appears only once the result tabs show, so seeing it proves a
            // search ran.
            assertTrue("the result tabs and bob's account: " + app.texts(), app.waitFor { app.shows("Hashtags") && app.shows("@bob") })

            // SetText replaces the field's text, so this query is garden rather than bobgarden.
            assertTrue(app.type("search_field", "garden"))
            assertTrue(app.tap("Truths"))
            assertTrue("bob's truth: " + app.texts(), app.waitFor { app.showsText("Big turnout at the #garden fair") })
            assertTrue(app.tap("Groups"))
            assertTrue("the group: " + app.texts(), app.waitFor { app.shows("Garden club") })
            assertTrue(app.tap("Hashtags"))
            assertTrue("the tag: " + app.texts(), app.waitFor { app.shows("#garden") })

            // The query is chosen so that nothing matches it, which makes each result tab show its
            // empty message.
            assertTrue(app.type("search_field", "zzqx"))
            assertTrue("no hashtag found: " + app.texts(), app.waitFor { app.shows("No hashtags found") })
            assertTrue(app.tap("Profiles"))
            assertTrue("nothing found: " + app.texts(), app.waitFor { app.shows("No profiles found") })

            app.back()
            // Hashtags missing means the result tabs are gone, and Hot off the press means the
            // trending content is back.
            assertTrue("the trending content again: " + app.texts(), app.waitFor { app.shows("Hot off the press") && !app.shows("Hashtags") })

            // A second search after leaving search mode must show its results again.
            assertTrue(app.type("search_field", "bob"))
            assertTrue("a second search shows its results: " + app.texts(), app.waitFor { app.shows("Hashtags") && app.shows("@bob") })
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

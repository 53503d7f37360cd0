/*
 * Checks the search inside one's own profile from the app's start. Three truths are posted on the
 * server, two by alice and one by bob, with the search word in one of hers and in bob's. After
 * typing the word, only her matching truth may remain on screen.
 */
package app.profile

import app.AppKit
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
 * From the app's start: alice opens her profile from the drawer, taps its search and types a
 * word: only her truths with the word are listed (bob's truth with it is not).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ProfileSearchAppJobTest {

    @Test
    fun searchWithinMyTruths() {
        val stub = server!!.server!!
        // This truth matches the query and is alice's, so it must be the one result.
        stub.post("alice", "Morning coffee on the porch")
        // This one is alice's but lacks the word; it proves the profile list loaded and then
        // proves the filter dropped it.
        stub.post("alice", "Evening tea by the fire")
        // This one has the word but is bob's, so it must not show in alice's profile search.
        stub.post("bob", "Coffee for bob too")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            // Waiting for a non-matching truth first shows the unfiltered list was on screen
            // before searching.
            assertTrue("her truths: " + app.texts(), app.waitFor { app.shows("Evening tea by the fire") })
            assertTrue(app.tap("profile_search_button"))
            // The field is looked up by tag, so it must exist before typing into it.
            assertTrue("the search field: " + app.texts(), app.waitFor { app.shows("profile_search_field") })
            assertTrue(app.type("profile_search_field", "coffee"))
            assertTrue("the match: " + app.texts(), app.waitFor { app.shows("Morning coffee on the porch") })
            // Both absences are checked only after the match appeared, so the results are known to
            // have arrived.
            assertTrue("only hers, only matches", !app.shows("Evening tea by the fire") && !app.shows("Coffee for bob too"))
        } finally {
            app.close()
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

/*
 * Opens a group's search screen through the real app, types a query longer than the limit and
 * checks that the screen shows the too-long message. openGroupSearch walks from the Groups bottom
 * tab to Discover groups, opens Gardeners, waits for its profile, taps the search icon and waits
 * for the field. It returns the live AppKit, which the caller must close. The companion starts one
 * AppServer for the class and seeds the group and posts before any test runs.
 */
package app.groups.search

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

/** A search in a group longer than 500 characters is refused with its message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupSearchTooLongAppJobTest {

    @Test
    fun aTooLongSearchShowsItsMessage() {
        val app = openGroupSearch()
        try {
            // 501 is one past the 500-character limit named in the message, the shortest query
            // that must be refused.
            assertTrue(app.type("search_field", "t".repeat(501)))
            assertTrue("the message: " + app.texts(), app.waitFor { app.showsText("Search query too long. Maximum 500 characters.") })
        } finally {
            app.close()
        }
    }

    private fun openGroupSearch(): AppKit {
        val app = AppKit("alice", "pw-alice-123")
        // last = true targets the final node labelled Groups, the bottom tab.
        assertTrue("the bottom tabs", app.tap("Groups", last = true))
        assertTrue("the Discover groups page", app.tap("Discover groups"))
        assertTrue("the group to discover: " + app.texts(), app.tap("Gardeners"))
        // Waiting for the profile name makes sure the profile has loaded before the search icon is
        // looked for.
        assertTrue("the group's profile: " + app.texts(), app.waitFor { app.shows("group_profile_name") })
        assertTrue("the search icon: " + app.texts(), app.tap("Search the group"))
        assertTrue("the search field: " + app.texts(), app.waitFor { app.shows("search_field") })
        return app
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
            val stub = server!!.server!!
            // Gardeners must exist before the test, since openGroupSearch taps it by name on the
            // Discover groups page.
            val gardeners = stub.group("bob", "Gardeners", note = "Growing things together")
            stub.postInGroup("bob", gardeners.id, "Tomatoes are up in the beds")
            stub.postInGroup("bob", gardeners.id, "Roses are blooming")
            stub.post("bob", "Tomatoes at the market")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

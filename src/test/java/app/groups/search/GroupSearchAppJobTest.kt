package app.groups.search

import app.AppKit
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
 * Searching inside a group, from the app's start: alice, signed in, opens bob's group
 * Gardeners from the Groups tab and taps the search icon of its profile; she types "tomatoes" and
 * the group search screen (GroupProfileSearchScreen over GroupProfileSearchViewModel and the
 * search use cases, /api/v2/search with the group's "group:" prefix) shows the group's truth with
 * the word, and not a truth with the word posted outside the group; emptying the field drops the
 * results.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupSearchAppJobTest {

    @Test
    fun searchingTheGroupFindsItsTruthsOnly() {
        val app = openGroupSearch()
        try {
            assertTrue(app.type("search_field", "tomatoes"))
            assertTrue("the group's truth: " + app.texts(), app.waitFor { app.showsText("Tomatoes are up in the beds") })
            assertFalse("a truth outside the group", app.showsText("Tomatoes at the market"))
            assertFalse("a group truth without the word", app.showsText("Roses are blooming"))

            // Emptying the field drops the results (a blank search asks nothing of the server).
            assertTrue(app.type("search_field", ""))
            assertTrue("no results left: " + app.texts(), app.waitFor { !app.showsText("Tomatoes are up in the beds") })
        } finally {
            app.close()
        }
    }

    @Test
    fun theSearchNamesAGroupWithAnAmpersandInFull() {
        server!!.server!!.group("bob", "Fruit & Veg", note = "Allotment talk")
        val app = openGroupSearch("Fruit & Veg")
        try {
            assertTrue("the group's name: " + app.texts(), app.waitFor { app.shows("Search Fruit & Veg") })
        } finally {
            app.close()
        }
    }

    private fun openGroupSearch(group: String = "Gardeners"): AppKit {
        val app = AppKit("alice", "pw-alice-123")
        assertTrue("the bottom tabs", app.tap("Groups", last = true))
        assertTrue("the Discover groups page", app.tap("Discover groups"))
        assertTrue("the group to discover: " + app.texts(), app.tap(group))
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

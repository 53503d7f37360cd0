package app.groups.suggested

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.AppKit
import app.AppUi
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
import start.Screen

/**
 * From the app's start: alice, in no group, opens all the suggested groups from the Groups
 * tab's Discover section (SuggestedGroupsScreen over SuggestedGroupsViewModel), finds bob's
 * Gardeners there and joins it from the list (the server adds her; the row then offers to leave).
 * A category's "See all" opens its groups, and the end of the list loads the category's next page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class SuggestedGroupsAppJobTest {

    @Test
    fun aSuggestedGroupIsJoinedFromTheList() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        val alice = stub.account("alice")

        val app = AppKit("alice", "pw-alice-123")
        try {
            // The bottom tab (the feeds' own "Groups" chip comes first on the start screen).
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Discover groups"))
            // "See all" of the suggested-groups carousel.
            assertTrue(app.waitFor { app.showsText("Suggested groups") })
            assertTrue(app.tap("See all"))
            assertTrue("the suggested groups: " + app.texts(), app.waitFor { app.shows("suggested_group_" + gardeners.id) && app.shows("Suggested groups") })
            assertTrue(app.tapInRow("Gardeners", "Join"))
            assertTrue("the server adds her", app.waitFor { alice.id in gardeners.members })
            assertTrue("the row offers to leave: " + app.texts(), app.waitFor { app.shows("Leave") })
        } finally {
            app.close()
        }
    }

    @Test
    fun aCategoryLoadsItsGroupsPastTheFirstPage() {
        val stub = server!!.server!!
        // 27 groups in the category: the screen asks for 25, so the last two come on the second page.
        // alice is in them, so they stay out of her suggested groups.
        for (i in 1..27) stub.join("alice", stub.group("bob", "Club " + i.toString().padStart(2, '0'), category = "Sports").id)

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Discover groups"))
            // "See all" of the category's carousel (the suggested-groups carousel's comes first).
            assertTrue("the category carousel: " + app.texts(), app.waitFor { app.shows("Sports") })
            assertTrue(app.tap("See all", last = true))
            assertTrue("the category's first page: " + app.texts(), app.waitFor { app.shows("Sports") && app.showsText("Club 01") })

            // The user flings the list to its end: the end of the first page asks for the next.
            val scrollToEnd = {
                AppUi.allNodes(app.activity).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                    .config[SemanticsActions.ScrollBy].action?.invoke(0f, 100_000f)
                Screen.settle(300)
            }
            scrollToEnd()
            assertTrue("the end of the first page: " + app.texts(), app.waitFor { app.showsText("Club 25") })
            scrollToEnd()
            assertTrue("the second page: " + app.texts(), app.waitFor { app.showsText("Club 27") })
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

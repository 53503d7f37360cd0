/*
 * Both tests seed a group, sign in as alice with AppKit, type a query into groups_search and fire
 * the field's keyboard action, which keeps the query as a recent search. They then clear the field
 * and open the recent-searches screen by passing an anonymous TruthRoute.Navigate to
 * TruthActivity's navHandler. One AppServer is started for the whole class, so each test seeds a
 * group under its own name and its checks look only for that name.
 */
package app.groups.main

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppKit
import app.AppUi
import app.navhost.routes.TruthRoute
import app.navigation.routes.GroupsGraph
import com.torletor.app.ts.TruthActivity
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
 * The Groups tab's recent-searches screen (GroupsRecentSearchesScreen over the tab's
 * GroupsViewModel), reached by its registered route on the app's navigator (no built screen opens
 * it): alice's search kept with the keyboard is listed there, and tapping it runs it again on the tab.
 * Its Cancel leaves the screen and keeps the search.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupsRecentSearchesAppJobTest {

    @Test
    fun aRecentSearchRunsAgain() {
        // "Chess club" does not overlap the other test's "Rowing club" on the shared server.
        server!!.server!!.group("bob", "Chess club")
        val app = AppKit("alice", "pw-alice-123")
        try {
            // waitFor retries the tap until the bottom tab can be found.
            assertTrue(app.waitFor { app.tap("Groups", last = true) })
            assertTrue(app.waitFor { app.tap("Discover groups") })
            assertTrue(app.tap("groups_search"))
            assertTrue(AppUi.type(app.activity, "groups_search", "Chess"))
            // First finds the unmerged node tagged groups_search, then searches that node's nodes
            // for the first one exposing OnImeAction, which is the node that can run the keyboard
            // action.
            val field = AppUi.unmergedNodes(app.activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "groups_search" }
                .let { n -> AppUi.nodes(n).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null } }
            // Running the action stands in for pressing Search on the keyboard; if the action is
            // null, nothing is run.
            field.config[SemanticsActions.OnImeAction].action?.invoke()
            // Lets the app settle after the search before the field is changed again.
            Screen.settle(500)
            // An empty field leaves the typed query only among the recent searches.
            assertTrue(AppUi.type(app.activity, "groups_search", ""))

            (app.activity as TruthActivity).navHandler.navigate(object : TruthRoute.Navigate {
                // The anonymous Navigate supplies nothing but toString, which returns the
                // recent-searches route.
                override fun toString() = GroupsGraph.GroupRecentSearches.route()
            })
            // Both conditions must hold: the query is listed, and the tab's Discover groups page
            // is no longer shown, so a separate screen is open.
            assertTrue("the recent searches: " + app.texts(), app.waitFor { app.shows("Chess") && !app.shows("Discover groups") })
            assertTrue(app.tap("Chess"))
            // Back on the tab, the search that was run again finds the seeded group.
            assertTrue("the search runs again: " + app.texts(), app.waitFor { app.shows("Discover groups") && app.shows("Chess club") })
        } finally {
            app.close()
        }
    }

    @Test
    fun cancelKeepsTheRecentSearches() {
        server!!.server!!.group("bob", "Rowing club")
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.waitFor { app.tap("Groups", last = true) })
            assertTrue(app.waitFor { app.tap("Discover groups") })
            assertTrue(app.tap("groups_search"))
            assertTrue(AppUi.type(app.activity, "groups_search", "Rowing"))
            val field = AppUi.unmergedNodes(app.activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "groups_search" }
                .let { n -> AppUi.nodes(n).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null } }
            field.config[SemanticsActions.OnImeAction].action?.invoke()
            Screen.settle(500)
            assertTrue(AppUi.type(app.activity, "groups_search", ""))

            // Kept in a lambda because the screen is opened twice.
            val openRecentSearches = {
                (app.activity as TruthActivity).navHandler.navigate(object : TruthRoute.Navigate {
                    override fun toString() = GroupsGraph.GroupRecentSearches.route()
                })
            }
            openRecentSearches()
            assertTrue("the recent searches: " + app.texts(), app.waitFor { app.shows("Rowing") && !app.shows("Discover groups") })
            // Cancel only leaves the screen: the kept search is there when it opens again.
            assertTrue(app.tap("Cancel"))
            // Cancel returns to the tab's Discover groups page.
            assertTrue("back on the tab: " + app.texts(), app.waitFor { app.shows("Discover groups") })
            // A new search: the recent searches list the kept one again.
            assertTrue(app.tap("groups_search"))
            // Reopened after a new tap into the field, so any list shown now must come from what
            // is kept.
            openRecentSearches()
            assertTrue("the search is still kept: " + app.texts(), app.waitFor { app.shows("Rowing") && !app.shows("Discover groups") })
        } finally {
            app.close()
        }
    }

    companion object {
        /**
         * Null until startServer runs; the tests use !! and therefore need the class setup to have
         * succeeded.
         */
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call skips closing if start never assigned a server.
            server?.close()
        }
    }
}

package app.groups.main

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppUi
import app.AppUi.shows
import app.AppUi.tap
import app.AppUi.waitFor
import app.alerts.ComposeFrameClock
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * From the app's start: alice, signed in, opens the Groups tab of the real app
 * (Application, DI component, TruthActivity, the authenticated host, GroupsViewModel). Its My
 * groups page (the first commit's MyGroupsTab) lists the groups she is in; its Discover groups page
 * lists bob's other group, which she joins (the server counts her in, and it moves to My groups).
 * Her search finds her group and, searched with the keyboard, stays among her recent searches (an
 * empty field shows them); a recent search runs again;
 * the search view of Discover groups shows the trending group truths.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupsTabAppJobTest {

    @Test
    fun theGroupsTabListsJoinsAndSearchesGroups() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        val chess = stub.group("bob", "Chess club")
        stub.join("alice", gardeners.id)
        stub.group("alice", "Book club")
        stub.postInGroup("bob", gardeners.id, "Tomatoes are up")
        val alice = stub.store.accounts.values.first { it.username == "alice" }

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, "alice", "pw-alice-123")
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        val activity = controller.get()
        try {
            // The bottom tab (the feeds' own "Groups" chip comes first on the start screen).
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Groups", last = true) })
            val mine = waitFor(activity) {
                Screen.shows(activity, "My groups") && Screen.shows(activity, "Gardeners") && Screen.shows(activity, "Book club")
            }
            assertTrue("my groups: " + Screen.texts(activity), mine)
            assertTrue("only mine: " + Screen.texts(activity), !Screen.shows(activity, "Chess club"))

            assertTrue(tap(activity, "Discover groups"))
            assertTrue("the group to discover: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Chess club") && shows(activity, "Join") })
            assertTrue(tap(activity, "Join"))
            assertTrue("the server counts alice in", waitFor(activity) { alice.id in chess.members })
            // The joined group moves to My groups: the suggested-groups carousel has none left.
            assertTrue("none left to discover: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "No more suggestions for now") })
            assertTrue(tap(activity, "My groups"))
            assertTrue("Chess club is among my groups now: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Chess club") })

            // The search field: no recent searches yet, then the groups of mine that match.
            assertTrue(tap(activity, "groups_search"))
            assertTrue("no recent searches: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "No recent searches") })
            assertTrue(AppUi.type(activity, "groups_search", "Chess"))
            assertTrue("my matching group: " + Screen.texts(activity),
                waitFor(activity) { Screen.shows(activity, "Chess club") && !Screen.shows(activity, "Book club") })

            // The keyboard's Search keeps it among the recent searches.
            val field = AppUi.unmergedNodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "groups_search" }
                .let { n -> AppUi.nodes(n).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null } }
            field.config[SemanticsActions.OnImeAction].action?.invoke()
            Screen.settle(500)
            // An empty field shows the recent searches.
            assertTrue(AppUi.type(activity, "groups_search", ""))
            assertTrue("the recent search: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Recent searches") && Screen.shows(activity, "Chess") })

            // The search view of Discover groups: the recent searches and the trending group truths.
            assertTrue(tap(activity, "Discover groups"))
            assertTrue("trending group truths: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Tomatoes are up") })
            // (the first "Chess": the list also measures its rows once, unplaced, with no action)
            assertTrue(tap(activity, "Chess"))
            assertTrue("the groups found: " + Screen.texts(activity),
                waitFor(activity) { shows(activity, "groups_search_results") && Screen.shows(activity, "Chess club") })
            // Cancel leaves the search.
            assertTrue(tap(activity, "Cancel"))
            assertTrue("no search: " + Screen.texts(activity), waitFor(activity) { !shows(activity, "Cancel") && Screen.shows(activity, "No more suggestions for now") })
        } finally {
            controller.pause().stop().destroy()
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

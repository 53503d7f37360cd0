/*
 * Drives the real launcher activity under Robolectric against one AppServer shared by the class,
 * and checks the group profile's Topics, Members and About tabs and the paging of its member list.
 * Each test seeds its own group through the inner stub server, then prepares the device, attaches
 * the Compose frame clock and signs alice in before the activity is built, so the app opens
 * already signed in. It reaches the profile by tapping the Groups bottom tab and then navigating
 * straight to the profile route by group id. Groups created by one test stay on the server for the
 * other.
 */
package app.groups.profile

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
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
import app.navigation.routes.GroupsGraph
import stubs.server.postWithMedia

/**
 * The profile's Topics, Members and About pages (the first commit's tabs): the group's hashtag
 * with its count, its members, and who made it with its participants and administrators.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupProfilePagesAppJobTest {

    @Test
    fun theTopicsMembersAndAboutPagesShowTheGroup() {
        // server is assigned in startServer before any test runs; the two !! fail at once if the
        // AppServer or its inner stub is missing.
        val stub = server!!.server!!
        // bob creates the group, so the About page's administrators line is expected to end with
        // his handle.
        val rowers = stub.group("bob", "Rowers")
        // A single post with one hashtag gives the Topics tab exactly one topic, #regatta, with a
        // count of 1, which the tab is expected to show as "1 truth".
        stub.postInGroup("bob", rowers.id, "Early #regatta practice")
        // alice joins after the post, so the group has bob and alice: 2 participants on the About
        // page.
        stub.join("alice", rowers.id)

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        // All three steps run before buildActivity, because setup() drives the activity through
        // create, start and resume at once.
        AppServer.prepareDevice(context)
        ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, "alice", "pw-alice-123")
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        val activity = controller.get()
        try {
            // last = true picks the last node labelled Groups, the bottom tab, and the tap is
            // retried inside waitFor until the tabs exist.
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Groups", last = true) })
            // The profile's first view lists the group's posts, so the post's text shows the
            // profile has loaded.
            activity.navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(rowers.id), null)
            assertTrue("the profile: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Early #regatta practice") })

            assertTrue(tap(activity, "Topics"))
            assertTrue("the group's topic: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "#regatta") && Screen.shows(activity, "1 truth") })
            assertTrue(tap(activity, "Members"))
            assertTrue("the members: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "@bob") && Screen.shows(activity, "@alice") })
            assertTrue(tap(activity, "About"))
            // The creator is matched by suffix, so the node may hold other text before "@bob".
            assertTrue("who made it: " + Screen.texts(activity), waitFor(activity) {
                Screen.shows(activity, "Administrators") && Screen.shows(activity, "2 participants") && Screen.texts(activity).any { it.endsWith("@bob") }
            })
        } finally {
            // The activity is taken back through pause, stop and destroy even when an assertion
            // above has failed.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theMembersPageLoadsTheMembersPastTheFirstPage() {
        val stub = server!!.server!!
        val scullers = stub.group("bob", "Scullers")
        stub.join("alice", scullers.id)
        // 41 members: the server's first page holds 40, so the last to join comes on the second.
        for (i in 1..39) {
            stub.seedAccount("sculler$i", "pw-sculler-123")
            stub.join("sculler$i", scullers.id)
        }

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
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Groups", last = true) })
            activity.navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileRoute(scullers.id), null)
            assertTrue("the profile: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "41 members") })
            assertTrue("the members tab: " + Screen.texts(activity), waitFor(activity) { tap(activity, "Members") })
            assertTrue("the first page: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "@bob") })

            // The user flings the list to its end: the first page ends with sculler38, and the end of
            // the list asks for the next page, which brings sculler39.
            val scrollToEnd = {
                AppUi.allNodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "group_tab_members" }
                    .config[SemanticsActions.ScrollBy].action?.invoke(0f, 100_000f)
                Screen.settle(300)
            }
            // The first page holds bob, alice and sculler1..38, which is 40 rows.
            scrollToEnd()
            assertTrue("the end of the first page: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "@sculler38") })
            // A second scroll is needed because the next page is only appended after the end of
            // the first has been reached; sculler39 is the 41st member.
            scrollToEnd()
            assertTrue("the second page: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "@sculler39") })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /**
     * The server starts before the first test and closes after the last, so both tests share its
     * accounts and groups.
     */
    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only alice and bob are seeded here; each test seeds any other accounts it needs.
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // ?. skips the close when startServer failed before server was assigned.
            server?.close()
        }
    }
}

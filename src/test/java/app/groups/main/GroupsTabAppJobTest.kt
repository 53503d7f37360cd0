package app.groups.main

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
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
 * Jobs 56 and 58 from the app's start: alice, signed in, opens the Groups tab of the real app
 * (Application, DI component, TruthActivity, the authenticated host, GroupsViewModel) and sees the
 * groups she is in under My groups and bob's other group under Discover groups; leaving her own
 * group is refused with the server's reason; she joins bob's other group (the server counts her
 * in, and it moves to My groups) and leaves Gardeners (the server lets her go, the row offers Join).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupsTabAppJobTest {

    @Test
    fun theGroupsTabListsJoinsAndLeavesGroups() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        val chess = stub.group("bob", "Chess club")
        stub.join("alice", gardeners.id)
        val club = stub.group("alice", "Book club")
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
            val listed = waitFor(activity) {
                Screen.shows(activity, "My groups") && Screen.shows(activity, "Gardeners") && Screen.shows(activity, "Chess club") && Screen.shows(activity, "Book club") &&
                    shows(activity, "Leave") && shows(activity, "Join")
            }
            assertTrue("my group and the one to discover: " + Screen.texts(activity), listed)

            // The newest of my groups comes first: alice's own club. Its owner may not leave it;
            // the server says why, and the app shows it.
            assertTrue(tap(activity, "Leave"))
            assertTrue("the server's reason: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "The owner cannot leave the group") })
            assertTrue("alice is still in her club", alice.id in club.members)

            assertTrue(tap(activity, "Join"))
            assertTrue("the server counts alice in", waitFor(activity) { alice.id in chess.members })
            // The joined group moves to My groups: none is left to discover.
            assertTrue("Chess club is among my groups now: " + Screen.texts(activity),
                waitFor(activity) { !shows(activity, "Join") && Screen.shows(activity, "No groups to discover") })

            // Then Gardeners' Leave (my groups, newest first: Book club, Chess club, Gardeners).
            assertTrue(tap(activity, "Leave", index = 2))
            assertTrue("the server lets alice go", waitFor(activity) { alice.id !in gardeners.members })
            assertTrue("Gardeners offers Join again", waitFor(activity) { shows(activity, "Join") })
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

/*
 * Drives the real TruthActivity under Robolectric, with alice signed in before the activity is
 * built, through muting and then unmuting bob's group from its profile menu. Each step taps by
 * text or tag and waits on the activity. Each server effect is checked directly on the stub
 * group's muters set, so the test passes only when the action reaches the server, not merely when
 * the menu changes. The menu is reopened between the two actions because its label must switch
 * from Mute to Unmute. One server serves the class, started in startServer and closed in
 * stopServer.
 */
package app.groups.profile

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
 * Muting a group, from the app's start: alice, signed in and a member of bob's Gardeners, opens
 * the group from the Groups tab of the real app, opens its menu (GroupProfileMenuBottomSheet over
 * the profile's view model) and mutes the group (the server records it); the menu then offers to
 * unmute it, which the server undoes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupMuteAppJobTest {

    @Test
    fun aMemberMutesAndUnmutesTheGroup() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        // alice joins before the app starts, so the group already appears on her Groups tab.
        stub.join("alice", gardeners.id)
        // Her account is looked up in the store by username to get the id that muters holds.
        val alice = stub.store.accounts.values.first { it.username == "alice" }

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        // Device setup and the frame clock come before building the activity, so the activity
        // starts with alice signed in.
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
            // Waiting for the group name lets the tab's list load before the tap.
            assertTrue("her group: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Gardeners") })
            assertTrue(tap(activity, "Gardeners"))
            // The Leave button's tag marks the member's profile as loaded.
            assertTrue("the profile", waitFor(activity) { shows(activity, "group_profile_leave") })

            assertTrue(tap(activity, "group_profile_more"))
            assertTrue("the menu: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Mute group") })
            assertTrue(tap(activity, "Mute group"))
            // alice's id in gardeners.muters is the server's record of the mute.
            assertTrue("the server records the mute", waitFor(activity) { alice.id in gardeners.muters })

            // The more button is tapped inside waitFor, retrying until it can be tapped again
            // after the first sheet.
            assertTrue(waitFor(activity) { tap(activity, "group_profile_more") })
            assertTrue("the menu offers to unmute: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Unmute group") })
            assertTrue(tap(activity, "Unmute group"))
            // Unmuting must take her id out of muters again.
            assertTrue("the server drops the mute", waitFor(activity) { alice.id !in gardeners.muters })
        } finally {
            // Runs even after a failed assertion, taking the activity down through its lifecycle
            // in order.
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

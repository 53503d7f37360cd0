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
import app.navigation.routes.GroupsGraph
import stubs.server.postWithMedia

/**
 * From the app's start: alice, signed in, opens the Groups tab of the real app, taps bob's
 * group Gardeners under Discover groups and sees its profile (GroupProfileScreen over
 * GroupProfileViewModel and the group use cases, against the stand-in server): its name, bob's
 * truth in the Truths tab, its description in the About tab; its visibility line opens the sheet
 * that tells what it means; she joins it from the profile (the server counts her in, the
 * profile offers Leave and counts her among the members).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupProfileAppJobTest {

    @Test
    fun aGroupOfTheTabOpensItsProfile() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners", note = "Growing things together")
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
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Groups", last = true) })
            assertTrue("the Discover groups page", waitFor(activity) { tap(activity, "Discover groups") })
            assertTrue("the group to discover: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Gardeners") })
            assertTrue(tap(activity, "Gardeners"))

            val profile = waitFor(activity) { shows(activity, "group_profile_name") && Screen.shows(activity, "Tomatoes are up") }
            assertTrue("the group's profile with bob's truth: " + Screen.texts(activity), profile)

            // The visibility line opens the sheet that tells what a public group is.
            assertTrue("one member: " + Screen.texts(activity), Screen.shows(activity, "1 member"))
            assertTrue(tap(activity, "Public"))
            val meaning = "Anyone can see the group's truths and join it."
            assertTrue("the visibility sheet: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, meaning) })
            assertTrue(tap(activity, "Got it"))
            assertTrue("the sheet closes: " + Screen.texts(activity), waitFor(activity) { !Screen.shows(activity, meaning) })

            assertTrue(tap(activity, "About"))
            assertTrue("the group's description: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Growing things together") })

            assertTrue(tap(activity, "group_profile_join"))
            assertTrue("the server counts alice in", waitFor(activity) { alice.id in gardeners.members })
            assertTrue("the profile offers Leave: " + Screen.texts(activity), waitFor(activity) { shows(activity, "group_profile_leave") })
            assertTrue("the profile counts her: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "2 members") })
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

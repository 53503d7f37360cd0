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
 * From the app's start: alice, signed in, opens bob's group Beekeepers (whose admins approve
 * who joins) from the Groups tab of the real app; replying to bob's truth there, she gets the
 * non-member sheet (GroupNonMemberBottomSheet over its view model) and asks to join from it (the
 * server records her request); the profile then shows her request as pending, and its sheet
 * (GroupRequestPendingBottomSheet) withdraws it (the server drops it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupRequestAppJobTest {

    @Test
    fun aNonMemberAsksToJoinAndWithdraws() {
        val stub = server!!.server!!
        val bees = stub.group("bob", "Beekeepers", locked = true)
        val truth = stub.postInGroup("bob", bees.id, "Hives are busy")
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
            assertTrue("the group to discover: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Beekeepers") })
            assertTrue(tap(activity, "Beekeepers"))
            assertTrue("bob's truth: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Hives are busy") })

            // Only members reply: the app offers to join instead.
            assertTrue(tap(activity, "reply_" + truth.id))
            assertTrue("the non-member sheet: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Join the group to reply") })
            assertTrue(tap(activity, "Request to join"))
            assertTrue("the server records alice's request", waitFor(activity) { alice.id in bees.requests })
            assertTrue("alice is not in yet", alice.id !in bees.members)

            assertTrue("the profile shows the request pending: " + Screen.texts(activity), waitFor(activity) { shows(activity, "group_profile_pending") })
            assertTrue(tap(activity, "group_profile_pending"))
            assertTrue("the pending sheet: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Cancel request") })
            assertTrue(tap(activity, "Cancel request"))
            assertTrue("the server drops the request", waitFor(activity) { alice.id !in bees.requests })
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

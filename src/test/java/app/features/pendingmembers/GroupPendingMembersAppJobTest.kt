package app.features.pendingmembers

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
 * From the app's start: bob, signed in, owns Beekeepers, whose admins approve who joins;
 * alice and carol have asked to join. In the Groups tab of the real app he opens his group, its
 * Members page counts the requests, and the requests screen (GroupPendingMembersScreen over
 * GroupPendingRequestsViewModel) lists both: he approves alice (the server counts her in) and
 * rejects carol (the server drops her request without letting her in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class GroupPendingMembersAppJobTest {

    @Test
    fun theOwnerApprovesAndRejectsRequests() {
        val stub = server!!.server!!
        val bees = stub.group("bob", "Beekeepers", locked = true)
        stub.join("alice", bees.id)
        stub.join("carol", bees.id)
        val alice = stub.store.accounts.values.first { it.username == "alice" }
        val carol = stub.store.accounts.values.first { it.username == "carol" }

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, "bob", "pw-bob-123")
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        val activity = controller.get()
        try {
            assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Groups", last = true) })
            assertTrue("his group: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Beekeepers") })
            assertTrue(tap(activity, "Beekeepers"))
            assertTrue("the profile", waitFor(activity) { shows(activity, "group_profile_name") })
            assertTrue(tap(activity, "Members"))
            assertTrue("the requests counted: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "2 requests") })
            assertTrue(tap(activity, "2 requests"))
            assertTrue("both requests: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "@alice") && Screen.shows(activity, "@carol") })

            // The rows come in the order of the requests: alice's first.
            assertTrue(tap(activity, "pending_member_accept"))
            assertTrue("the server counts alice in", waitFor(activity) { alice.id in bees.members })
            assertTrue("her row says so: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Approved") })

            assertTrue(tap(activity, "pending_member_reject"))
            assertTrue("the server drops carol's request", waitFor(activity) { carol.id !in bees.requests })
            assertTrue("carol is not let in", carol.id !in bees.members)
            assertTrue("her row says so: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Rejected") })
        } finally {
            controller.pause().stop().destroy()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

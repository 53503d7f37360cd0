package app.features.pendingmembers

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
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
 * Job 62 from the app's start: bob, signed in, owns Beekeepers, whose admins approve who joins;
 * alice and carol have asked to join. In the Groups tab of the real app he opens his group, its
 * About page counts the requests, and the requests screen (GroupPendingMembersScreen over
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
            assertTrue(tap(activity, "About"))
            assertTrue("the requests counted: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Requests to join: 2") })
            assertTrue(tap(activity, "group_pending_requests"))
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

    private fun waitFor(activity: android.app.Activity, condition: () -> Boolean): Boolean {
        val root = activity.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        return Screen.waitFor {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            root.draw(canvas)
            Screen.layOut()
            condition()
        }
    }

    /** Runs the click action of the [index]th (or [last]) node labelled [label]. */
    private fun tap(activity: android.app.Activity, label: String, last: Boolean = false, index: Int = 0): Boolean {
        val hits = allNodes(activity).filter { n -> labels(n).any { it.equals(label, ignoreCase = true) } }
        val node = (if (last) hits.lastOrNull() else hits.getOrNull(index)) ?: return false
        val hit = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        hit.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    private fun shows(activity: android.app.Activity, label: String): Boolean =
        allNodes(activity).any { n -> labels(n).any { it == label } }

    private fun allNodes(activity: android.app.Activity): List<SemanticsNode> =
        allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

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

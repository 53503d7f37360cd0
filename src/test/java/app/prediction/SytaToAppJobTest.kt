package app.prediction

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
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
import stubs.server.createGroup
import stubs.server.market

/**
 * Job 94 from the app's start: alice opens the Predictions tab, taps the prediction group named on a
 * market's card and lands on the group's profile: its name and description, its conversations (the
 * truths posted in the group, from the server's group timeline) and, under Events, the markets of
 * the card's category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class SytaToAppJobTest {

    @Test
    fun theGroupOnAMarketCardOpensItsProfile() {
        val stub = server!!.server!!
        synchronized(stub.store) {
            val bob = stub.account("bob")
            val g = stub.store.createGroup(bob, "Harbor Politics", note = "Local races and ballot measures")
            stub.store.createStatus(bob, "Turnout at the harbor precinct looks high", groupId = g.id, groupTimelineVisible = true)
            stub.market("Will the ferry levy pass?", "politics", "local", "Yes" to "0.40").group = g
        }
        stub.market("Will the bridge open in June?", "politics", "local", "Yes" to "0.70")
        stub.market("Who wins the final?", "sports", "football", "Harbor" to "0.55", "River" to "0.45")

        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "pw-alice-123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Predictions") })
        assertTrue("the market's group: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Harbor Politics") })
        assertTrue(tap(activity, "Harbor Politics"))
        assertTrue("the group's profile: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Local races and ballot measures") && Screen.shows(activity, "Turnout at the harbor precinct looks high")
        })
        assertTrue(tap(activity, "Events"))
        assertTrue("its category's markets: " + Screen.texts(activity), waitFor(activity) {
            Screen.shows(activity, "Will the bridge open in June?") && !Screen.shows(activity, "Who wins the final?")
        })
    }

    /** Settles until [condition], drawing the window each time (only a draw lays out what changed in the unshown test window). */
    private fun waitFor(activity: android.app.Activity, condition: () -> Boolean): Boolean {
        val root = activity.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        return Screen.waitFor {
            root.draw(canvas)
            condition()
        }
    }

    /** Runs the click action of the nearest clickable around the first node labelled [label]. */
    private fun tap(activity: android.app.Activity, label: String): Boolean {
        val nodes = allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val hit = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: return false
        hit.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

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

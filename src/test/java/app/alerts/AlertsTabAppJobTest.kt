package app.alerts

import android.content.Intent
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.AppUi.allViews
import app.AppUi.labels
import app.AppUi.nodes
import app.AppUi.shows
import app.AppUi.tap
import app.AppUi.waitFor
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
 * From the app's start: alice, signed in, opens the Alerts tab of the real app (Application,
 * DI component, TruthActivity, the authenticated host) and sees the alerts the stand-in made when
 * bob followed her and liked her truth (its title shown in place of its text), each naming him; deleting the like's alert (swiped, then
 * Delete in its dialog) takes it off the
 * list and off the server, and the chips count again; the Follows category shows only the follow;
 * when carol follows too, the grouped alert opens the accounts behind it, tapped or by its avatars
 * (the top bar's back button returns).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class AlertsTabAppJobTest {

    @Test
    fun theAlertsTabShowsFiltersAndDeletesAlerts() {
        val stub = server!!.server!!
        stub.follow("bob", "alice")
        val truth = stub.post("alice", "Good morning from alice")
        // A truth with a title: the alert's summary shows the title in place of the text.
        synchronized(stub.store) { truth.title = "Morning news" }
        stub.like("bob", truth.id)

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
            alertsTab(activity, stub, truth.id)
        } finally {
            // The app's next test starts from a closed activity.
            controller.pause().stop().destroy()
        }
    }

    private fun alertsTab(activity: android.app.Activity, stub: stubs.server.StubServer, truthId: String) {
        assertTrue("the bottom tabs", waitFor(activity) { tap(activity, "Alerts") })
        assertTrue("the like's alert with alice's truth's title: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Morning news") && !Screen.shows(activity, "Good morning from alice") })
        assertTrue("bob's follow, with its Follow button", waitFor(activity) { shows(activity, "Follow") })
        // Each alert names who did it.
        assertTrue("who liked and who followed: " + Screen.texts(activity), shows(activity, "bob liked your truth") && shows(activity, "bob followed you"))
        assertTrue("the All chip counts both: " + Screen.texts(activity), shows(activity, "All 2"))

        // The like's alert, swiped toward the end, asks whether to delete it.
        swipe(activity, "Morning news", 0.7f)
        // The dialog is a window of its own.
        assertTrue("the delete dialog: " + windowNodes().flatMap { labels(it) }, waitFor(activity) { windowShows("Delete alert") })
        assertTrue(windowTap("Delete"))
        assertTrue("the alert goes from the list", waitFor(activity) { !Screen.shows(activity, "Morning news") })
        assertTrue("and from the server", waitFor(activity) { stub.store.alerts.none { it.status?.id == truthId } })
        // The chips count again from the server (the alerts shown are read now).
        assertTrue("the chip counts follow: " + Screen.texts(activity), waitFor(activity) { !shows(activity, "All 2") && shows(activity, "All") })

        // The Follows category lists the follow alert (bob's avatar row with its Follow button).
        assertTrue(tap(activity, "alert_filter_follows"))
        assertTrue("the follow alert under Follows", waitFor(activity) { shows(activity, "Follow") && !Screen.shows(activity, "liked your truth") })

        // carol follows too: the follow alert groups both, and its avatar row opens the followed-by list.
        stub.follow("carol", "alice")
        assertTrue(tap(activity, "alert_filter_all"))
        assertTrue(tap(activity, "alert_filter_follows"))
        assertTrue("the grouped follow alert", waitFor(activity) { !shows(activity, "Follow") && shows(activity, "carol and 1 other followed you") })
        // Tapping the alert itself opens the accounts behind it.
        assertTrue(tap(activity, "carol and 1 other followed you"))
        assertTrue("the followed-by list with bob: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Followed by") && Screen.shows(activity, "bob") })
        // The top bar's back button (a bare arrow at the bar's start) goes back to the alerts.
        val edge = 72 * activity.resources.displayMetrics.density
        val backButton = windowNodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && labels(n).isEmpty() &&
            n.boundsInRoot.right <= edge && n.boundsInRoot.bottom <= edge }
        assertTrue("the top bar's back button: " + Screen.texts(activity), backButton != null)
        backButton!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("back on the alerts", waitFor(activity) { !Screen.shows(activity, "Followed by") })
        assertTrue("its avatar row opens it too", waitFor(activity) { tapAvatarRow(activity) })
        assertTrue("the followed-by list again: " + Screen.texts(activity), waitFor(activity) { Screen.shows(activity, "Followed by") && Screen.shows(activity, "carol") })

    }

    /**
     * A finger across the row showing [text], from the window's middle by [fraction] of its width
     * (toward the end), as the start command's `swipe:` step moves it: the main thread runs each
     * 16ms of its clock between the moves.
     */
    private fun swipe(activity: android.app.Activity, text: String, fraction: Float) {
        val nodes = windowNodes()
        val node = nodes.firstOrNull { n -> labels(n).any { it.equals(text, ignoreCase = true) } }
            ?: nodes.first { n -> labels(n).any { it.contains(text, ignoreCase = true) } }
        val view = activity.window.decorView
        val y = node.boundsInWindow.center.y
        val from = view.width / 2f
        val to = from + view.width * fraction
        val down = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0))
        for (i in 1..12) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, MotionEvent.ACTION_MOVE, from + (to - from) * i / 12, y, 0))
            runMain(16)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 13 * 16L, MotionEvent.ACTION_UP, to, y, 0))
    }

    /** Runs the main thread's tasks due within [ms] of its clock, then moves the clock to that time. */
    private fun runMain(ms: Long) {
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val end = android.os.SystemClock.uptimeMillis() + ms
        while (true) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            looper.runOneTask()
        }
        val now = android.os.SystemClock.uptimeMillis()
        if (now < end) org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(end - now))
    }

    /** The Compose nodes of all shown windows: the activity's, then its dialogs'. */
    private fun windowNodes(): List<androidx.compose.ui.semantics.SemanticsNode> =
        Screen.windowRoots().flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>()
            .filter { (it as android.view.View).isShown }
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    /** Whether a window (the activity or a dialog) shows a node labelled [label]. */
    private fun windowShows(label: String) = windowNodes().any { n -> labels(n).any { it == label } }

    /** Runs the click of the clickable around the (last drawn) node labelled [label], in any window. */
    private fun windowTap(label: String): Boolean {
        val hit = windowNodes().filter { n -> labels(n).any { it == label } }.mapNotNull { app.AppUi.clickable(it) }.lastOrNull() ?: return false
        hit.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    /** Runs the click of a row of two or more bare clickable avatars (a grouped alert's accounts). */
    private fun tapAvatarRow(activity: android.app.Activity): Boolean {
        val row = allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.size >= 2 &&
                n.children.all { c -> c.children.isEmpty() && labels(c).isEmpty() && c.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: return false
        row.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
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

package app.timeline.feeds

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import start.AppServer
import start.Screen

/**
 * The real app for the timeline's app tests: signs [user] in on the device, launches TruthActivity
 * (it opens on the Feeds tab), and lets a test wait for, read and tap what is on the screen.
 */
class RunningApp(user: String, password: String) : AutoCloseable {
    private val controller: ActivityController<TruthActivity>

    init {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        app.alerts.ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, user, password)
        controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
    }

    /** The activity on screen (the app may recreate the one it was launched with). */
    val activity: Activity
        get() = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull() ?: controller.get()

    /** Settles the app until [condition] holds, laying out what changed (the test's window draws no frames). */
    fun waitFor(condition: () -> Boolean): Boolean = Screen.waitFor {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        Screen.layOut()
        condition()
    }

    fun shows(text: String): Boolean = Screen.shows(activity, text)

    fun texts(): List<String> = Screen.texts(activity)

    /**
     * Runs the click action of the first node labelled [label] (text, description or test tag), or
     * of the [last] one (a sheet's over the screen's).
     */
    fun tap(label: String, last: Boolean = false): Boolean {
        val hit = nodes().let { all -> if (last) all.reversed() else all }.firstOrNull { n -> labels(n).any { it.equals(label, ignoreCase = true) } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: return false
        hit.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(300)
        return true
    }

    /**
     * The shown state of the first node labelled [label] (a button of a truth's action bar): its
     * text (a count) and "selected" when it is, e.g. "1 selected", "0", "selected"; null when absent.
     */
    fun state(label: String): String? = nodes().firstOrNull { n -> labels(n).any { it.equals(label, ignoreCase = true) } }?.let { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull("selected".takeIf { n.config.getOrNull(SemanticsProperties.Selected) == true })).joinToString(" ")
    }

    /** Puts [text] into the text field tagged or labelled [label]. */
    fun type(label: String, text: String): Boolean {
        val field = nodes().firstOrNull { n -> labels(n).any { it.equals(label, ignoreCase = true) } && n.config.getOrNull(SemanticsActions.SetText) != null }
            ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
        Screen.settle(300)
        return true
    }

    /** Puts a finger on the list where it shows [label], moves it [dp] down and lifts it, as a user pulls a list to refresh it. */
    fun pull(label: String, dp: Float = 200f): Boolean {
        val node = nodes().firstOrNull { n -> labels(n).any { it.equals(label, ignoreCase = true) } } ?: return false
        val view = activity.window.decorView
        val x = node.boundsInWindow.center.x
        val y = node.boundsInWindow.center.y
        val to = y + dp * view.resources.displayMetrics.density
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..20) {
            Screen.settle(16)
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 20, 0))
        }
        Screen.settle(16)
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0))
        Screen.settle(300)
        return true
    }

    /** Scrolls the list tagged [tag] to its last item, as a finger flinging it to the end. */
    fun scrollToEnd(tag: String): Boolean {
        val list = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: return false
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 100_000f)
        Screen.settle(300)
        return true
    }

    /** The user leaves the app and comes back to it: paused and stopped, a moment away, then started and resumed. */
    fun restart() {
        controller.pause().stop()
        Screen.settle(1000)
        controller.restart().resume()
        Screen.settle(300)
    }

    override fun close() {
        controller.pause().stop().destroy()
    }

    private fun nodes(): List<SemanticsNode> =
        Screen.windowRoots().flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}

package app.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowSystemClock
import java.util.concurrent.TimeUnit
import start.AppServer
import start.Screen

/**
 * Drives the real app for the chat's *AppJobTests: signs [user] in on the device, starts the
 * launcher TruthActivity, and taps, types and reads its screens (all windows: the activity and its
 * sheets and dialogs), laying out each settled slice as a device's frames do.
 */
class ChatAppDriver(user: String, password: String) : AutoCloseable {
    private val controller: ActivityController<TruthActivity>
    val activity: Activity

    init {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, user, password)
        controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        activity = controller.get()
        // The signed-in host can take a while on a loaded machine (other test JVMs run alongside).
        assertTrue("the signed-in host with its tabs: " + texts(), waitFor(90_000) { shows("bottom_nav_Chat") })
    }

    override fun close() {
        controller.pause().stop().destroy()
    }

    fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return Screen.windowRoots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .filter { (it as View).isShown }
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag)) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> = nodes().flatMap { labels(it) }.filter { it.isNotBlank() }

    /** Whether a node's label contains [text]. */
    fun shows(text: String) = nodes().any { n -> labels(n).any { it.contains(text, ignoreCase = true) } }

    /** Taps the (last drawn) enabled clickable node labelled [label], or the clickable around it. */
    fun tap(label: String) {
        fun hit() = nodes().filter { n -> labels(n).any { it == label } }.mapNotNull { n ->
            generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }.lastOrNull { it.config.getOrNull(SemanticsProperties.Disabled) == null }
        assertTrue("\"$label\" to tap in ${texts()}", waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    /** Long-presses the node labelled [label] (or the long-clickable around it). */
    fun longPress(label: String) {
        fun hit() = nodes().filter { n -> labels(n).any { it == label } }.mapNotNull { n ->
            generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
        }.lastOrNull()
        assertTrue("\"$label\" to press in ${texts()}", waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        settle(500)
    }

    /** Types [value] into the text field labelled (or tagged) [label]. */
    fun type(label: String, value: String) {
        fun field() = nodes().firstOrNull { n -> labels(n).any { it == label } && n.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue("field \"$label\" in ${texts()}", waitFor { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(300)
    }

    /**
     * A finger across the node labelled [label], from its middle by [fraction] of the window's
     * width (negative: toward the start), as a user swipes a row.
     */
    fun swipe(label: String, fraction: Float) {
        fun node() = nodes().lastOrNull { n -> labels(n).any { it == label } }
        assertTrue("\"$label\" to swipe in ${texts()}", waitFor { node() != null })
        val view = activity.window.decorView
        val bounds = node()!!.boundsInWindow
        val y = bounds.center.y
        val from = view.width / 2f
        val to = from + view.width * fraction
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0))
        val steps = 12
        for (i in 1..steps) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, MotionEvent.ACTION_MOVE, from + (to - from) * i / steps, y, 0))
            settle(16)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + (steps + 1) * 16L, MotionEvent.ACTION_UP, to, y, 0))
        settle(800)
    }

    /** Types [value] into the first text field on the screen (a search bar without a label). */
    fun typeInFirstField(value: String) {
        fun field() = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue("a field in ${texts()}", waitFor { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(300)
    }

    /** Lets the app run [ms] of its clock, laying out what changed. */
    fun settle(ms: Long) {
        val looper = Shadows.shadowOf(Looper.getMainLooper())
        var left = ms
        while (left > 0) {
            Thread.sleep(10)
            // One frame's time, then its tasks one by one, laying out after each as a device's
            // frame traversal does before the next message runs (an effect that asks for focus
            // finds the field a sheet or scaffold composes while measuring).
            ShadowSystemClock.advanceBy(16, TimeUnit.MILLISECONDS)
            var tasks = 0
            while (!looper.isIdle && tasks++ < 500) {
                looper.runOneTask()
                Screen.layOut()
            }
            Screen.layOut()
            left -= 16
        }
    }

    fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            settle(200)
        }
        return runCatching(done).getOrDefault(false)
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

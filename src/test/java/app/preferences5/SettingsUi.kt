package app.preferences5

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
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import start.AppServer
import start.Screen

/**
 * The running app as the settings jobs' tests drive it: started signed in, the drawer opened with
 * a swipe, texts found and tapped on the drawn screen.
 */
class SettingsUi(username: String, password: String) {
    val context: TorleTorApplication = ApplicationProvider.getApplicationContext()
    val activity: TruthActivity

    init {
        AppServer.prepareDevice(context)
        AppServer.signIn(context, username, password)
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()
        assertTrue("signed in", waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        assertTrue("the bottom tabs: " + texts(), waitFor { shows("Discover") })
    }

    /** Opens the drawer with a swipe from the left edge over the bottom tabs, then taps [item]. */
    fun openFromDrawer(item: String) {
        val view = activity.window.decorView
        val y = view.height - 24f
        val from = 10f
        val to = view.width * 0.8f
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0))
        for (i in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 176L, MotionEvent.ACTION_UP, to, y, 0))
        settle(300)
        tap(item)
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return Screen.windowRoots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun shows(text: String) = nodes().any { n -> labels(n).any { it.contains(text, ignoreCase = true) } }

    fun texts(): List<String> = nodes().flatMap { labels(it) }

    /** Taps the clickable node showing exactly [text] (or the clickable one holding it). */
    fun tap(text: String) {
        fun hit() = nodes().filter { n -> labels(n).any { it == text } }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue("\"$text\" to tap in " + texts(), waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    /** Taps the clickable node showing exactly [text] and runs nothing after it (the caller steps the looper). */
    fun press(text: String) {
        fun hit() = nodes().filter { n -> labels(n).any { it == text } }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue("\"$text\" to tap in " + texts(), waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the last clickable node showing exactly [text]: the one on a dialog over the screen. */
    fun tapLast(text: String) {
        fun hit() = nodes().filter { n -> labels(n).any { it == text } }
            .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .lastOrNull()
        assertTrue("\"$text\" to tap in " + texts(), waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    /** Types [text] into the screen's text field, as the keyboard would. */
    fun type(text: String) {
        fun field() = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue("a text field in " + texts(), waitFor { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(300)
    }

    /** Types [text] into the screen's [index]th text field (0 = the first drawn). */
    fun typeInto(index: Int, text: String) {
        fun field() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(index)
        assertTrue("text field $index in " + texts(), waitFor { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(300)
    }

    /** Lets the app run [ms] of its clock, laying out what changed as a device's frames do. */
    fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Screen.layOut()
            left -= 50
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
}

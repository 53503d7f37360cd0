package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * What is on the screen of a running activity under Robolectric, for the tests: the texts,
 * content descriptions and test tags of its Compose trees and of its plain views.
 */
object Screen {
    /** Lets the app run for [ms] (main looper and background work). */
    fun settle(ms: Long = 3000) {
        var left = ms
        while (left > 0) {
            Thread.sleep(10)
            runMain(50)
            left -= 50
        }
        runMain(0)
    }

    /**
     * Runs the main looper's tasks due within [ms] from now, in time order, then moves the clock to
     * the end; tasks that keep posting tasks due at once (an endless animation asking for frames, as
     * a progress spinner's) get [MAIN_SLICE_WALL_MS] of real time per call, no more.
     */
    private fun runMain(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        val wallEnd = System.nanoTime() + MAIN_SLICE_WALL_MS * 1_000_000
        while (true) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end || System.nanoTime() > wallEnd) break
            looper.runOneTask()
        }
        val now = SystemClock.uptimeMillis()
        if (now < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - now))
    }

    private const val MAIN_SLICE_WALL_MS = 250L

    /**
     * What a device's next frame does for Compose: a Compose view lays out changed content in its
     * draw pass (a change inside it only invalidates the view), and Robolectric draws no frames. So
     * each window's Compose views with a pending measure or layout are laid out here; without it a
     * screen reached by navigation never gets its nodes (the previous screen's are dropped). The
     * start runner calls it after each slice of its settling, and so do tests that walk screens.
     * What laying out throws is the app's crash: it is printed (a caller's own catch, such as a
     * [waitFor] condition's, does not hide it) and thrown on, so a test fails and a step reports it.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut() {
        for (root in windowRoots()) {
            allViews(root).filterIsInstance<ViewRootForTest>()
                .filter { (it as View).isAttachedToWindow && it.hasPendingMeasureOrLayout }
                .forEach {
                    try {
                        it.measureAndLayoutForTest()
                    } catch (t: Throwable) {
                        System.out.println("!!! laying out the screen threw: $t")
                        t.printStackTrace(System.out)
                        throw t
                    }
                }
        }
    }

    /** The root views of all windows (activity first, then dialogs and popups). */
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

    /** Settles until [condition] holds (or [timeoutMs] passes); returns whether it held. */
    fun waitFor(timeoutMs: Long = 20000, condition: () -> Boolean): Boolean {
        var left = timeoutMs
        while (left > 0) {
            if (runCatching(condition).getOrDefault(false)) return true
            settle(200)
            left -= 200
        }
        return runCatching(condition).getOrDefault(false)
    }

    fun texts(activity: Activity): List<String> {
        val root = activity.window.decorView
        val views = allViews(root)
        val compose = views.filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .flatMap { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                    n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                    listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))
            }
        val plain = views.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        return (compose + plain).filter { it.isNotBlank() }
    }

    fun shows(activity: Activity, text: String): Boolean =
        texts(activity).any { it.contains(text, ignoreCase = true) }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
}

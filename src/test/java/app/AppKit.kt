package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import start.AppServer
import start.Screen

/**
 * What the app-job tests do on the Compose screens of a running activity: read and tap them by
 * text, content description or test tag, drawing the window while they wait (the test's window is
 * never shown, so only a draw makes Compose lay out what changed).
 */
object AppUi {
    /** Settles the app until [condition] holds, drawing the window each time. */
    fun waitFor(activity: Activity, condition: () -> Boolean): Boolean {
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        return Screen.waitFor {
            Snapshot.sendApplyNotifications()
            root.draw(canvas)
            Screen.layOut()
            condition()
        }
    }

    /** Runs the click action of the clickable holding the [index]th (or [last]) node labelled [label]. */
    fun tap(activity: Activity, label: String, last: Boolean = false, index: Int = 0): Boolean {
        // Only labels inside something clickable count (a screen's title may read as its button).
        val hits = allNodes(activity).filter { n -> labels(n).any { it.equals(label, ignoreCase = true) } }
            .mapNotNull { node -> clickable(node) }
        val hit = (if (last) hits.lastOrNull() else hits.getOrNull(index)) ?: return false
        hit.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    /** Whether a node is labelled exactly [label]. */
    fun shows(activity: Activity, label: String): Boolean = allNodes(activity).any { n -> labels(n).any { it == label } }

    /** Whether a node (merged into its parent's or not) carries the test tag [tag]. */
    fun tagged(activity: Activity, tag: String): Boolean =
        unmergedNodes(activity).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Types [text] into the field tagged [tag] (replacing what it held). */
    fun type(activity: Activity, tag: String, text: String): Boolean {
        val field = unmergedNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?.let { n -> nodes(n).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        Screen.settle(500)
        return true
    }

    /** The nodes of the activity's Compose views, as accessibility sees them (merged). */
    fun allNodes(activity: Activity): List<SemanticsNode> =
        allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    fun unmergedNodes(activity: Activity): List<SemanticsNode> =
        allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** The node's texts, content descriptions, test tag and edited text. */
    fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag), n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The node, or the nearest node holding it, that has a click action. */
    fun clickable(n: SemanticsNode): SemanticsNode? =
        generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** [n] and all nodes below it. */
    fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}

/**
 * The real app for an app-job test: signs [username] in on the device and starts the launcher
 * activity (Application, DI component, signed-in host); the helpers read and tap its Compose
 * screens (all its windows: dialogs and popups too) and wait for what they tap.
 */
class AppKit(username: String, password: String) {
    val controller: ActivityController<TruthActivity>
    val activity: Activity

    init {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        app.alerts.ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, username, password)
        controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        activity = controller.get()
    }

    fun close() {
        controller.pause().stop().destroy()
    }

    /** Settles the app until [condition] holds, drawing the window each time. */
    fun waitFor(condition: () -> Boolean): Boolean = AppUi.waitFor(activity, condition)

    /** Whether a node is labelled exactly [label]. */
    fun shows(label: String): Boolean = nodes().any { n -> AppUi.labels(n).any { it == label } }

    /** The shown state of the first node labelled [label] (a truth's action button): its count and "selected" when it is. */
    fun state(label: String): String? = nodes().firstOrNull { n -> AppUi.labels(n).any { it == label } }?.let { n ->
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull("selected".takeIf { n.config.getOrNull(SemanticsProperties.Selected) == true })).joinToString(" ")
    }

    /** Whether a node's label holds [text]. */
    fun showsText(text: String): Boolean = nodes().any { n -> AppUi.labels(n).any { it.contains(text) } }

    /** Waits for a node labelled [label] (the first, or the [last]) and runs the click of it (or of the clickable holding it). */
    fun tap(label: String, last: Boolean = false): Boolean =
        tapWhen { nodes().filter { n -> AppUi.labels(n).any { it == label } }.let { if (last) it.reversed() else it }.firstNotNullOfOrNull { AppUi.clickable(it) } }

    /** Runs the click of the button labelled [button] in the row that shows [row]. */
    fun tapInRow(row: String, button: String): Boolean = tapWhen {
        nodes().firstOrNull { n -> AppUi.labels(n).any { it == row } }?.let { r ->
            generateSequence(r) { it.parent }.firstNotNullOfOrNull { ancestor ->
                AppUi.nodes(ancestor).firstOrNull { n -> AppUi.labels(n).any { it == button } }
            }
        }?.let { AppUi.clickable(it) }
    }

    /**
     * Runs the click of the first clickable that shows no text or description of its own (a
     * picture) and whose size in pixels [fits].
     */
    fun tapPicture(fits: (width: Int, height: Int) -> Boolean): Boolean = tapWhen {
        nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppUi.labels(n).isEmpty() && fits(n.size.width, n.size.height) }
    }

    /** Whether the clickable holding the node labelled [label] is enabled. */
    fun enabled(label: String): Boolean = nodes().firstOrNull { n -> AppUi.labels(n).any { it == label } }
        ?.let { AppUi.clickable(it) }
        ?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } ?: false

    /** Replaces the text of the field tagged or labelled [tag] with [text], as typing does. */
    fun type(tag: String, text: String): Boolean {
        val field = nodes().firstOrNull { n -> AppUi.labels(n).any { it == tag } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            ?: nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
                ?.let { n -> AppUi.nodes(n).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        Screen.settle(300)
        return true
    }

    fun texts(): List<String> = nodes().flatMap { AppUi.labels(it) }

    /** Waits until [find] finds a node and runs its click. */
    private fun tapWhen(find: () -> SemanticsNode?): Boolean {
        var hit: SemanticsNode? = null
        if (!waitFor { hit = find(); hit != null }) return false
        hit!!.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    private fun nodes(): List<SemanticsNode> =
        Screen.windowRoots().flatMap { AppUi.allViews(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { AppUi.nodes(it.semanticsOwner.rootSemanticsNode) }
}

/**
 * What the sign-in, sign-up and recovery jobs' tests do on the screens of all the app's windows
 * (the activity's and its dialogs'): find by text or description, tap the last drawn enabled
 * clickable, type into a labelled field, and let the app run, laying out what changed as a
 * device's frames do, for up to 20 s of real time.
 */
object AppWindows {
    fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return Screen.windowRoots().flatMap { AppUi.allViews(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun shows(text: String) = nodes().any { n -> labels(n).any { it.contains(text, ignoreCase = true) } }

    /** Taps the (last drawn) clickable node showing [text], once it shows and is enabled. */
    fun tap(text: String) {
        fun hit() = nodes().lastOrNull { n ->
            labels(n).any { it == text } && n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        assertTrue("\"$text\" to tap: " + nodes().flatMap { labels(it) }, waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    fun type(label: String, value: String) {
        fun field() = nodes().firstOrNull { n -> labels(n).any { it == label } && n.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue("field \"$label\": " + nodes().flatMap { labels(it) }, waitFor { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(200)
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

    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            settle(200)
        }
        return runCatching(done).getOrDefault(false)
    }
}

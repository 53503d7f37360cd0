package app.profile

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
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import start.AppServer
import start.Screen

/**
 * The real app for the profile part's app-job tests: [start] signs [username] in on the device and
 * starts the launcher activity (Application, DI component, signed-in host); the helpers read and
 * tap its Compose screens by text, content description or test tag, drawing the window while they
 * wait (Compose lays out only when drawn).
 */
class ProfileAppKit(username: String, password: String) {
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
    fun waitFor(condition: () -> Boolean): Boolean {
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        return Screen.waitFor {
            Snapshot.sendApplyNotifications()
            root.draw(canvas)
            Screen.layOut()
            condition()
        }
    }

    /** Whether a node is labelled exactly [label]. */
    fun shows(label: String): Boolean = nodes().any { n -> labels(n).any { it == label } }

    /** Whether a node's label holds [text]. */
    fun showsText(text: String): Boolean = nodes().any { n -> labels(n).any { it.contains(text) } }

    /** Waits for a node labelled [label] and runs the click of it (or of the clickable holding it). */
    fun tap(label: String): Boolean {
        var hit: SemanticsNode? = null
        val found = waitFor {
            hit = nodes().filter { n -> labels(n).any { it == label } }
                .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            hit != null
        }
        if (!found) return false
        hit!!.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    /** Runs the click of the button labelled [button] in the row that shows [row]. */
    fun tapInRow(row: String, button: String): Boolean {
        fun below(x: SemanticsNode): List<SemanticsNode> = listOf(x) + x.children.flatMap { below(it) }
        var hit: SemanticsNode? = null
        val found = waitFor {
            val rowNode = nodes().firstOrNull { n -> labels(n).any { it == row } }
            hit = rowNode?.let { r ->
                generateSequence(r) { it.parent }.firstNotNullOfOrNull { ancestor ->
                    below(ancestor).firstOrNull { n -> labels(n).any { it == button } }
                }
            }?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            hit != null
        }
        if (!found) return false
        hit!!.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    /**
     * Runs the click of the first clickable that shows no text or description of its own (a
     * picture) and whose size in pixels [fits].
     */
    fun tapPicture(fits: (width: Int, height: Int) -> Boolean): Boolean {
        var hit: SemanticsNode? = null
        val found = waitFor {
            hit = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && labels(n).isEmpty() && fits(n.size.width, n.size.height) }
            hit != null
        }
        if (!found) return false
        hit!!.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(500)
        return true
    }

    /** Whether the clickable holding the node labelled [label] is enabled. */
    fun enabled(label: String): Boolean = nodes().firstOrNull { n -> labels(n).any { it == label } }
        ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        ?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } ?: false

    /** Replaces the text of the field tagged or labelled [tag] with [text], as typing does. */
    fun type(tag: String, text: String): Boolean {
        val field = nodes().firstOrNull { n -> labels(n).any { it == tag } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            ?: nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.let { n ->
                fun below(x: SemanticsNode): List<SemanticsNode> = listOf(x) + x.children.flatMap { below(it) }
                below(n).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            }
            ?: return false
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        Screen.settle(300)
        return true
    }

    fun texts(): List<String> = nodes().flatMap { labels(it) }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return Screen.windowRoots().flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}

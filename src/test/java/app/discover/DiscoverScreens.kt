package app.discover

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
import app.alerts.ComposeFrameClock
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import start.AppServer
import start.Screen

/**
 * The signed-in app from its launcher for the discover part's screen tests: alice signed in on the
 * device, TruthActivity started, and the taps, typing and waiting a person's walk needs.
 */
class DiscoverScreens(username: String, password: String) : AutoCloseable {
    private val controller: ActivityController<TruthActivity>
    val activity: Activity

    init {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, username, password)
        // The Discover tab's search button sweeps its border for as long as it shows.
        controller = app.galtanex.ComposerAppKit.withFiniteFrames {
            Robolectric.buildActivity(
                TruthActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
            ).setup()
        }
        activity = controller.get()
    }

    /** Settles the app until [condition] holds, drawing the window each time (Compose lays out when drawn). */
    fun waitFor(condition: () -> Boolean): Boolean {
        val root = activity.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        return Screen.waitFor {
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            Screen.layOut()
            root.draw(canvas)
            condition()
        }
    }

    /** Whether a node shows exactly [label] (text, description or test tag). */
    fun shows(label: String): Boolean = nodes().any { n -> labels(n).any { it == label } }

    /** Whether a node's text contains [text]. */
    fun showsText(text: String): Boolean = nodes().any { n -> labels(n).any { it.contains(text) } }

    /** Runs the click of the first node labelled exactly [label] (or of its clickable parent). */
    fun tap(label: String): Boolean {
        val hit = nodes().firstOrNull { n -> labels(n).any { it == label } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: return false
        hit.config[SemanticsActions.OnClick].action?.invoke()
        Screen.settle(300)
        return true
    }

    /** Focuses the text field tagged [tag] and types [value] into it. */
    fun type(tag: String, value: String): Boolean {
        val field = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.TestTag) == tag && n.config.getOrNull(SemanticsActions.SetText) != null }
            ?: nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.TestTag) == tag }
                ?.let { n -> nodes().firstOrNull { c -> c.config.getOrNull(SemanticsActions.SetText) != null && generateSequence(c) { it.parent }.any { it.id == n.id } } }
            ?: return false
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        Screen.settle(300)
        return true
    }

    /** The system back gesture. */
    fun back() {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(300)
    }

    fun texts(): List<String> = nodes().flatMap { labels(it) }

    private fun nodes(): List<SemanticsNode> = allViews(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    override fun close() {
        // The app's next test starts from a closed activity.
        controller.pause().stop().destroy()
    }
}

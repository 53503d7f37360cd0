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
import org.robolectric.shadows.ShadowLooper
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

    /** Lets the app run [ms] of its clock, laying out what changed. */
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

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

package app.galtanex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import start.Screen

/**
 * Taps and reads the running app's screens in the composer's real-app tests, as a user would:
 * by what a control shows (its text or content description) or, for the composer's own fields
 * and button, by their test tags.
 */
object ComposerAppKit {
    /**
     * The semantics of every window (activity, dialogs, sheets) after drawing each once (as the
     * device does each frame; under Robolectric a frame that is not drawn leaves some work undone).
     */
    fun nodes(): List<SemanticsNode> {
        Screen.layOut()
        return Screen.windowRoots().flatMap { root ->
            if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            views(root).filterIsInstance<ViewRootForTest>().filter { (it as View).isAttachedToWindow }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
        }
    }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag))

    /** The node that shows [label] (text, content description or test tag). */
    fun find(label: String): SemanticsNode? = nodes().firstOrNull { n -> labels(n).any { it.equals(label, ignoreCase = true) } }

    /** Whether something on screen shows [text]. */
    fun shows(text: String): Boolean = nodes().any { n -> labels(n).any { it.contains(text, ignoreCase = true) } }

    /** Taps what shows [label] (or the clickable that holds it), after waiting for it to appear. */
    fun tap(activity: Activity, label: String) {
        check(Screen.waitFor { clickable(label) != null }) { "nothing to tap showing \"$label\"; screen: ${texts()}" }
        clickable(label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle(500)
    }

    private fun clickable(label: String): SemanticsNode? {
        var n: SemanticsNode? = find(label) ?: return null
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n
    }

    /** The text of the field tagged [tag]. */
    fun fieldText(tag: String): String? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        ?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    /** Types [text] into the field tagged [tag] (replacing what it holds). */
    fun type(tag: String, text: String) {
        check(Screen.waitFor { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }) { "no field $tag; screen: ${texts()}" }
        val node = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Screen.settle(300)
    }

    /**
     * Runs [block] (the app started inside it) with its windows composing as under Compose's own
     * test rule: a loop that asks for every frame for as long as it runs (withInfiniteAnimationFrameNanos)
     * is cancelled. Compose's Popup runs one while it shows (it follows its anchor on screen each
     * frame, as the composer's suggestion popup does); under Robolectric those frames come one
     * after another and the main looper never goes idle, so a test could not move on.
     */
    @OptIn(InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun <R> withFiniteFrames(block: () -> R): R = WindowRecomposerPolicy.withFactory(
        object : WindowRecomposerFactory {
            override fun createRecomposer(windowRootView: View) = windowRootView.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations)
        },
        block,
    )

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            throw kotlinx.coroutines.CancellationException("no endless frame loops in the app tests")
    }

    fun texts(): List<String> = nodes().flatMap(::labels).filter { it.isNotBlank() }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
}

package app.galtanex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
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
 * Sharing into the composer and posting a truth through the real app (Application, DI component, signed-in host, composer screen
 * and view model) against the server stand-in: text another app shares opens the composer with it,
 * and Post puts the truth in the author's timeline; a second share and then a link reach the
 * running app (the composer again, then the linked profile).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ComposerAppJobTest {
    @Test
    fun sharedTextIsComposedAndPostedToTheAuthorsTimeline() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Shared from another app")
            .setClassName(context, TruthActivity::class.java.name)
        // A JVM shared with other real-app tests gives this app its frames too.
        app.alerts.ComposeFrameClock.attachToThisTest()
        val controller = Robolectric.buildActivity(TruthActivity::class.java, share).setup()
        val activity = controller.get()

        val opened = Screen.waitFor { field(activity)?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "Shared from another app" }
        assertTrue("the composer with the shared text; screen: " + Screen.texts(activity), opened)
        tap(activity, "composer_submit")

        val store = server!!.server!!.store
        val alice = server!!.server!!.account("alice")
        assertTrue("the truth in alice's timeline", Screen.waitFor { store.timeline(alice, "home").any { it.text == "Shared from another app" && it.account.id == alice.id } })

        // The running app takes a second share, then a link.
        controller.newIntent(Intent(share).putExtra(Intent.EXTRA_TEXT, "A second share"))
        assertTrue("the composer with the second text; screen: " + Screen.texts(activity),
            Screen.waitFor { field(activity)?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "A second share" })
        tap(activity, "composer_submit")
        assertTrue("the second truth posted", Screen.waitFor { store.timeline(alice, "home").any { it.text == "A second share" } })
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/@bob")).setClassName(context, TruthActivity::class.java.name))
        assertTrue("bob's profile opens from the link; screen: " + Screen.texts(activity), Screen.waitFor { nodes(activity).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "@bob" } == true } })
    }

    /**
     * The screen's semantics after drawing it once (as the device does each frame; under
     * Robolectric a frame that is not drawn leaves some of the screen's work undone).
     */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) Screen.draw(root, Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        return views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun field(activity: Activity) = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "composer_text_field" }

    private fun tap(activity: Activity, tag: String) {
        val node = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

/*
 * Checks, through the real app, that an announcement's button opens its link inside the app. An
 * announcement with a button label and a url is seeded before alice's app starts, and the test
 * taps the button. It then walks the view tree of every window root, collecting WebViews.
 * Robolectric's shadow of each WebView reports the last URL loaded, and that must equal the
 * announcement's url. webViews and all do the tree walk; the class shares one AppServer.
 */
package app.timeline.feeds

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import com.torletor.app.ts.TorleTorApplication
import start.AppServer
import start.Screen

/**
 * From the app's start: the announcement at the top of alice's feed leads to a web page
 * outside the app's server; its button opens that page inside the app, in the app's web view.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnnouncementLinkInAppAppJobTest {
    @Test
    fun theAnnouncementsButtonOpensItsPageInTheApp() {
        val stub = server!!.server!!
        // cta is the label the test taps, and url is the page expected in the web view.
        synchronized(stub.store) { stub.announce("Town hall tonight", "Join the live town hall", cta = "Read the agenda", url = "https://example.org/town-hall") }

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the announcement: ${app.texts()}", app.waitFor { app.shows("Town hall tonight") && app.shows("Read the agenda") })
            assertTrue(app.tap("Read the agenda"))
            // Polled because the web view may appear on a later frame; all windows are searched
            // because any one of them may hold it.
            assertTrue("the page in the app's web view", app.waitFor { webViews().any { shadowOf(it).lastLoadedUrl == "https://example.org/town-hall" } })
        }
    }

    /**
     * Collects every view under each window root and keeps only the WebViews.
     */
    private fun webViews(): List<WebView> = Screen.windowRoots().flatMap { all(it) }.filterIsInstance<WebView>()

    /**
     * A depth-first walk: the view itself, then each child's subtree in child order. A plain View
     * ends the walk with no children. For a root with two leaf children the result is [root,
     * child0, child1].
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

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

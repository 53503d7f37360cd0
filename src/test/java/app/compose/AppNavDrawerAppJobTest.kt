package app.compose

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
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import start.AppServer
import start.Screen

/**
 * The signed-in host's navigation drawer: a swipe from the left edge opens it over the tabs, it
 * shows the signed-in user, and its Appearance item closes it and opens the appearance settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppNavDrawerAppJobTest {

    @Test
    fun swipeOpensTheDrawerAndItsAppearanceItemOpensTheAppearanceScreen() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()
        assertTrue("signed in", waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        assertTrue("the bottom tabs", waitFor { shows("Discover") })
        assertFalse("the drawer starts closed", drawerOnScreen())

        swipeRight(activity.window.decorView)
        assertTrue("the drawer is open after the swipe", waitFor { drawerOnScreen() })
        assertTrue("the signed-in user in the drawer", shows("@alice"))
        assertFalse("not yet on the appearance screen", shows("Dark"))

        tap("Appearance")
        assertTrue("the appearance screen: " + nodes().flatMap { labels(it) }, waitFor { shows("System") && shows("Dark") })
        assertTrue("the drawer closed again", waitFor { !drawerOnScreen() })
    }

    /** The drawer's body lies inside the window (a closed modal drawer is laid out off its left edge). */
    private fun drawerOnScreen() = nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.TestTag) == "app_nav_drawer" && n.boundsInWindow.left >= 0f && n.boundsInWindow.right > 0f
    }

    /**
     * A finger moving from the left edge to most of the way across, as a user opens a drawer: over
     * the bottom tabs, since the feed's pages above take a horizontal swipe for themselves.
     */
    private fun swipeRight(view: View) {
        val y = view.height - 24f
        val from = 10f
        val to = view.width * 0.8f
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0))
        val steps = 10
        for (i in 1..steps) {
            val x = from + (to - from) * i / steps
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + (steps + 1) * 16L, MotionEvent.ACTION_UP, to, y, 0))
        settle(300)
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return Screen.windowRoots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun shows(text: String) = nodes().any { n -> labels(n).any { it.contains(text, ignoreCase = true) } }

    /** Taps the clickable node showing [text] (or the clickable one holding it). */
    private fun tap(text: String) {
        fun hit() = nodes().firstOrNull { n -> labels(n).any { it == text } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue("\"$text\" to tap", waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    /** Lets the app run [ms] of its clock, laying out what changed as a device's frames do. */
    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Screen.layOut()
            left -= 50
        }
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            settle(200)
        }
        return runCatching(done).getOrDefault(false)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

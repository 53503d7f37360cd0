package app.compose

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.AppWindows.labels
import app.AppWindows.nodes
import app.AppWindows.settle
import app.AppWindows.shows
import app.AppWindows.waitFor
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
import start.AppServer

/**
 * The signed-in host's navigation drawer: a swipe from the left edge opens it over the tabs, it
 * shows the signed-in user, Back closes it, and its Appearance item closes it and opens the appearance settings.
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

        // Back closes the drawer, and the tab under it stays; a swipe opens it again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back closed the drawer", waitFor { !drawerOnScreen() } && !activity.isFinishing && shows("Discover"))
        swipeRight(activity.window.decorView)
        assertTrue("the drawer is open again", waitFor { drawerOnScreen() })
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

    /** Taps the clickable node showing [text] (or the clickable one holding it). */
    private fun tap(text: String) {
        fun hit() = nodes().firstOrNull { n -> labels(n).any { it == text } }
            ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertTrue("\"$text\" to tap", waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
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

package app.dispatch3

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppWindows.labels
import app.AppWindows.nodes
import app.AppWindows.settle
import app.AppWindows.shows
import app.AppWindows.tap
import app.AppWindows.type
import app.AppWindows.waitFor
import com.torletor.app.features.startup.StartupState
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * Signing in through the app's own screens from the start, as a new user of the device
 * does: welcome, "Log in", the login form; a wrong password shows the server's message and stays
 * signed out, the right one stores the account and opens the signed-in host with its bottom tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInAppJobTest {
    private lateinit var activity: TruthActivity

    @Test
    fun signsInThroughTheWelcomeAndLoginScreens() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The welcome fills the window: its buttons sit in the lower half, under the centred logo.
        assertTrue("Log in low on the welcome", waitFor {
            val height = activity.window.decorView.height
            height > 0 && nodes().any { n -> labels(n).any { it == "Log in" } && n.boundsInRoot.top > height / 2 }
        })
        tap("Log in")
        type("Username or email", "alice")
        type("Password", "wrong-password")
        tap("Sign in")
        assertTrue("the refusal is shown: " + nodes().flatMap { labels(it) }, waitFor { shows("Invalid username or password") })
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)

        type("Password", "secret123")
        tap("Sign in")
        assertTrue("signed in", waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        assertTrue("the bottom tabs", waitFor { shows("Discover") && shows("Alerts") })
        assertEquals(listOf("alice"), android.accounts.AccountManager.get(context).accounts.map { it.name })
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

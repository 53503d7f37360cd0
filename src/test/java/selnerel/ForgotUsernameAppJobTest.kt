/*
 * Walks the forgot-username screens by email from the launcher, with a stub server seeded with
 * alice and started once for the class. Each step taps on labels and waits for the next screen's
 * heading, dumping every label on failure. The test then reads the mail outbox under the store's
 * lock, checks for exactly the username message, and checks that the app stayed signed out.
 */
package selnerel

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppWindows.labels
import app.AppWindows.nodes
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
 * A forgotten username, from the sign-in screen: "Forgot password or username?", what to
 * recover (the username), how (by email), the address; the account's address gets its username
 * mailed and the sent screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForgotUsernameAppJobTest {
    /**
     * Kept as a field so the final check can read the activity's auth state.
     */
    private lateinit var activity: TruthActivity

    @Test
    fun mailsTheUsernameFromTheSignInScreen() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        // Prepared before the activity starts, so the app opens signed out at the sign-in screen.
        AppServer.prepareDevice(context)
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        tap("Log in")
        tap("Forgot password or username?")
        assertTrue("what to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("What did you forget?") })
        // On the recovery screen this option selects the username path. The next prompt's heading
        // confirms that choice.
        tap("Username or email")
        tap("Next")

        assertTrue("how to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("How would you like to receive your username?") })
        tap("Email")
        tap("Find username")

        assertTrue("the address: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter your email") })
        type("Email address", "alice@example.test")
        tap("Send")

        assertTrue("the sent screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Check your email") })
        // Snapshotted under the store's lock; a missing address yields an empty list, failing the
        // equality below.
        val mailed = synchronized(server!!.server!!.store) { server!!.server!!.store.mailOutbox["alice@example.test"].orEmpty().toList() }
        // Exact equality also proves only one mail was sent to the address.
        assertEquals(listOf("Your username is @alice"), mailed)
        // Recovering a username leaves the app unauthenticated.
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once for every test in the class and closed in stopServer.
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

/*
 * Walks the forgot-username screens by phone from the launcher, against a stub server started once
 * with the account frank, whose phone number is set after seeding. The test enters only the ten
 * local digits; the country prefix is already offered. It then reads the SMS outbox, keyed by the
 * full international number, under the store's lock, and checks that the app stayed signed out.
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
 * A forgotten username by phone, from the sign-in screen: "Forgot password or username?", what to recover (the
 * username), how (by phone number), the number (the country comes from the server's guess); the
 * usernames of the accounts on that number are texted there and the sent screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForgotUsernameByPhoneAppJobTest {
    /**
     * Kept so the final check can read the activity's auth state after the flow.
     */
    private lateinit var activity: TruthActivity

    @Test
    fun textsTheUsernameFromTheSignInScreen() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        // Prepared first, so the launch lands on the signed-out start screen.
        AppServer.prepareDevice(context)
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        tap("Log in")
        tap("Forgot password or username?")
        assertTrue("what to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("What did you forget?") })
        tap("Username or email")
        tap("Next")

        assertTrue("how to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("How would you like to receive your username?") })
        tap("Phone number")
        tap("Find username")

        // Waiting for "+1" as well makes sure the country prefix is filled in before the digits
        // are typed.
        assertTrue("the number: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter your phone number") && shows("+1") })
        // Ten digits without the prefix: together with +1 they make the number stored on frank's
        // account.
        type("Phone number", "2015550123")
        tap("Send")

        assertTrue("the sent screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Check your messages") })
        // The outbox is keyed by the full number, +1 followed by the typed digits, and copied
        // under the lock.
        val texted = synchronized(server!!.server!!.store) { server!!.server!!.store.smsOutbox["+12015550123"].orEmpty().toList() }
        // Exact equality shows a single text naming frank's username.
        assertEquals(listOf("Your username is @frank"), texted)
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("frank" to "secret123"))
            // The phone is set after start, on the live account, so the lookup by number finds
            // frank.
            server!!.server!!.account("frank").phone = "+12015550123"
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

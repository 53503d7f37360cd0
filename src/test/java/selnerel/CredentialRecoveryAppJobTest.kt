/*
 * Walks the app's password-recovery screens by email, starting from the launcher on a signed-out
 * device, with a stub server started once for the class. The AppWindows helpers tap and type on
 * labelled nodes, and waitFor polls until a label shows, dumping all labels on failure. After
 * Send, the test reads the server's mail outbox under the store's lock and checks that the app is
 * still signed out. enabled() decides whether a button can be pressed from its semantics.
 */
package selnerel

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * A forgotten password, from the sign-in screen as a user who forgot it does: "Forgot
 * password or username?", what to recover (the password), how (by email), the address: one that is
 * not an email address keeps Send off; the account's address gets the reset link mailed and the
 * sent screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CredentialRecoveryAppJobTest {
    /**
     * Assigned in the test before any check reads its auth state.
     */
    private lateinit var activity: TruthActivity

    @Test
    fun mailsTheResetLinkFromTheSignInScreen() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        // The device is prepared before the activity is built, so the app starts signed out.
        AppServer.prepareDevice(context)
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // These two taps do not wait: the sign-in screen and the recovery link are expected to be
        // present already.
        tap("Log in")
        tap("Forgot password or username?")
        assertTrue("what to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("What did you forget?") })
        tap("Password")
        tap("Next")

        assertTrue("how to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("How would you like to reset your password?") })
        tap("Email")
        tap("Reset password")

        assertTrue("the address: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter your email") })
        // a harmless mistake: what is not an email address keeps Send off
        type("Email address", "alice-at-example")
        assertFalse("Send stays off", enabled("Send"))
        type("Email address", "alice@example.test")
        tap("Send")

        assertTrue("the sent screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Check your email") })
        // Copied with toList inside the lock so the checks read a fixed list. No mail for the
        // address gives an empty list.
        val mailed = synchronized(server!!.server!!.store) { server!!.server!!.store.mailOutbox["alice@example.test"].orEmpty().toList() }
        // Only the presence of the token parameter is checked, not its value.
        assertTrue(mailed.toString(), mailed.any { it.contains("reset_password_token=") })
        // Asking for a reset does not sign the user in.
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)
    }

    /**
     * A button counts as enabled only if a node with that exact label has a click action and lacks
     * the Disabled property. A label with no clickable node counts as off.
     */
    private fun enabled(text: String) = nodes().any { n ->
        labels(n).any { it == text } && n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Seeds alice, whose account the outbox address in the test belongs to.
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The null-safe call lets teardown run even if start failed and left server null.
            server?.close()
        }
    }
}

/*
 * Opens the password-reset screen from a reset link instead of from the launcher. Before launch,
 * the test puts a fresh token into the stub server's reset tokens, mapped to alice, and builds the
 * link from the server's base URL. On the screen it enters the username, tries a password the
 * rules refuse, then a valid one and saves. It then checks that the app became authenticated, that
 * the server holds the new password, and that the device's account list has only alice.
 */
package selnerel

import android.content.Intent
import android.net.Uri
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
import org.junit.Assert.assertEquals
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
 * Reset the password from the mailed link: the link opens the reset-password screen with
 * its token; a password that breaks the rules keeps Save off, the new one is set on the server, and
 * the app signs in with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ResetPasswordAppJobTest {
    private lateinit var activity: TruthActivity

    @Test
    fun setsTheNewPasswordAndSignsIn() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val stub = server!!.server!!
        // The store's secret() makes the token, which is registered for alice inside the same
        // locked block, before the app can ask for it.
        val token = synchronized(stub.store) { stub.store.secret().also { stub.store.resetTokens[it] = stub.store.account("alice")!! } }

        // the link of the mail, on the app's server
        val link = Uri.parse(server!!.baseUrl).buildUpon().path("/auth/password/edit")
            .appendQueryParameter("reset_password_token", token).build()
        // Launching with ACTION_VIEW and the link makes the activity route straight to the reset
        // screen with the token.
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_VIEW, link).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        assertTrue("the reset screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter your username and choose a new password.") })
        type("Username", "alice")
        // a harmless mistake: a password that breaks the rules keeps Save off
        type("New password", "short")
        // Save uses the same enabled() check as the recovery test: a clickable node that is not
        // disabled.
        assertFalse("Save stays off", enabled("Save"))
        type("New password", "NewPassw0rd")
        tap("Save")

        // Saving signs the app in, so the test waits for Authenticated rather than a screen label.
        assertTrue("signed in", waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        // The stub stores the password as given, so it can be compared as text.
        assertEquals("NewPassw0rd", synchronized(stub.store) { stub.store.account("alice")!!.password })
        // The new sign-in adds exactly one device account, alice's.
        assertEquals(listOf("alice"), android.accounts.AccountManager.get(context).accounts.map { it.name })
    }

    /**
     * True only for a node with this exact label, a click action and no Disabled property.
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
            // alice starts with an old password, which the test replaces through the reset screen.
            server = AppServer.start(seed = listOf("alice" to "old-password"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

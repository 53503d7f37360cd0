package app.authenticator.createaccount

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppWindows.nodes
import app.AppWindows.labels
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
 * Job 14, the account-info and completed steps. Where the server asks for app integrity the
 * step before them refuses (the stand-in gives no verdict) and so does account creation; this
 * server asks for no challenge, so "Create account" opens the account-info step, the step the
 * repository always ends on. A taken username shows the server's message under the field; a free
 * one creates the account on the server, signs it in and shows the completed step, whose Next
 * switches the app to the new account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateAccountInfoAppJobTest {

    @Test
    fun takenUsernameIsRefusedAndAFreeOneCreatesTheAccount() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()
        val stub = server!!.server!!
        synchronized(stub.store) { stub.store.signupChallenges = mutableListOf() }

        tap("Create account")
        assertTrue("the account-info step: " + nodes().flatMap { labels(it) }, waitFor { shows("Create your account") })
        type("Username", "alice")
        type("Password", "Secret123")
        type("Email", "newbie@example.test")
        // a harmless mistake: the username is taken, the server's message shows under the field
        assertTrue("taken: " + nodes().flatMap { labels(it) }, waitFor { shows("This username is already taken") })

        type("Username", "newbie")
        assertTrue(waitFor { !shows("This username is already taken") })
        tap("Sign up")
        assertTrue("the completed step: " + nodes().flatMap { labels(it) }, waitFor { shows("Your account is ready") })
        val created = synchronized(stub.store) { stub.store.byName("newbie") }
        assertEquals("newbie@example.test", created?.email)
        assertEquals("Secret123", created?.password)
        // Next on the completed step switches to the new account
        tap("Next")
        assertTrue(waitFor { activity.truthAppAuthStateManager.startupState.value == StartupState.Authenticated(created!!.id) })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

package app.authenticator.createaccount

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppWindows.nodes
import app.AppWindows.labels
import app.AppWindows.shows
import app.AppWindows.tap
import app.AppWindows.type
import app.AppWindows.waitFor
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
import app.navigation.screens.EnterAccountInfoDestination
import start.AppServer

/**
 * The account-info step. The app-integrity step before it refuses (the stand-in gives no
 * verdict), so the test begins behind it: the step's route is opened through the running app's
 * navigator. A taken username shows the server's message under the field; a free one reaches the
 * server, which refuses to create an account for a sign-up that did not pass app integrity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateAccountInfoAppJobTest {

    @Test
    fun takenUsernameIsRefusedAndAFreeOneStopsAtIntegrity() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()
        val stub = server!!.server!!

        assertTrue(waitFor { shows("Create account") })
        activity.navHandler.navigate(EnterAccountInfoDestination.EnterAccountInfoRoute)
        assertTrue("the account-info step: " + nodes().flatMap { labels(it) }, waitFor { shows("Create your account") })
        type("Username", "alice")
        type("Password", "Secret123")
        type("Email", "newbie@example.test")
        // a harmless mistake: the username is taken, the server's message shows under the field
        assertTrue("taken: " + nodes().flatMap { labels(it) }, waitFor { shows("This username is already taken") })

        type("Username", "newbie")
        assertTrue(waitFor { !shows("This username is already taken") })
        tap("Sign up")
        // the integrity check stays in force: no sign-up got past it, so the server refuses to create the account
        assertTrue("refused: " + stub.recentRequests, waitFor { stub.recentRequests.any { it.startsWith("POST /api/v2/pepe/accounts -> 4") } })
        assertEquals(null, synchronized(stub.store) { stub.store.byName("newbie") })
        assertTrue(!shows("Your account is ready"))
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

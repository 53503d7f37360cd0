/*
 * Signs the app out on a Robolectric device, launches TruthActivity normally and waits for the
 * welcome screen. It then hands the same running activity a reset link built from the stub
 * server's base URL and a reset token planted straight in its store. The companion starts one
 * server for the whole class, seeded with alice, and closes it after the last test. Screen checks
 * go through the shared AppWindows helpers, which poll the visible nodes for a label.
 */
package selnerel

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.AppWindows.labels
import app.AppWindows.nodes
import app.AppWindows.shows
import app.AppWindows.waitFor
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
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
 * The mailed reset link opened while the signed-out app already runs: the link opens the
 * reset-password screen over the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ResetPasswordLinkInRunningAppAppJobTest {
    /**
     * Kept as a field so the activity stays reachable while the test runs.
     */
    private lateinit var activity: TruthActivity

    /** The same intent also asks for sign-in; the link still opens the reset screen. */
    @Test
    fun aLinkOpenedInTheRunningAppOpensTheResetScreen() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        // The outer AppServer wraps the in-process stub, whose store is used directly to plant the
        // token.
        val stub = server!!.server!!
        // The store is locked while a fresh secret is made and mapped to alice's account, so the
        // link below carries a token the server will accept for her.
        val token = synchronized(stub.store) { stub.store.secret().also { stub.store.resetTokens[it] = stub.store.account("alice")!! } }
        // setup() drives the launcher intent through create, start and resume, so the welcome
        // screen can come up before the link arrives.
        val controller = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup()
        activity = controller.get()
        // On failure, the message lists every label on screen, so the assertion shows what was
        // visible instead of the welcome screen.
        assertTrue("the welcome: " + nodes().flatMap { labels(it) }, waitFor { shows("Log in") })

        // The link points at the stub's own base URL, with the planted token as the
        // reset_password_token query value.
        val link = Uri.parse(server!!.baseUrl).buildUpon().path("/auth/password/edit")
            .appendQueryParameter("reset_password_token", token).build()
        // newIntent hands the VIEW intent to the activity that is already running instead of
        // starting a new one, which is the case this test covers.
        controller.newIntent(Intent(Intent.ACTION_VIEW, link).setClassName(context, TruthActivity::class.java.name))
        assertTrue("the reset screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter your username and choose a new password.") })
        // The lifecycle is wound down so the activity does not outlive the test.
        controller.pause().stop().destroy()
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The server is started once for the class, and alice must exist before the test maps
            // a reset token to her account.
            server = AppServer.start(seed = listOf("alice" to "old-password"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

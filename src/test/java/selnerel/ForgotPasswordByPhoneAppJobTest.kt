package selnerel

import android.content.Intent
import android.net.Uri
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
 * A forgotten password by phone, from the sign-in screen: "Forgot password or username?", what to recover (the
 * password), how (by phone number), the number and the username; a number that is not the
 * account's shows the server's message under it, and the account's number gets the reset link
 * (the reset screen's link, ResetPasswordAppJobTest) texted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ForgotPasswordByPhoneAppJobTest {
    private lateinit var activity: TruthActivity

    @Test
    fun textsTheResetLinkFromTheSignInScreen() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        val stub = server!!.server!!
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        tap("Log in")
        tap("Forgot password or username?")
        assertTrue("what to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("What did you forget?") })
        tap("Password")
        tap("Next")

        assertTrue("how to recover: " + nodes().flatMap { labels(it) }, waitFor { shows("How would you like to reset your password?") })
        tap("Phone number")
        tap("Reset password")

        assertTrue("the number: " + nodes().flatMap { labels(it) }, waitFor { shows("Reset your password by phone") })
        type("Username or email", "frank")
        // a number that is not the account's: the server's message shows, nothing is texted
        type("Phone number", "2015550199")
        tap("Send")
        assertTrue("the wrong number's message: " + nodes().flatMap { labels(it) }, waitFor { shows("That phone number is not on this account") })
        type("Phone number", "2015550123")
        tap("Send")

        assertTrue("the sent screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Check your messages") })
        val texted = synchronized(stub.store) { stub.store.smsOutbox["+12015550123"].orEmpty().toList() }
        assertEquals(texted.toString(), 1, texted.size)
        assertEquals(emptyList<String>(), synchronized(stub.store) { stub.store.smsOutbox["+12015550199"].orEmpty().toList() })

        // the texted link is the reset screen's link for that account and number
        val link = Uri.parse(Regex("https?://\\S+").find(texted.single())!!.value)
        assertEquals("/auth/password/edit", link.path)
        assertEquals("+12015550123", link.getQueryParameter("phone"))
        assertEquals("frank", synchronized(stub.store) { stub.store.resetTokens[link.getQueryParameter("reset_password_token")]?.username })
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("frank" to "secret123"))
            server!!.server!!.account("frank").phone = "+12015550123"
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

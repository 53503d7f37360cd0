package auth.challenge

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
 * Signing in to an account with two-factor sign-in on, from the app's start: welcome,
 * "Log in", name and password; the server asks for the second factor and the app shows its code
 * screen; a wrong code shows the server's message under the field and stays signed out, the
 * authenticator's current code signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AuthChallengeAppJobTest {
    private lateinit var activity: TruthActivity

    @Test
    fun asksForTheSecondFactorAndSignsInWithTheRightCode() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        tap("Log in")
        type("Username or email", "carol")
        type("Password", "secret123")
        tap("Sign in")
        assertTrue("the code screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter your code") })

        typeCode("000000".takeIf { it != server!!.server!!.mfaCode("carol") } ?: "111111")
        tap("Log in")
        assertTrue("the refusal: " + nodes().flatMap { labels(it) }, waitFor { shows("Invalid code") })
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)

        typeCode(server!!.server!!.mfaCode("carol"))
        tap("Log in")
        assertTrue("signed in", waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        assertTrue("the bottom tabs", waitFor { shows("Discover") && shows("Alerts") })
        assertEquals(listOf("carol"), android.accounts.AccountManager.get(context).accounts.map { it.name })
    }

    /** Types into the code screen's one field. */
    private fun typeCode(value: String) {
        fun field() = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue("the code field", waitFor { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(200)
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start()
            // an account with two-factor sign-in on, seeded as the stand-in seeds any account
            server!!.server!!.seedAccount("carol", "secret123", mfa = true)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

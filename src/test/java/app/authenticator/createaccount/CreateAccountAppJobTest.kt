package app.authenticator.createaccount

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
 * Creating an account from the welcome screen as a new user does: "Create account" opens
 * the steps the server's challenges ask for, in the server's order; the app-integrity step stays
 * in force and the stand-in (no verdict can be had) refuses it, so the step shows the refusal and
 * the app stays signed out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateAccountAppJobTest {
    private lateinit var activity: TruthActivity

    @Test
    fun goesThroughTheStepsUpToTheRefusedIntegrityCheck() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        // The server asks for the birthday, then the phone, then app integrity; the app's steps
        // follow the server's order of challenges.
        val stub = server!!.server!!
        synchronized(stub.store) { stub.store.signupChallenges = mutableListOf("age", "sms", "realuser") }

        tap("Create account")
        assertTrue("the birthday step: " + nodes().flatMap { labels(it) } + " sessions: " + synchronized(stub.store) { stub.store.registrations.size },
            waitFor { shows("When is your birthday?") })
        // the pickers start at the youngest birthday the minimum age allows
        tap("Next")

        assertTrue("the phone step: " + nodes().flatMap { labels(it) }, waitFor { shows("What is your phone number?") })
        // the country of the number, from the countries the server texts to
        tap("+1")
        assertTrue("the country picker: " + nodes().flatMap { labels(it) }, waitFor { shows("United Kingdom") })
        tap("United Kingdom")
        assertTrue("back on the phone step: " + nodes().flatMap { labels(it) }, waitFor { shows("What is your phone number?") && shows("+44") })
        type("Phone number", "7400123456")
        tap("Next")

        assertTrue("the code step: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter the code") })
        val texted = synchronized(stub.store) { stub.store.smsOutbox["+447400123456"].orEmpty().toList() }
        val code = Regex("\\d{6}").find(texted.last())!!.value
        // a harmless mistake: a wrong code is refused with the server's message, and the step stays
        type("Code", if (code == "000000") "111111" else "000000")
        tap("Next")
        assertTrue("the wrong code is refused: " + nodes().flatMap { labels(it) }, waitFor { shows("That code is not right") })
        assertTrue(shows("Enter the code"))

        type("Code", code)
        tap("Next")
        assertTrue("the integrity step: " + nodes().flatMap { labels(it) }, waitFor { shows("Real people, real conversations") })
        tap("Next")
        // the integrity check stays in force: the stand-in gives no verdict, the step shows the refusal
        assertTrue("the refusal is shown: " + nodes().flatMap { labels(it) }, waitFor { shows("Something went wrong") })
        assertTrue(shows("Real people, real conversations"))
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)
        assertTrue(synchronized(stub.store) { stub.store.accounts.isEmpty() })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

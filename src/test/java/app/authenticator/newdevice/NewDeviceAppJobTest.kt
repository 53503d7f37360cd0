package app.authenticator.newdevice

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
 * Signing in from a device the account has not used before, from the app's start:
 * welcome, "Log in", name and password; the server asks to confirm the device, the app offers
 * where to send the security code (email or text), sends it by email and shows the code screen; a
 * wrong code shows the server's message under the field, the mailed code signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NewDeviceAppJobTest {
    private lateinit var activity: TruthActivity

    @Test
    fun confirmsTheNewDeviceWithTheMailedCode() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        activity = Robolectric.buildActivity(
            TruthActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(context, TruthActivity::class.java.name),
        ).setup().get()

        tap("Log in")
        type("Username or email", "dave")
        type("Password", "secret123")
        tap("Sign in")
        assertTrue("where to send the code: " + nodes().flatMap { labels(it) }, waitFor { shows("Choose where we should send a security code") })
        tap("Email")
        tap("Send code")

        assertTrue("the code screen: " + nodes().flatMap { labels(it) }, waitFor { shows("Enter your security code") })
        val stub = server!!.server!!
        val mailed = synchronized(stub.store) { stub.store.mailOutbox["dave@example.test"].orEmpty().toList() }
        val code = mailed.single().substringAfterLast(' ')
        typeCode(if (code == "000000") "111111" else "000000")
        tap("Verify")
        assertTrue("the refusal: " + nodes().flatMap { labels(it) }, waitFor { shows("That security code is not right") })
        assertTrue(activity.truthAppAuthStateManager.startupState.value is StartupState.Unauthenticated)

        typeCode(code)
        tap("Verify")
        assertTrue("signed in", waitFor { activity.truthAppAuthStateManager.startupState.value is StartupState.Authenticated })
        assertTrue("the bottom tabs", waitFor { shows("Discover") && shows("Alerts") })
        assertEquals(listOf("dave"), android.accounts.AccountManager.get(context).accounts.map { it.name })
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
            server = AppServer.start(seed = listOf("dave" to "secret123"))
            // dave confirms sign-ins from new devices and has a phone too, so both ways are offered
            server!!.server!!.checkNewDevices("dave")
            server!!.server!!.account("dave").phone = "+15550001234"
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

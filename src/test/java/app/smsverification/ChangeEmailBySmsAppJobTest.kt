package app.smsverification

import app.preferences5.SettingsUi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.emailOutbox

/**
 * Change email, proven by an SMS code: for an account with a phone, the choice of
 * verification offers the phone; the confirm-phone screen (its country picked from the country-code
 * list) sends a code by SMS, a wrong code shows its message, the texted code leads on to the new
 * address, which its own emailed code confirms on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeEmailBySmsAppJobTest {

    @Test
    fun changesTheEmailThroughAnSmsCode() {
        val stub = server!!.server!!
        val store = stub.store
        val alice = synchronized(store) { store.byName("alice")!!.also { it.phone = "+12015550123" } }
        val ui = SettingsUi("alice", "secret123")

        ui.openFromDrawer("Settings")
        ui.tap("Profile")
        assertTrue("the phone choice: " + ui.texts(), ui.waitFor { ui.shows("Phone") })
        ui.tap("Phone")
        ui.tap("Continue")
        assertTrue("the confirm-phone screen: " + ui.texts(), ui.waitFor { ui.shows("Confirm your phone number") })

        ui.tap(ui.texts().first { it.endsWith("+1") })
        assertTrue("the country list: " + ui.texts(), ui.waitFor { ui.shows("Canada") })
        ui.tap("United States")
        ui.type("2015550123")
        ui.tap("Send code")

        assertTrue("a code texted to the phone", ui.waitFor { stub.lastSms("+12015550123") != null })
        val code = stub.lastSms("+12015550123")!!.takeLast(6)
        ui.type(if (code == "000000") "111111" else "000000")
        ui.tap("Confirm")
        assertTrue("the wrong code's message: " + ui.texts(), ui.waitFor { ui.shows("Invalid verification code") })

        ui.type(code)
        ui.tap("Confirm")
        assertTrue("the new address screen: " + ui.texts(), ui.waitFor { ui.shows("Enter new email") })
        ui.type("alice.new@example.test")
        ui.tap("Continue")
        assertTrue("a code sent to the new address", ui.waitFor { synchronized(store) { store.emailOutbox["alice.new@example.test"].orEmpty().isNotEmpty() } })
        ui.type(synchronized(store) { store.emailOutbox["alice.new@example.test"]!!.last() })
        ui.tap("Confirm")
        assertTrue("changed on the server", ui.waitFor { synchronized(store) { alice.email } == "alice.new@example.test" })
        assertEquals("alice.new@example.test", synchronized(store) { alice.email })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

package app.verifyemail

import app.preferences5.SettingsUi
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
 * Verifying the email address: for an account whose address is not verified, the settings'
 * Profile row says so and opens the verification; the address (filled in from the account) gets a
 * code, a wrong code shows its message, the mailed code verifies the address, and the row then
 * shows the address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VerifyEmailAppJobTest {

    @Test
    fun verifiesTheEmailWithTheMailedCode() {
        val stub = server!!.server!!
        val store = stub.store
        val ui = SettingsUi("erin", "secret123")

        ui.openFromDrawer("Settings")
        assertTrue("the unverified address: " + ui.texts(), ui.waitFor { ui.shows("Not verified") })
        ui.tap("Profile")
        assertTrue("the address step: " + ui.texts(), ui.waitFor { ui.shows("Verify your email") })
        ui.tap("Send code")

        assertTrue("the code step: " + ui.texts(), ui.waitFor { ui.shows("Enter the 6-digit code we sent to erin@example.test") })
        val code = synchronized(store) { store.emailOutbox["erin@example.test"].orEmpty().single() }
        ui.type(if (code == "000000") "111111" else "000000")
        ui.tap("Verify")
        assertTrue("the wrong code's message: " + ui.texts(), ui.waitFor { ui.shows("Invalid code") })
        assertTrue(synchronized(store) { stub.account("erin").id in store.emailChecks.unverified })

        ui.type(code)
        ui.tap("Verify")
        assertTrue("verified on the server", ui.waitFor { synchronized(store) { stub.account("erin").id !in store.emailChecks.unverified } })
        assertTrue("back in the settings with the address: " + ui.texts(), ui.waitFor { ui.shows("erin@example.test") && !ui.shows("Not verified") })
        assertFalse(ui.shows("Enter the 6-digit code"))
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("erin" to "secret123"))
            server!!.server!!.unverifiedEmail("erin")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

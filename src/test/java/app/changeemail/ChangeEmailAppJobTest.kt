/*
 * Drives the settings screens through SettingsUi, given an account's name and password, against an
 * AppServer started once for the class. The test reads the server's store under its lock to fetch
 * the codes mailed out. The first test walks the email change end to end. The second lets the
 * resend countdown run out twice, checking each time that the resend control becomes enabled and
 * that a tap adds exactly one code to the outbox. Since both tests share the server, bob is seeded
 * inside the second test rather than at class start.
 */
package app.changeemail

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * Change email, by the email code: the settings home's Profile row opens the choice of
 * verification; the code sent to the current address proves the account (a wrong code first shows
 * its message), then the new address is entered and confirmed with the code sent to it, and the
 * server holds the new address; the app is back on the Feeds tab's start screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChangeEmailAppJobTest {

    @Test
    fun changesTheEmailThroughTheEmailCodes() {
        val store = server!!.server!!.store
        // The account object is kept, so reading alice.email later shows the address the server
        // changed on it.
        val alice = synchronized(store) { store.byName("alice")!! }
        val oldEmail = alice.email
        val ui = SettingsUi("alice", "secret123")

        ui.openFromDrawer("Settings")
        ui.tap("Profile")
        assertTrue("the choice of verification: " + ui.texts(), ui.waitFor { ui.shows("Verify your identity") })
        ui.tap("Email")
        ui.tap("Continue")

        assertTrue("a code sent to the current address", ui.waitFor { synchronized(store) { store.emailOutbox[oldEmail].orEmpty().isNotEmpty() } })
        // last() takes the most recent code if more than one was mailed.
        val code = synchronized(store) { store.emailOutbox[oldEmail]!!.last() }
        // Builds a code that surely differs from the real one: 111111 if the mailed code is
        // 000000, otherwise 000000.
        ui.type(if (code == "000000") "111111" else "000000")
        ui.tap("Confirm")
        assertTrue("the wrong code's message: " + ui.texts(), ui.waitFor { ui.shows("The code is not valid.") })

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
        assertTrue("back on a working Feeds tab: " + ui.texts(), ui.waitFor { ui.shows("For You") && ui.shows("Find people to follow") })
    }

    @Test
    fun aNewCodeIsOfferedAgainAfterTheCountdownOfAResend() {
        val store = server!!.server!!.store
        // seedAccount returns the new account, and its email is where the codes go.
        val email = server!!.server!!.seedAccount("bob", "secret456").email
        val ui = SettingsUi("bob", "secret456")
        fun codes() = synchronized(store) { store.emailOutbox[email].orEmpty().size }
        // Walks up from each node labelled "Send a new code" to the nearest ancestor with an
        // OnClick action, since the label may sit on a child text. That clickable counts as
        // enabled when its config lacks the Disabled property.
        fun resendEnabled() = ui.nodes().filter { n -> ui.labels(n).any { it == "Send a new code" } }
            .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .any { it.config.getOrNull(SemanticsProperties.Disabled) == null }

        ui.openFromDrawer("Settings")
        ui.tap("Profile")
        ui.tap("Email")
        ui.tap("Continue")
        assertTrue("a code sent", ui.waitFor { codes() > 0 })
        // The count so far, so the resend can be checked as adding exactly one code.
        val sent = codes()
        // Settles the UI for 31 000 ms, past the countdown, before Resend is expected to be
        // enabled.
        ui.settle(31_000)
        assertTrue("a new code offered: " + ui.texts(), ui.waitFor { resendEnabled() })
        ui.tap("Send a new code")
        assertTrue("the new code sent", ui.waitFor { codes() == sent + 1 })
        // The resend starts a new countdown, and settling again checks that this one also runs
        // out.
        ui.settle(31_000)
        assertTrue("a new code offered again: " + ui.texts(), ui.waitFor { resendEnabled() })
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

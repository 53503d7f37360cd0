package app.manageaccounts.bottomsheet

import android.accounts.AccountManager
import androidx.test.core.app.ApplicationProvider
import app.AppKit
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * From the app's start: alice, signed in, opens the accounts sheet from the drawer (the Feeds
 * tab's avatar opens it), adds bob's account through the sign-in screen (a wrong password first shows the refusal), lands in bob's
 * session with both accounts on the device, then switches back to alice from the same sheet, whose Create a new
 * account then opens the sign-up's first step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ManageAccountsAppJobTest {

    @Test
    fun addASecondAccountThenSwitchBack() {
        val app = AppKit("alice", "pw-alice-123")
        val session = (app.activity as TruthActivity).truthAppAuthStateManager.sessionManager
        try {
            assertTrue("the Feeds avatar opens the drawer", app.tap("NavIconAvatar"))
            assertTrue("the drawer's accounts item", app.tap("Switch accounts"))
            assertTrue("the sheet: " + app.texts(), app.waitFor { app.shows("Add an existing account") && app.shows("Current account") })

            assertTrue(app.tap("Add an existing account"))
            assertTrue("the sign-in screen: " + app.texts(), app.waitFor { app.shows("Sign in") })
            assertTrue(app.type("Username or email", "bob"))
            assertTrue(app.type("Password", "wrong-password"))
            assertTrue(app.tap("Sign in"))
            assertTrue("the refusal: " + app.texts(), app.waitFor { app.showsText("Invalid username or password") })
            assertTrue(app.type("Password", "pw-bob-123"))
            assertTrue(app.tap("Sign in"))
            assertTrue("bob's session: " + app.texts(), app.waitFor { session.account?.name == "bob" && app.shows("@bob") })
            val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
            assertEquals(setOf("alice", "bob"), AccountManager.get(context).accounts.map { it.name }.toSet())

            assertTrue(app.tap("NavIconAvatar"))
            assertTrue(app.tap("Switch accounts"))
            assertTrue("both accounts listed: " + app.texts(), app.waitFor { app.showsText("alice") && app.showsText("bob") })
            val aliceRow = app.texts().first { it == "@alice" || it.equals("alice", ignoreCase = true) }
            assertTrue(app.tap(aliceRow))
            assertTrue("alice's session again: " + app.texts(), app.waitFor { session.account?.name == "alice" && session.user.value?.acct == "alice" && app.shows("@alice") })

            // Create a new account starts a sign-up session and opens its first step (the server's first challenge).
            assertTrue(app.tap("NavIconAvatar"))
            assertTrue(app.tap("Switch accounts"))
            assertTrue(app.waitFor { app.shows("Create a new account") })
            assertTrue(app.tap("Create a new account"))
            assertTrue("the sign-up's first step: " + app.texts(), app.waitFor { app.shows("Real people, real conversations") })
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

package app.followprofile

import app.navigation.routes.FollowProfileBottomSheet.FollowProfileBottomSheetRoute
import app.preferences5.SettingsUi
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * The follow-profile sheet: its "Follow @bob" follows bob on the server and closes the
 * sheet. No screen of the first commit makes its route: it is opened at its registered route
 * (follow-profile/{acct}/{userId}) through the running app's nav handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.torletor.app.ts.TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FollowProfileSheetAppJobTest {

    @Test
    fun theSheetFollowsTheAccount() {
        val stub = server!!.server!!
        val alice = stub.account("alice")
        val bob = stub.account("bob")
        val ui = SettingsUi("alice", "secret123")

        ui.activity.navHandler.navigate(FollowProfileBottomSheetRoute("bob", bob.id), null)
        assertTrue("the sheet: " + ui.texts(), ui.waitFor { ui.shows("Follow @bob") })
        ui.tap("Follow @bob")
        assertTrue("alice follows bob on the server", ui.waitFor { synchronized(stub.store) { bob.id in alice.following } })
        assertTrue("the sheet closes: " + ui.texts(), ui.waitFor { !ui.shows("Follow @bob") })
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

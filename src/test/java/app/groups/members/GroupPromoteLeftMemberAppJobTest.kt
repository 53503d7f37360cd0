/*
 * Signs in as alice and opens her group's member list while dave is still in it. Then dave is
 * removed on the server side alone, so the app is left acting on a stale list when it asks to
 * promote him. The test waits for the refusal text on screen and checks the stub's group directly.
 * The AppServer is started once before the class and closed after it.
 */
package app.groups.members

import app.AppKit
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.leaveGroup

/** A member who left meanwhile cannot be made an admin: the info bar shows the server's reason. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupPromoteLeftMemberAppJobTest {

    @Test
    fun promotingAMemberWhoLeftShowsWhy() {
        val stub = server!!.server!!
        val beekeepers = stub.group("alice", "Beekeepers")
        stub.join("dave", beekeepers.id)
        // dave joins an open group directly, so he is a member when the list loads.
        val dave = stub.account("dave")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Beekeepers"))
            assertTrue(app.tap("group_profile_manage"))
            assertTrue("the manage screen: " + app.texts(), app.tap("Members"))
            // Waiting for @dave fixes the list at the moment before he leaves; it is this row that
            // goes stale.
            assertTrue("the members: " + app.texts(), app.waitFor { app.shows("@dave") })

            // The removal goes through the store under the same lock on stub.store that the
            // seeding code takes, and it changes only the server: the app's list still shows dave.
            synchronized(stub.store) { stub.store.leaveGroup(dave, beekeepers) }
            assertTrue(app.tap("group_member_more_dave"))
            assertTrue("dave's sheet: " + app.texts(), app.tap("Make admin"))
            assertTrue("the server's reason: " + app.texts(), app.waitFor { app.showsText("Only members other than the owner can change role") })
            // Both parts are checked: he is no longer a member, and the refused request left no
            // role entry for him.
            assertTrue("dave stays out of the group", dave.id !in beekeepers.members && beekeepers.roles[dave.id] == null)
        } finally {
            // The finally block closes the app whether or not an assertion failed.
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123", "dave" to "pw-dave-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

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

/**
 * A group's admins from the app's start: alice manages her group and opens its admins and
 * moderators (GroupManageAdmins over GroupManageAdminsViewModel): herself as owner, bob among the
 * admins and carol, a plain member, not listed; bob's more button opens the member sheet, where she
 * removes him as admin (the server makes him a plain member again) and he leaves the open list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupAdminsAppJobTest {

    @Test
    fun theOwnerRemovesAnAdmin() {
        val stub = server!!.server!!
        val gardeners = stub.group("alice", "Gardeners")
        stub.join("bob", gardeners.id)
        stub.join("carol", gardeners.id)
        val bob = stub.account("bob")
        gardeners.roles[bob.id] = "admin"

        val app = AppKit("alice", "pw-alice-123")
        try {
            // The bottom tab (the feeds' own "Groups" chip comes first on the start screen).
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Gardeners"))
            assertTrue(app.tap("group_profile_manage"))
            assertTrue("the manage screen: " + app.texts(), app.tap("Admins and moderators"))
            assertTrue("owner and admins: " + app.texts(), app.waitFor { app.shows("@alice") && app.shows("Admins") && app.shows("@bob") })
            assertTrue("a plain member is not listed: " + app.texts(), !app.shows("@carol"))

            assertTrue(app.tap("group_member_more_bob"))
            assertTrue("bob's sheet: " + app.texts(), app.tap("Remove as admin"))
            assertTrue("the server makes bob a plain member", app.waitFor { gardeners.roles[bob.id] == "user" })
            assertTrue("bob leaves the open admins list: " + app.texts(), app.waitFor { !app.shows("@bob") })
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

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

/**
 * A group's members and admins from the app's start: alice opens her group from the Groups tab,
 * manages it and opens its members (GroupManageMembersScreen over GroupManageMembersViewModel);
 * bob's more button opens the sheet of actions on him (GroupManageBottomSheet over its view model):
 * she makes him an admin (the server records the role, the list shows his chip), then from the
 * sheet again bans carol (the server bans her and she leaves the list).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupMembersAppJobTest {

    @Test
    fun theOwnerPromotesAMemberAndBansAnother() {
        val stub = server!!.server!!
        val gardeners = stub.group("alice", "Gardeners")
        stub.join("bob", gardeners.id)
        stub.join("carol", gardeners.id)
        val bob = stub.account("bob")
        val carol = stub.account("carol")

        val app = AppKit("alice", "pw-alice-123")
        try {
            // The bottom tab (the feeds' own "Groups" chip comes first on the start screen).
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Gardeners"))
            assertTrue(app.tap("group_profile_manage"))
            assertTrue("the manage screen: " + app.texts(), app.tap("Members"))
            assertTrue("the members: " + app.texts(), app.waitFor { app.shows("@bob") && app.shows("@carol") && app.shows("Owner") })

            assertTrue(app.tap("group_member_more_bob"))
            assertTrue("bob's sheet: " + app.texts(), app.tap("Make admin"))
            assertTrue("the server makes bob an admin", app.waitFor { gardeners.roles[bob.id] == "admin" })
            assertTrue("bob shows as admin: " + app.texts(), app.waitFor { app.shows("Admin") })
            assertTrue("the info bar confirms it: " + app.texts(), app.waitFor { app.showsText("@bob is now an admin") })

            assertTrue(app.tap("group_member_more_carol"))
            assertTrue("carol's sheet: " + app.texts(), app.tap("Ban from group"))
            assertTrue("the server bans carol", app.waitFor { carol.id in gardeners.blocked && carol.id !in gardeners.members })
            assertTrue("carol leaves the list: " + app.texts(), app.waitFor { !app.shows("@carol") && app.shows("@bob") })
        } finally {
            app.close()
        }
    }

    @Test
    fun promotingPastTheAdminLimitShowsTheLimit() {
        val stub = server!!.server!!
        val growers = stub.group("alice", "Growers")
        for (i in 1..5) {
            stub.seedAccount("admin$i", "pw-admin-123")
            stub.join("admin$i", growers.id)
            synchronized(stub.store) { growers.roles[stub.account("admin$i").id] = "admin" }
        }
        stub.join("dave", growers.id)
        val dave = stub.account("dave")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Growers"))
            assertTrue(app.tap("group_profile_manage"))
            assertTrue("the manage screen: " + app.texts(), app.tap("Members"))
            assertTrue("the members: " + app.texts(), app.waitFor { app.shows("@dave") })

            assertTrue(app.tap("group_member_more_dave"))
            assertTrue("dave's sheet: " + app.texts(), app.tap("Make admin"))
            assertTrue("the limit shows: " + app.texts(), app.waitFor { app.showsText("A group can have at most 5 admins.") })
            assertTrue("dave stays a member", growers.roles[dave.id] == "user")
        } finally {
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

package app.groups.manage2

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
 * A group's membership from the app's start: bob manages his public group and, from the
 * management menu's Membership (GroupMembershipScreen for a managed group), makes joining it take a
 * request; the server then holds the group as locked and he is back on its profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupMembershipTypeAppJobTest {

    @Test
    fun theOwnerMakesJoiningTakeARequest() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")

        val app = AppKit("bob", "pw-bob-123")
        try {
            // The bottom tab (the feeds' own "Groups" chip comes first on the start screen).
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Gardeners"))
            assertTrue(app.tap("group_profile_manage"))
            assertTrue("the manage screen: " + app.texts(), app.tap("Membership"))
            assertTrue("the membership types: " + app.texts(), app.tap("Public group, join by request"))
            assertTrue(app.tap("Save", last = true))
            assertTrue("the server locks the group", app.waitFor { gardeners.locked })
            assertTrue("back on its profile: " + app.texts(), app.waitFor { app.shows("group_profile_manage") })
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

package dralerio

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
 * A group's bans from the app's start: bob opens his group from the Groups tab, manages it and opens
 * its banned members (DraleRioScreen over DraleRioViewModel): carol, banned, is listed; he lifts
 * her ban (the server drops it) and the list is left empty.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupBannedMembersAppJobTest {

    @Test
    fun theOwnerLiftsABan() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        val carol = stub.account("carol")
        gardeners.blocked.add(carol.id)

        val app = AppKit("bob", "pw-bob-123")
        try {
            // The bottom tab (the feeds' own "Groups" chip comes first on the start screen).
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Gardeners"))
            assertTrue(app.tap("group_profile_manage"))
            assertTrue("the manage screen: " + app.texts(), app.tap("Banned members"))
            assertTrue("carol is banned: " + app.texts(), app.waitFor { app.shows("@carol") })

            assertTrue(app.tap("group_unban_carol"))
            assertTrue("the server lifts the ban", app.waitFor { carol.id !in gardeners.blocked })
            assertTrue("the list is left empty: " + app.texts(), app.waitFor { app.shows("group_banned_empty") && !app.shows("@carol") })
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

/*
 * Checks that alice's followers count opens a list filtered to verified followers, and that the
 * followers filter then shows them all. Bob is marked verified, and bob and carol follow alice
 * before she signs in. The server with three seeded accounts lives for the whole class.
 */
package app.cyvevio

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
 * The verified followers: alice's followers count opens her verified followers, where bob
 * (a verified account) is listed and carol (not verified) is not.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class VerifiedFollowersAppJobTest {

    @Test
    fun theFollowersCountOpensTheVerifiedFollowers() {
        val stub = server!!.server!!
        // Set before the app starts, so the list loaded later already sees bob as verified.
        stub.account("bob").verified = true
        stub.follow("bob", "alice")
        stub.follow("carol", "alice")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            assertTrue("the count: " + app.texts(), app.waitFor { app.shows("2 Followers") })
            assertTrue(app.tap("2 Followers"))
            assertTrue("the verified followers: " + app.texts(), app.waitFor { app.shows("@bob") })
            // Checked once, right after bob appears, rather than waited for: carol must be absent
            // from the list as first loaded.
            assertTrue("carol is not verified: " + app.texts(), !app.shows("@carol"))
            assertTrue(app.tap("filter_followers"))
            // Both show after the switch, so carol was missing above only because of the verified
            // filter, not because her follow was missing.
            assertTrue("all her followers: " + app.texts(), app.waitFor { app.shows("@bob") && app.shows("@carol") })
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

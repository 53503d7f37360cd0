package app.profile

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
 * From the app's start: alice's own profile (the drawer's user row) shows whom she follows
 * and who follows her; its Following count opens the lists on Following (bob and carol), the
 * Followers chip shows only bob, and a row's button unfollows carol on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class FollowersListsAppJobTest {

    @Test
    fun theFollowingAndFollowersListsOfMyProfile() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        stub.follow("alice", "carol")
        stub.follow("bob", "alice")
        val alice = stub.account("alice")
        val carol = stub.account("carol")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            assertTrue("the counts: " + app.texts(), app.waitFor { app.shows("1 Followers") && app.shows("2 Following") })
            assertTrue(app.tap("2 Following"))
            assertTrue("whom alice follows: " + app.texts(), app.waitFor { app.shows("@bob") && app.shows("@carol") })

            assertTrue(app.tap("filter_followers"))
            assertTrue("who follows alice: " + app.texts(), app.waitFor { app.shows("@bob") && !app.shows("@carol") })

            assertTrue(app.tap("filter_following"))
            assertTrue(app.waitFor { app.shows("@carol") })
            // carol's row button reads Following while alice follows her.
            assertTrue("carol's row button", app.tapInRow("@carol", "Following"))
            assertTrue("alice no longer follows carol", app.waitFor { carol.id !in alice.following })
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

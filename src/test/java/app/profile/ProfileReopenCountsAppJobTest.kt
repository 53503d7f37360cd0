/*
 * Checks that reopening another account's profile fetches fresh counts. Alice reaches bob's
 * profile through her own Followers list, carol follows bob on the server while that profile is
 * open, and the test goes back and taps bob again. The second visit must read the new count from
 * the server. All steps are driven through the real app against one server started once for the
 * class.
 */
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
 * A fault of opening a profile: a profile opened again showed the follower count of the last visit (the account
 * came from the memory cache). Alice opens bob's profile, carol follows him meanwhile, and the
 * profile opened again shows his new follower.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ProfileReopenCountsAppJobTest {

    @Test
    fun aReopenedProfileShowsItsNewFollowerCount() {
        // Both nullable levels are asserted with !!, so the test fails at once if startServer did
        // not run or gave no server.
        val stub = server!!.server!!
        // The first argument follows the second: bob becomes alice's only follower, so her profile
        // reads "1 Followers" and the Followers chip lists bob.
        stub.follow("bob", "alice")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the drawer's user row", app.tap("drawer_profile"))
            // The tap sits inside waitFor because the count text only appears once her profile has
            // loaded.
            assertTrue("her followers count opens the lists", app.waitFor { app.tap("1 Followers") })
            assertTrue("the Followers chip", app.tap("filter_followers"))
            assertTrue("bob's row: " + app.texts(), app.waitFor { app.shows("@bob") })
            assertTrue(app.tap("@bob"))
            // Nobody follows bob yet, so his first visit must read 0.
            assertTrue("bob's profile: " + app.texts(), app.waitFor { app.shows("0 Followers") })

            // Carol follows bob on the server only; the app learns of it only by fetching again.
            stub.follow("carol", "bob")
            (app.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // The list must be back and the old "0 Followers" gone before the next tap, or the tap
            // could land on the stale profile.
            assertTrue("back on the lists: " + app.texts(), app.waitFor { app.shows("@bob") && !app.shows("0 Followers") })
            assertTrue(app.tap("@bob"))
            // Only a fresh fetch turns 0 into 1 here; a reused account would still read 0.
            assertTrue("his new follower counted: " + app.texts(), app.waitFor { app.shows("1 Followers") })
        } finally {
            // The app is closed in finally so a failed assertion does not leave it running for the
            // next test.
            app.close()
        }
    }

    companion object {
        /**
         * Shared by every test in the class; set before the first and closed after the last.
         */
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Alice signs in with the password seeded here; bob and carol only need to exist so
            // they can follow.
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call skips closing when start failed and left the field null.
            server?.close()
        }
    }
}

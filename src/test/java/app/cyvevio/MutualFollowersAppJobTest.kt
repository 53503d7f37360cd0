/*
 * Checks the Mutuals filter on someone else's followers list. Follows are seeded on the server and
 * alice signs in. A view link to bob's profile is then delivered to the running activity, and the
 * test goes from the profile to his followers and on to the filter, waiting for each screen. The
 * server is started once for the class with all four accounts and closed after its last test.
 */
package app.cyvevio

import android.content.Intent
import android.net.Uri
import app.AppKit
import com.torletor.app.ts.TruthActivity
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
 * The mutual followers: on bob's profile (opened from its link) his followers count opens
 * his lists, whose Mutuals chip lists carol (whom alice follows) and not dave.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class MutualFollowersAppJobTest {

    @Test
    fun theMutualsOfAnotherProfile() {
        val stub = server!!.server!!
        // follow's first name follows the second, as the list below bears out: carol and dave
        // follow bob, and alice follows carol, so carol is bob's only follower whom alice follows.
        stub.follow("alice", "carol")
        stub.follow("carol", "bob")
        stub.follow("dave", "bob")

        val app = AppKit("alice", "pw-alice-123")
        try {
            app.controller.newIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse(server!!.baseUrl + "@bob")).setClassName(app.activity, TruthActivity::class.java.name)
            )
            // The count of 2 comes from carol and dave; every failure message carries app.texts()
            // so it shows what was on screen.
            assertTrue("bob's profile: " + app.texts(), app.waitFor { app.shows("2 Followers") })
            assertTrue(app.tap("2 Followers"))
            assertTrue("his followers: " + app.texts(), app.waitFor { app.shows("@dave") && app.shows("@carol") })
            assertTrue(app.tap("filter_mutuals"))
            // Both conditions sit in one waitFor, so it passes only once carol shows and dave is
            // gone at the same moment.
            assertTrue("the mutuals: " + app.texts(), app.waitFor { app.shows("@carol") && !app.shows("@dave") })
        } finally {
            app.close()
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The passwords here must match the one AppKit signs in with.
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123", "carol" to "pw-carol-123", "dave" to "pw-dave-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call keeps this from throwing when startServer failed and left server null.
            server?.close()
        }
    }
}

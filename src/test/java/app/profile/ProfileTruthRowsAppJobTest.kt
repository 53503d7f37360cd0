/*
 * Checks truth rows on another account's profile: a like is counted in the row, and the row has a
 * menu. Alice reaches bob's profile through her Followers list, likes his truth, and waits for
 * both the server's reaction and the row's state. Then she opens the row's truth menu.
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
 * The faults on a profile's truth rows: a like left the row at "Likes 0" (the profile did not
 * apply the truths' events to its tabs), and the rows had no truth menu. Alice opens bob's profile,
 * likes his truth (the row counts it), and opens its menu.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ProfileTruthRowsAppJobTest {

    @Test
    fun aLikeOnAProfileRowCountsAndTheRowHasItsMenu() {
        val stub = server!!.server!!
        // The returned truth gives the id behind the like button's "like_" tag and the server's
        // reaction map.
        val truth = stub.post("bob", "Bob's truth to like")
        // Bob follows alice so he appears in her Followers list, which is the route to his
        // profile.
        stub.follow("bob", "alice")
        // Alice's account id is the key under which the server records her reaction.
        val alice = stub.account("alice")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the drawer's user row", app.tap("drawer_profile"))
            assertTrue("her followers count opens the lists", app.waitFor { app.tap("1 Followers") })
            assertTrue("the Followers chip", app.tap("filter_followers"))
            assertTrue("bob's row: " + app.texts(), app.waitFor { app.shows("@bob") })
            assertTrue(app.tap("@bob"))
            // The row must show with a like state of "0" first, so the later "1 selected" is known
            // to come from this tap.
            assertTrue("bob's profile with his truth: " + app.texts(), app.waitFor { app.shows("Bob's truth to like") && app.state("like_" + truth.id) == "0" })

            assertTrue(app.tap("like_" + truth.id))
            // The server's record is checked first: it must hold "upvote" under alice's id.
            assertTrue("the like on the server", app.waitFor { truth.reactions[alice.id] == "upvote" })
            // The row counting it and being selected proves the profile applied the like to its
            // tab without a reload.
            assertTrue("the row counts it: " + app.texts(), app.waitFor { app.state("like_" + truth.id) == "1 selected" })

            // The menu is opened by its "Truth menu" label; there is only bob's one truth on the
            // profile.
            assertTrue(app.tap("Truth menu"))
            // Two of the menu's entries are enough to show the truth menu opened.
            assertTrue("the truth's menu: " + app.texts(), app.waitFor { app.shows("Mute conversation") && app.shows("Report truth") })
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

/*
 * Follows and then unfollows bob from his profile header in the running app, reaching him through
 * alice's followers list. Each tap is checked in two places. On the server, the test looks for
 * bob's id in alice's following set. On screen, it reads the header button's label and bob's
 * follower count, which goes 0, then 1, then 0 again.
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
 * From the app's start: alice opens her own profile from the drawer's user row,
 * reaches bob (who follows her) through her followers list, sees his profile with his truth, follows
 * him from the profile's header and unfollows him again; the stand-in holds each change, and his
 * follower count moves with each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ProfileFollowAppJobTest {

    @Test
    fun openAProfileFromARowThenFollowAndUnfollowIt() {
        val stub = server!!.server!!
        stub.post("bob", "Hello from bob")
        // Bob follows alice so that he shows in her followers list and his profile reads Follows
        // you. Alice does not follow bob, so his count starts at 0.
        stub.follow("bob", "alice")
        val alice = stub.account("alice")
        val bob = stub.account("bob")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the drawer's user row", app.tap("drawer_profile"))
            // Edit profile and @alice together show that this is alice's own profile and not
            // another one.
            assertTrue("alice's own profile: " + app.texts(), app.waitFor { app.shows("Edit profile") && app.shows("@alice") })
            assertTrue("her followers count opens the lists", app.tap("1 Followers"))
            assertTrue("the Followers chip", app.tap("filter_followers"))
            assertTrue("bob's row: " + app.texts(), app.waitFor { app.shows("@bob") })
            assertTrue(app.tap("@bob"))
            assertTrue("bob's profile with his truth: " + app.texts(), app.waitFor { app.shows("Hello from bob") && app.shows("Follow") })
            assertTrue("he follows her", app.shows("Follows you"))

            // 0 Followers here is bob's count; the screen with alice's 1 Followers has been left
            // behind.
            assertTrue("no followers yet: " + app.texts(), app.shows("0 Followers"))

            assertTrue(app.tap("Follow"))
            assertTrue("alice follows bob on the server", app.waitFor { bob.id in alice.following })
            // The header button now reads Following; tapping it again below unfollows.
            assertTrue("the header says so: " + app.texts(), app.waitFor { app.shows("Following") })
            assertTrue("his follower count moves: " + app.texts(), app.waitFor { app.shows("1 Followers") })

            assertTrue(app.tap("Following"))
            // Waits until the server drops bob and the button reads Follow again.
            assertTrue("and no longer does", app.waitFor { bob.id !in alice.following && app.shows("Follow") })
            assertTrue("his follower count moves back: " + app.texts(), app.waitFor { app.shows("0 Followers") })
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

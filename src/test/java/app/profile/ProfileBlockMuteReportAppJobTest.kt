/*
 * Walks alice through muting, blocking, unblocking and reporting bob from his profile's More menu,
 * all by taps on the running app. Each action is confirmed twice: on the server, by polling
 * alice's muting and blocking sets or the stub's report list, and on screen, by the menu's labels
 * or the block notice. The steps depend on their order. The menu is reopened before each choice,
 * and the report's Submit is expected to stay off until a rule is chosen.
 */
package app.profile

import app.AppKit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * From the app's start: alice reaches bob's profile (through her followers), mutes and
 * blocks him from the profile's menu (the stand-in holds each change, the profile shows the block),
 * unblocks him, then reports him through the report sheet: the form cannot be sent before a rule is
 * chosen; the report reaches the stand-in with its rule and comment, and the sheet offers to block.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ProfileBlockMuteReportAppJobTest {

    @Test
    fun muteBlockAndReportFromAProfile() {
        val stub = server!!.server!!
        // Bob's truth is the text the profile wait looks for. His following alice puts him in her
        // followers list, which is the only route the test takes to his profile.
        stub.post("bob", "Hello from bob")
        stub.follow("bob", "alice")
        val alice = stub.account("alice")
        val bob = stub.account("bob")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            // The count reads 1 because bob is alice's only follower.
            assertTrue(app.tap("1 Followers"))
            assertTrue(app.tap("filter_followers"))
            assertTrue(app.tap("@bob"))
            assertTrue("bob's profile: " + app.texts(), app.waitFor { app.shows("Hello from bob") && app.shows("More") })

            assertTrue(app.tap("More"))
            assertTrue(app.tap("Mute"))
            assertTrue("alice mutes bob on the server", app.waitFor { bob.id in alice.muting })
            // Reopening the menu and waiting for Unmute shows the app took in the mute; the menu
            // stays open for the Block tap that follows.
            assertTrue(app.tap("More"))
            assertTrue("the menu offers Unmute: " + app.texts(), app.waitFor { app.shows("Unmute") })

            assertTrue(app.tap("Block"))
            assertTrue("alice blocks bob on the server", app.waitFor { bob.id in alice.blocking })
            assertTrue("the profile says so: " + app.texts(), app.waitFor { app.showsText("You have blocked") })
            assertTrue(app.tap("More"))
            assertTrue(app.tap("Unblock"))
            // Both the server's block set and the on-screen notice must clear.
            assertTrue("and unblocks him", app.waitFor { bob.id !in alice.blocking && !app.showsText("You have blocked") })

            assertTrue(app.tap("More"))
            assertTrue(app.tap("Report"))
            assertTrue("the report sheet: " + app.texts(), app.waitFor { app.shows("Report account") && app.shows("Impersonation") })
            // Checked at once, before any rule is tapped.
            assertFalse("no rule chosen: the report cannot be sent", app.enabled("Submit report"))
            assertTrue(app.tap("Impersonation"))
            assertTrue(app.type("Report content", "not the real bob"))
            assertTrue(app.waitFor { app.enabled("Submit report") })
            assertTrue(app.tap("Submit report"))
            assertTrue("the report reaches the server", app.waitFor { stub.store.extras.reports.any { it.target.id == bob.id } })
            // single fails unless exactly one report exists; this class's only test files just
            // this one.
            val report = stub.store.extras.reports.single()
            // The one rule tapped arrives as a single id, and the typed text arrives as the
            // comment.
            assertEquals(listOf("2"), report.ruleIds)
            assertEquals("not the real bob", report.comment)
            assertTrue("the sheet offers to block him: " + app.texts(), app.waitFor { app.shows("No thanks") })
            assertTrue(app.tap("No thanks"))
            // Read at once after declining: the block set must still be without bob.
            assertTrue("he stays unblocked", bob.id !in alice.blocking)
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

package app.groups.report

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
 * From the app's start: alice, a member of bob's Gardeners, opens the group from the Groups
 * tab, opens its menu and reports it (ReportGroupBottomSheet over its view model): the form cannot
 * be sent before a group rule is chosen; the report reaches the server with its rule and comment
 * and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class GroupReportAppJobTest {

    @Test
    fun aMemberReportsTheGroup() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        stub.join("alice", gardeners.id)
        val alice = stub.account("alice")

        val app = AppKit("alice", "pw-alice-123")
        try {
            // The bottom tab (the feeds' own "Groups" chip comes first on the start screen).
            assertTrue(app.tap("Groups", last = true))
            assertTrue(app.tap("Gardeners"))
            assertTrue("the profile: " + app.texts(), app.waitFor { app.shows("group_profile_more") })
            assertTrue(app.tap("group_profile_more"))
            assertTrue(app.tap("Report group"))
            assertTrue("the report sheet: " + app.texts(), app.waitFor { app.shows("Hateful group") && app.shows("Submit report") })
            assertFalse("no rule chosen: the report cannot be sent", app.enabled("Submit report"))
            assertTrue(app.tap("Hateful group"))
            assertTrue(app.type("Report content", "calls for attacks"))
            assertTrue(app.waitFor { app.enabled("Submit report") })
            assertTrue(app.tap("Submit report"))
            assertTrue("the report reaches the server", app.waitFor { stub.store.extras.groupReports.any { it.group.id == gardeners.id } })
            val report = stub.store.extras.groupReports.single()
            assertEquals(alice.id, report.reporter.id)
            assertEquals(listOf("6"), report.ruleIds)
            assertEquals("calls for attacks", report.comment)
            assertTrue("the sheet closes: " + app.texts(), app.waitFor { !app.shows("Submit report") })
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

/*
 * Drives the whole app under Robolectric as alice, from sign-in to a filed report, against one
 * server that the companion starts before the class and closes after it. The test seeds a follow
 * and a post, taps through the truth's menu and the report sheet, types a comment, then reads the
 * server's store for the report. Every read of that store happens inside synchronized(stub.store).
 */
package app.feed

import app.timeline.feeds.RunningApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import com.torletor.app.ts.TorleTorApplication
import start.AppServer

/**
 * From the app's start: alice opens the overflow menu of bob's truth in her Following feed,
 * taps Report, and the report sheet shows the truth with the server's rules; she picks Spam,
 * adds a comment and submits: the report of that truth reaches the server and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ReportTruthAppJobTest {
    @Test
    fun reportATruthFromItsMenu() {
        // Both values are nullable, so the !! fail at once if startServer did not leave a running
        // server.
        val stub = server!!.server!!
        // bob's truth reaches alice's Following feed only because she follows him; without this
        // the first wait would time out.
        stub.follow("alice", "bob")
        // Kept so that the report's statuses can be matched against this id.
        val truth = stub.post("bob", "Buy my miracle cure")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Buy my miracle cure") })
            assertTrue(app.tap("Truth menu"))
            assertTrue("the menu: ${app.texts()}", app.waitFor { app.shows("Report truth") })
            assertTrue(app.tap("Report truth"))
            // Spam comes from the server's rules, so the wait also requires it and not only the
            // sheet's button.
            assertTrue("the report sheet with the rules: ${app.texts()}", app.waitFor { app.shows("Submit report") && app.shows("Spam") })
            assertTrue(app.tap("Spam"))
            assertTrue(app.type("Report content", "a scam"))
            assertTrue(app.tap("Submit report"))

            // Submitting does not block, so the test polls until the server holds a report.
            assertTrue("the report on the server", app.waitFor { synchronized(stub.store) { stub.store.extras.reports.isNotEmpty() } })
            // single() also fails if the tap filed two reports.
            val report = synchronized(stub.store) { stub.store.extras.reports.single() }
            assertEquals("bob", report.target.username)
            assertEquals(listOf(truth.id), report.statuses.map { it.id })
            assertEquals("a scam", report.comment)
            // Only Spam was picked, so exactly one rule id is expected.
            assertEquals(1, report.ruleIds.size)
            assertTrue("the sheet closed: ${app.texts()}", app.waitFor { !app.shows("Submit report") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // alice's password here must match the one RunningApp signs in with.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // The safe call lets teardown run even when startup failed.
            server?.close()
        }
    }
}

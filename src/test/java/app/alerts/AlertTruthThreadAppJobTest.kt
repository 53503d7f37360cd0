package app.alerts

import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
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
 * From the app's start: bob likes alice's truth; in the Alerts tab the alert shows the truth
 * under who liked it, and tapping the truth opens its thread (the first commit's summary opens the
 * truth's details), drawn with the truth and its likes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AlertTruthThreadAppJobTest {
    @Test
    fun theAlertsTruthOpensItsThread() {
        val stub = server!!.server!!
        val truth = stub.post("alice", "Read the whole thread")
        stub.like("bob", truth.id)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Alerts") })
            assertTrue("the like's alert: ${app.texts()}", app.waitFor { app.shows("bob liked your truth") && app.shows("Read the whole thread") })
            assertTrue(app.tap("Read the whole thread"))
            assertTrue("the truth's thread: ${app.texts()}", app.waitFor { app.shows("focused_" + truth.id) && app.shows("1 Like") && app.shows("No replies yet") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

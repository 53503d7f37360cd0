package app.timeline.details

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
 * Job 30 from the app's start: while alice reads bob's truth in its thread, bob edits it; the
 * streaming connection brings the edit and the thread's own truth shows the new words at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ThreadShowsEditAppJobTest {
    @Test
    fun anEditReachesTheOpenThread() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = stub.post("bob", "Words before the edit")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth in the feed: ${app.texts()}", app.waitFor { app.shows("Words before the edit") })
            assertTrue(app.tap("truth_" + truth.id))
            assertTrue("the thread: ${app.texts()}", app.waitFor { app.shows("focused_" + truth.id) })
            synchronized(stub.store) { stub.store.editStatus(truth, "Words after the edit", null, false, "", emptyList()) }
            assertTrue("the thread shows the edit: ${app.texts()}", app.waitFor { app.shows("Words after the edit") && !app.shows("Words before the edit") })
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

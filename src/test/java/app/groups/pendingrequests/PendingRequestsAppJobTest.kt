package app.groups.pendingrequests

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
 * From the app's start: alice asked to join bob's locked group Gardeners; My groups counts
 * the request, and its row opens her pending requests (PendingRequestsScreen over
 * PendingRequestsViewModel, at /groups/pending-requests), which list
 * it, and not bob's open group she joined; the group's card opens its profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class PendingRequestsAppJobTest {

    @Test
    fun aRequesterSeesHerPendingRequests() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners", locked = true)
        val chess = stub.group("bob", "Chess club")
        stub.join("alice", gardeners.id)
        stub.join("alice", chess.id)

        val app = AppKit("alice", "pw-alice-123")
        try {
            // My groups counts her requests; the row opens them.
            assertTrue(app.tap("Groups", last = true))
            assertTrue("her requests counted: " + app.texts(), app.waitFor { app.showsText("1 pending request") })
            assertTrue(app.tap("1 pending request"))
            assertTrue("her pending request: " + app.texts(),
                app.waitFor { app.shows("Pending requests") && app.shows("Gardeners") && !app.shows("Chess club") })
            assertTrue(app.tap("Gardeners"))
            assertTrue("the group's profile: " + app.texts(), app.waitFor { app.shows("group_profile_name") })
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

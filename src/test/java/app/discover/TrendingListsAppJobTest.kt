package app.discover

import app.AppKit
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
 * Job 71 from the app's start, through the Discover tab's "See all" by its suggested profiles:
 * following one from the full list follows it on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class TrendingListsAppJobTest {

    @Test
    fun followingASuggestedProfileFromTheFullList() {
        val stub = server!!.server!!
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("Discover"))
            assertTrue("the tab's suggestions: " + app.texts(), app.tap("see_all_profiles"))
            assertTrue("the suggested profiles: " + app.texts(), app.waitFor { app.shows("Suggested profiles") && app.shows("@bob") })
            assertTrue(app.tapInRow("@bob", "Follow"))
            assertTrue("alice follows bob on the server", app.waitFor { stub.account("bob").id in stub.account("alice").following })
        } finally {
            app.close()
        }
    }

    /** A suggested group's row on the Discover tab opens the group's page. */
    @Test
    fun aSuggestedGroupOpensFromTheDiscoverTab() {
        val stub = server!!.server!!
        stub.group("bob", "Allotment friends")
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("Discover"))
            assertTrue("the suggested group: " + app.texts(), app.waitFor { app.shows("Allotment friends") })
            assertTrue(app.tap("Allotment friends"))
            assertTrue("the group's page: " + app.texts(), app.waitFor { !app.shows("Suggested groups") && app.showsText("Allotment friends") })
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

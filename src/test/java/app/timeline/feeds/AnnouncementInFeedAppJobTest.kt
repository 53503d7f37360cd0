/*
 * Checks, through the real app, that a server announcement heads alice's Following feed and is
 * marked seen. A followed account's truth and the announcement are both created before the app
 * starts. The test waits for both in the UI, then compares their first indexes in the text list.
 * Last, it polls the announcement's seenBy, under the store's lock, for alice's id. The class
 * shares one AppServer.
 */
package app.timeline.feeds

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
 * The announcements of the home timeline from the app's start: an announcement of the
 * server is shown at the top of alice's Following feed, above the truths, and once shown it is
 * marked seen on the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnnouncementInFeedAppJobTest {
    @Test
    fun theAnnouncementIsShownAboveTheFeedAndMarkedSeen() {
        val stub = server!!.server!!
        // Bob's truth gives the feed something below the announcement to compare against.
        stub.follow("alice", "bob")
        stub.post("bob", "A truth below the news")
        // announce runs under the store's lock; its result is kept so seenBy can be read later.
        val news = synchronized(stub.store) { stub.announce("Big news", "The app has a new look") }
        // Alice's account supplies the id to look for in seenBy.
        val alice = stub.account("alice")

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the announcement and the truth: ${app.texts()}", app.waitFor { app.shows("Big news") && app.shows("A truth below the news") })
            // The texts are taken once so both indexes come from the same snapshot.
            val texts = app.texts()
            // Both texts were just seen, so neither index is -1; the smaller index is the one
            // earlier in the list.
            assertTrue("the announcement comes first: $texts", texts.indexOfFirst { it.contains("Big news") } < texts.indexOfFirst { it.contains("A truth below the news") })
            // Polled, since the app reports the announcement as seen after showing it.
            assertTrue("marked seen on the server", app.waitFor { synchronized(stub.store) { alice.id in news.seenBy } })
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

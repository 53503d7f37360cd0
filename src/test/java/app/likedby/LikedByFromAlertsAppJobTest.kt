package app.likedby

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
 * From the app's start: bob and carol like alice's truth; in the Alerts tab the grouped
 * alert of their likes names who liked it, and that line opens the liked-by list, which shows both
 * of them (the truth under it opens the truth's thread).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LikedByFromAlertsAppJobTest {
    @Test
    fun theGroupedLikeAlertOpensTheLikedByList() {
        val stub = server!!.server!!
        val truth = stub.post("alice", "Liked by two")
        stub.like("bob", truth.id)
        stub.like("carol", truth.id)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Alerts") })
            assertTrue("the likes' alert: ${app.texts()}", app.waitFor { app.shows("Liked by two") })
            assertTrue(app.tap("carol and 1 other liked your truth"))
            assertTrue("the liked-by list: ${app.texts()}", app.waitFor { app.shows("2 likes") && app.shows("@bob") && app.shows("@carol") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

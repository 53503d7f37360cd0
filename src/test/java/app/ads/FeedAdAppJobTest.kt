package app.ads

import android.content.Intent
import app.timeline.feeds.RunningApp
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import stubs.server.sponsor

/**
 * The feed's ad row from the app's start: the server names a place for an ad in alice's feed, the
 * ad queue asks the ad service for one, and the first commit's AdView draws it among the truths of For You
 * (the card of its link and the "why am I seeing this ad" button); a tap on the ad opens its link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FeedAdAppJobTest {
    @Test
    fun anAdOfTheAdServiceIsDrawnInTheFeedAndOpensItsLink() {
        val stub = server!!.server!!
        stub.post("bob", "First of the day")
        stub.post("bob", "Second of the day")
        stub.sponsor("brand", "Visit ${server!!.baseUrl.trimEnd('/')}/@brand", native = false)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the feed tabs: ${app.texts()}", app.waitFor { app.shows("For You") })
            assertTrue(app.tap("For You"))
            assertTrue("the ad after the first truth: ${app.texts()}", app.waitFor {
                app.shows("Why am I seeing this ad?") && app.shows("brand (@brand)")
            })
            // The ad's card (the last of the two "brand (@brand)" cards: the sponsored truth's comes first) opens its link.
            assertTrue(app.tap("brand (@brand)", last = true))
            assertTrue("the ad's link opened", app.waitFor {
                generateSequence { shadowOf(app.activity).nextStartedActivity }
                    .any { it.action == Intent.ACTION_VIEW && it.dataString == "${server!!.baseUrl.trimEnd('/')}/@brand" }
            })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "brand" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

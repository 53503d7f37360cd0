package app.discover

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
 * From the app's start: alice, signed in, taps the Discover tab of the real app and sees
 * what is trending on the stand-in under its "Hot off the press" header (bob's truth); a trending
 * truth opens its thread.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class DiscoverTabAppJobTest {

    @Test
    fun theDiscoverTabShowsTheTrendingTruths() {
        val truth = server!!.server!!.post("bob", "Big turnout at the #garden fair")
        DiscoverScreens("alice", "pw-alice-123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Discover") })
            assertTrue("the trending truth: " + app.texts(), app.waitFor { app.shows("Hot off the press") && app.showsText("Big turnout at the #garden fair") })

            assertTrue(app.tap("Big turnout at the #garden fair") || app.tap("truth_" + truth.id))
            assertTrue("the truth's thread: " + app.texts(), app.waitFor { app.shows("focused_" + truth.id) && !app.shows("Hot off the press") })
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

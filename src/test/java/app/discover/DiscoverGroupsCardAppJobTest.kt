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
 * From the app's start: after 15 trending truths the Discover tab shows the suggested groups
 * card (the group carousel). Alice joins one group there, which leaves the card, and its See all
 * opens every suggested group. A tall window lays out the whole list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h4000dp", application = TorleTorApplication::class)
class DiscoverGroupsCardAppJobTest {

    @Test
    fun theDiscoverTabShowsTheSuggestedGroupsCard() {
        DiscoverScreens("alice", "pw-alice-123").use { app ->
            assertTrue("the bottom tabs", app.waitFor { app.tap("Discover") })
            assertTrue("the groups card: " + app.texts(), app.waitFor { app.shows("Suggested groups") && app.shows("Gardeners") && app.shows("Bakers") })

            assertTrue(app.tap("Join"))
            assertTrue("Gardeners joined: " + app.texts(), app.waitFor { !app.shows("Gardeners") && app.shows("Bakers") })

            assertTrue(app.tap("See all"))
            assertTrue("the suggested groups: " + app.texts(), app.waitFor { app.shows("Bakers") && !app.shows("Hot off the press") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123", "bob" to "pw-bob-123")).also { s ->
                s.server!!.group("bob", "Gardeners")
                s.server!!.group("bob", "Bakers")
                (1..16).forEach { s.server!!.post("bob", "Garden note $it") }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

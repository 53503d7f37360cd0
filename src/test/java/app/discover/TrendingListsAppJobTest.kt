/*
 * Posts one truth to the class's server, opens the Discover tab and waits for its trending header,
 * then navigates by route to BrivoBexDestination and checks that the trending truths screen
 * replaced the tab and lists that truth. The AppServer lives for the whole class: started in
 * startServer, closed in stopServer.
 */
package app.discover

import app.navhost.routes.TruthRoute
import app.navigation.routes.BrivoBexDestination
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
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
 * In the running app: the trending truths list shows the stand-in's trending truths. No
 * button of the first commit opens it: it is reached by its registered route (trending-truths, in
 * the Discover tab's graph) on the app's navigator.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class TrendingListsAppJobTest {

    @Test
    fun theTrendingTruthsListByItsRoute() {
        server!!.server!!.post("bob", "Seedlings at the #allotment today")
        DiscoverScreens("alice", "pw-alice-123").use { app ->
            assertTrue(app.waitFor { app.tap("Discover") })
            // The route is sent only once the tab's own header shows, so navigation starts from
            // the loaded tab.
            assertTrue("the tab's trending truths: " + app.texts(), app.waitFor { app.shows("Hot off the press") })
            (app.activity as TruthActivity).navHandler.navigate(object : TruthRoute.Navigate {
                // The route string comes from toString, which is what the navigator reads from
                // this object.
                override fun toString() = BrivoBexDestination.route()
            })
            assertTrue("the trending truths list: " + app.texts(), app.waitFor {
                // Requiring the tab's header to be gone shows the list replaced the tab instead of
                // sitting beside it.
                app.shows("Trending truths") && !app.shows("Hot off the press") && app.showsText("Seedlings at the #allotment today")
            })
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

package app.editgroups

import app.navigation.routes.FeedsRoute
import app.timeline.feeds.RunningApp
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
 * In the running app: from the feeds manager, the Groups feed's row opens the groups-feed
 * editor, which lists alice's groups; muting one there mutes it on the server and says so. No button
 * of the first commit opens the feeds manager itself: it is reached through its registered route
 * (FeedsRoute.ManageFeedsRoute) on the app's navigator, and the editor from its Groups row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EditGroupsFeedAppJobTest {
    @Test
    fun mutesAGroupInTheGroupsFeed() {
        val stub = server!!.server!!
        val alice = stub.account("alice")
        val group = stub.group("bob", "Gardeners")
        group.members.add(alice.id)

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the home feed: ${app.texts()}", app.waitFor { app.shows("Following") })
            (app.activity as TruthActivity).navHandler.navigate(FeedsRoute.ManageFeedsRoute.ManageFeedsInstance)
            assertTrue("the feeds manager: ${app.texts()}", app.waitFor { app.shows("Truths from your groups") })
            assertTrue(app.tap("Truths from your groups"))

            assertTrue("the groups-feed editor: ${app.texts()}", app.waitFor {
                app.shows("Groups feed") && app.shows("Gardeners") && app.shows("Only show truths from groups I joined")
            })
            assertTrue(app.tap("Mute"))
            assertTrue("muted on the server", app.waitFor { alice.id in group.muters })
            assertTrue("the message: ${app.texts()}", app.waitFor { app.shows("Gardeners muted in your groups feed") })
            assertTrue("the row shows it muted: ${app.texts()}", app.waitFor { app.shows("Muted") })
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

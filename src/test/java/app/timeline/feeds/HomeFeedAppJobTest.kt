package app.timeline.feeds

import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertFalse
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
 * Reading the home timeline through the real Application, DI component and activity: a
 * signed-in user opens the app on the Feeds tab, whose first feed (Following) is empty while she
 * follows no one; once she follows bob and he posts, a pull on the empty feed brings in the truths
 * of the accounts she follows, from the server stand-in, and not those of others.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeFeedAppJobTest {
    @Test
    fun followingFeedShowsTruthsOfFollowedAccounts() {
        val stub = server!!.server!!
        RunningApp("alice", "secret123").use { app ->
            assertTrue("the empty Following: ${app.texts()}", app.waitFor { app.shows("Nothing here yet") })
            stub.follow("alice", "bob")
            stub.post("bob", "Hello from bob")
            stub.post("carol", "Carol is not followed")
            assertTrue(app.pull("Nothing here yet"))
            assertTrue("the followed account's truth is shown: ${app.texts()}", app.waitFor { app.shows("Hello from bob") })
            assertTrue(app.shows("Following"))
            assertFalse(app.shows("Carol is not followed"))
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

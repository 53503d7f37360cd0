/*
 * Builds two groups with different owners, joins alice to both, and posts one truth in each. It
 * then signs alice in and checks the Groups feed's carousel. Tapping a group narrows the feed to
 * that group's truths. A second tap on the same group brings back the whole feed. The server lives
 * in the companion field for the whole class, so the groups and truths made here stay on it.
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
 * The carousel over the Groups feed through the real app: the groups alice belongs to with
 * new truths; tapping one shows only that group's truths, tapping it again the whole feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class GroupsCarouselAppJobTest {
    @Test
    fun aGroupOfTheCarouselNarrowsTheGroupsFeedToIt() {
        // Each !! throws if startServer did not run or if the started AppServer holds no server.
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        val cooks = stub.group("carol", "Cooks")
        stub.join("alice", gardeners.id)
        stub.join("alice", cooks.id)
        // One distinct text per group makes each filter state checkable: both texts mean the whole
        // feed, and only "Tomatoes are ripe" means Gardeners is selected.
        stub.postInGroup("bob", gardeners.id, "Tomatoes are ripe")
        stub.postInGroup("carol", cooks.id, "Soup of the day")

        RunningApp("alice", "secret123").use { app ->
            assertTrue(app.waitFor { app.shows("Groups") })
            assertTrue(app.tap("Groups"))
            // Soup of the day is awaited too, so the full feed has loaded before the tap that
            // narrows it.
            assertTrue("the carousel over Groups: ${app.texts()}", app.waitFor { app.shows("New in your groups") && app.shows("Soup of the day") })
            assertTrue(app.tap("Gardeners"))
            assertTrue("only the gardeners' truths: ${app.texts()}", app.waitFor { app.shows("Tomatoes are ripe") && !app.shows("Soup of the day") })
            // The same label tapped a second time acts as a toggle back to the unfiltered feed.
            assertTrue(app.tap("Gardeners"))
            assertTrue("the whole feed again: ${app.texts()}", app.waitFor { app.shows("Tomatoes are ripe") && app.shows("Soup of the day") })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // carol is seeded because she owns the Cooks group.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456", "carol" to "secret789"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

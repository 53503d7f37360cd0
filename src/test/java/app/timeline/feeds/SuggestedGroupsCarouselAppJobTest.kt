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
 * The suggested-groups carousel the Groups feed puts among its truths, through the real app: it
 * shows a group alice is not in; its Join makes her a member on the server and takes the card out;
 * its "See all" opens every suggested group.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SuggestedGroupsCarouselAppJobTest {
    @Test
    fun joinAGroupFromTheCarouselOfTheGroupsFeed() {
        val stub = server!!.server!!
        val gardeners = stub.group("bob", "Gardeners")
        val bakers = stub.group("carol", "Bakers")
        val weavers = stub.group("carol", "Weavers")
        stub.join("alice", gardeners.id)
        // Nine truths: the feed puts the carousel at a place from the sixth to the tenth.
        (1..9).forEach { stub.postInGroup("bob", gardeners.id, "Row $it is planted") }

        RunningApp("alice", "secret123").use { app ->
            assertTrue(app.waitFor { app.shows("Groups") })
            assertTrue(app.tap("Groups"))
            assertTrue(app.waitFor { app.shows("Row 9 is planted") })
            if (!app.shows("Suggested groups")) app.scrollToEnd("feed_list")
            assertTrue("the carousel: ${app.texts()}", app.waitFor { app.shows("Suggested groups") && app.shows("Bakers") })
            val joined = { listOf(bakers, weavers).filter { stub.account("alice").id in stub.store.groups.getValue(it.id).members } }
            assertTrue(app.tap("Join"))
            assertTrue("alice in one of them", app.waitFor { joined().size == 1 })
            val other = if (joined().single() == bakers) "Weavers" else "Bakers"
            assertTrue("its card gone: ${app.texts()}", app.waitFor { !app.shows(joined().single().name) && app.shows(other) })
            assertTrue(app.tap("See all"))
            assertTrue("every suggested group: ${app.texts()}", app.waitFor { app.shows(other) && !app.shows("Row 9 is planted") })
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

/*
 * Removes the video's file from the server's file store before the app starts, waits for the
 * inline card to reach its error view, then puts the same file back and taps Reload. The removed
 * entry is kept in a local so the restore writes back exactly what was taken out. Every access to
 * the store is synchronized because the server reads it from its own threads.
 */
package app.video.player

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
import stubs.server.postWithMedia

/**
 * The inline video's error path from the app's start: a video whose file the server no longer serves fails
 * in its card (after the player's one retry) and the card shows the player's error view; once the
 * file is back, its Reload plays the video.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class InlineVideoErrorAppJobTest {

    @Test
    fun aVideoThatFailsShowsTheErrorViewAndReloads() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val media = stub.postWithMedia("bob", "Bob's lost clip", "video").media.single()
        // The store key is the last path segment of the media URL, for example
        // ".../media/clip.mp4" gives "clip.mp4". The !! fails at once if the media has no URL.
        val name = media.url!!.substringAfterLast('/')
        // The !! fails the test if no file is stored under that name, so a wrong key cannot pass
        // silently.
        val file = synchronized(stub.store) { stub.store.files.remove(name)!! }

        RunningApp("alice", "secret123").use { app ->
            assertTrue("the video truth in the feed: " + app.texts(), app.waitFor { app.shows("Bob's lost clip") })
            val player = (app.activity as TruthActivity).videoManager
            // All three must hold together: the message, the Reload button, and the manager's own
            // isError flag.
            assertTrue("the error view: " + app.texts(), app.waitFor {
                app.shows("This video could not be played.") && app.shows("Reload") && player.stateFlow.value.isError
            })

            // The file must be back before the tap, or the reload would fail again.
            synchronized(stub.store) { stub.store.files[name] = file }
            assertTrue(app.tap("Reload"))
            // Requires that this media is the item playing and that the card shows Pause, not just
            // that some video plays.
            assertTrue("playing again: " + app.texts(), app.waitFor {
                player.stateFlow.value.let { it.isPlaying && it.videoItem?.id == media.id } && app.shows("Pause")
            })
        }
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Seeds both accounts; the test makes alice follow bob so his truth reaches her home
            // feed.
            server = AppServer.start(seed = listOf("alice" to "secret123", "bob" to "secret456"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

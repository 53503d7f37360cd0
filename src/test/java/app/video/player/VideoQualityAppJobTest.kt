/*
 * Starts the app as alice over a server where she follows bob and bob has posted one video. The
 * rendition that is playing is read from the URI of the ExoPlayer's current media item, which ends
 * in "/media/renditions/<mediaId>/<quality>". AppKit is closed in finally, so a failed assertion
 * does not leave the app running into the next test.
 */
package app.video.player

import app.AppKit
import app.chat.model.StandardVideoItem
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import com.torletor.core.data.models.VideoQuality
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * A video's quality from the app's start: bob's video (720p) in alice's feed plays inline at the
 * best rendition the video host lists for it; the settings sheet's Quality row lists the host's
 * renditions, and the one she picks plays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class VideoQualityAppJobTest {

    @Test
    fun theQualitySheetListsTheHostsRenditionsAndThePickedOnePlays() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val mediaId = stub.postWithMedia("bob", "Bob's clip", "video").media.single().id

        val app = AppKit("alice", "secret123")
        try {
            val player = (app.activity as TruthActivity).videoManager
            // Returns an empty string while there is no player, item or configuration, so the
            // endsWith checks read false instead of throwing.
            fun playing() = player.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString().orEmpty()
            assertTrue("the best rendition plays: " + playing(), app.waitFor {
                // 720p is expected here because it is the highest rendition the host lists for
                // this video.
                app.shows("Pause") && playing().endsWith("/media/renditions/$mediaId/720p")
            })

            assertTrue(app.tap("Video settings"))
            assertTrue("the settings sheet: " + app.texts(), app.waitFor { app.shows("Quality") })
            assertTrue(app.tap("Quality"))
            assertTrue("the quality sheet: " + app.texts(), app.waitFor {
                // The check mark marks the current quality; 1080p must not be offered for this
                // video.
                app.shows("360p") && app.shows("480p") && app.shows("✓ 720p") && !app.shows("1080p")
            })
            assertTrue(app.tap("480p"))
            assertTrue("480p plays: " + playing(), app.waitFor {
                // 360p disappearing shows that the quality sheet closed after the pick.
                playing().endsWith("/media/renditions/$mediaId/480p") && !app.shows("360p")
            })
            // The picked quality is stored on the video's item, not only on the player.
            assertEquals(VideoQuality._480p, (player.videoItemFor(mediaId) as StandardVideoItem).videoQuality)
        } finally {
            app.close()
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

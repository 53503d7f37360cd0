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
import stubs.server.postWithMedia

/**
 * From the app's start: bob's truth with a described picture, in alice's feed, shows the
 * picture with its ALT mark (the first commit's media grid in its truth card); the picture opens
 * in the media viewer, and ALT opens the picture's description in the alt text sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PicturesInTruthAppJobTest {
    @Test
    fun aPicturesAltTextAndViewerFromTheFeed() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val truth = stub.postWithMedia("bob", "Our barn", "image")
        val picture = synchronized(stub.store) { truth.media.single().also { it.description = "A red barn at dusk" } }

        RunningApp("alice", "secret123").use { app ->
            assertTrue("bob's truth with its picture: ${app.texts()}", app.waitFor { app.shows("Our barn") && app.shows("media_" + picture.id) && app.shows("ALT") })
            assertTrue(app.tap("media_" + picture.id))
            assertTrue("the media viewer: ${app.texts()}", app.waitFor { app.shows("media_viewer") && app.shows("media_viewer_page_0") })
            assertTrue(app.tap("media_viewer_close"))
            assertTrue("the feed again: ${app.texts()}", app.waitFor { !app.shows("media_viewer") && app.shows("ALT") })
            assertTrue(app.tap("ALT"))
            assertTrue("the alt text sheet: ${app.texts()}", app.waitFor { app.shows("Image description") && app.texts().count { it == "A red barn at dusk" } >= 2 })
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

package app.chat.compose

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import app.chat.ChatAppDriver
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer

/**
 * Sending a message with media, from the app's start: in bob's chat alice taps "Add photo or video", picks a
 * photo in the system picker, and sends it with a line of text once it has uploaded; the message
 * reaches the server with the photo attached, shows in the chat, and opens in the media viewer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
class ChatMediaAppJobTest {

    @Test
    fun sendsAPickedPhoto() {
        val stub = server!!.server!!
        stub.follow("alice", "bob")
        val hello = stub.message("bob", "alice", "Show me the view")

        ChatAppDriver("alice", "pw-alice-123").use { app ->
            app.tap("Chat")
            app.tap("Show me the view")
            assertTrue("the conversation: " + app.texts(), app.waitFor { app.shows("Send") })

            app.tap("Add photo or video")
            // The system photo picker answers with the photo chosen.
            val picker = shadowOf(app.activity).nextStartedActivityForResult
            assertTrue("the picker is asked for", picker != null)
            val photo = PickedFiles.photo(app.activity, "view.png")
            shadowOf(app.activity).receiveResult(
                picker.intent,
                Activity.RESULT_OK,
                Intent().setData(photo).also { it.clipData = ClipData.newRawUri(null, photo) },
            )
            assertTrue("the photo attached: " + app.texts(), app.waitFor { app.shows("Remove") })

            app.typeInFirstField("From the top")
            // Send is enabled once the photo has uploaded.
            app.tap("Send")
            assertTrue("sent with the photo", app.waitFor { hello.chat.lines.any { it.author.username == "alice" && it.text == "From the top" && it.media.size == 1 } })

            // The photo shows in the chat above its line; a tap opens it in the media viewer.
            val sent = hello.chat.lines.first { it.text == "From the top" }.media.single()
            assertTrue("the photo in the chat: " + app.texts(), app.waitFor { app.shows("media_" + sent.id) })
            app.tap("media_" + sent.id)
            assertTrue("the media viewer: " + app.texts(), app.waitFor { app.shows("media_viewer_page_0") })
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

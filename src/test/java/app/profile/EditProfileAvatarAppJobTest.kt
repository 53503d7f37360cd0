package app.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.AppKit
import app.AppUi
import app.chat.compose.PickedFiles
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlin.math.abs
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import start.Screen

/**
 * Editing the profile's avatar, from the app's start: on Edit profile alice taps her avatar, picks a photo from
 * the system picker (640 x 480), crops it (the cropper's Save) and saves the profile: the stand-in
 * holds the square the cropper cut (a JPEG), and the app returns to her profile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class EditProfileAvatarAppJobTest {

    @Test
    fun pickAndCropAnAvatar() {
        val stub = server!!.server!!
        val alice = stub.account("alice")

        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            assertTrue(app.tap("Edit profile"))
            assertTrue("the form: " + app.texts(), app.waitFor { app.shows("profile_field_name") })
            val density = app.activity.resources.displayMetrics.density

            // The avatar: the round picture under the header, cropped before it is kept
            assertTrue("the avatar", app.tapPicture { w, h -> w == h && abs(w - 56 * density) <= 2 })
            pick(app, "avatar.png")
            // As a user sees it: the photo (blue) in the cropper before its Save, then the cut one in the form's avatar
            assertTrue("the photo in the cropper: " + app.texts(), app.waitFor { app.enabled("Save") && drawsBlue(app, null) })
            assertTrue(app.tap("Save"))
            val avatarCircle = { w: Int, h: Int -> w == h && abs(w - 56 * density) <= 2 }
            assertTrue("the cut avatar on the form", app.waitFor { !app.enabled("Save") && app.enabled("SAVE") && drawsBlue(app, avatarCircle) })
            assertTrue(app.tap("SAVE"))

            // Cropping, encoding and sending the picture run off the main thread: a busy machine needs longer,
            // counted in real time (the looper's time runs ahead of it).
            val until = System.currentTimeMillis() + 60_000
            while (alice.avatarFile == null && System.currentTimeMillis() < until) Screen.settle(200)
            assertTrue("the picture on the server", alice.avatarFile != null)
            val (type, bytes) = stub.store.files.getValue(alice.avatarFile!!)
            assertEquals("the cropped avatar", "image/jpeg", type)
            // the cropper keeps the square in its circle, the photo's full height
            val avatar = ImageIO.read(ByteArrayInputStream(bytes))
            assertTrue("cut square: ${avatar.width} x ${avatar.height}", abs(avatar.width - avatar.height) <= 2)
            assertTrue("back on her profile", app.waitFor { app.shows("profile_screen") })
        } finally {
            app.close()
        }
    }

    /** Whether the window draws blue in the middle of the picture (a clickable with no text) whose size [fits], or of the window. */
    private fun drawsBlue(app: AppKit, fits: ((Int, Int) -> Boolean)?): Boolean {
        val root = app.activity.window.decorView
        val at = if (fits == null) Offset(root.width / 2f, root.height / 2f) else AppUi.allNodes(app.activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && AppUi.labels(n).isEmpty() && fits(n.size.width, n.size.height)
        }?.boundsInWindow?.center ?: return false
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val c = bitmap.getPixel(at.x.toInt(), at.y.toInt())
        return Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60
    }

    /** The system photo picker answers with a photo. */
    private fun pick(app: AppKit, name: String) {
        assertTrue("the sheet: " + app.texts(), app.tap("Choose a photo"))
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertTrue("the picker is asked for", picker != null)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(PickedFiles.photo(app.activity, name)))
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "pw-alice-123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

package app.media.picker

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
import app.navhost.routes.NavRoute
import app.navigation.routes.OnboardingDestination
import com.torletor.app.ts.TruthActivity
import kotlin.math.abs
import kotlin.math.roundToInt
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
import start.Screen

/**
 * The profile's photo pickers, from creating the profile (opened as CreateProfileAppJobTest
 * opens it): Add header opens the header picker sheet, whose Open photos asks the system picker;
 * the avatar opens the avatar picker sheet, and its photo goes through the crop step (Crop photo,
 * Save) before the form holds it. Continue sends both pictures to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = com.torletor.app.ts.TorleTorApplication::class)
class ProfilePhotoPickerAppJobTest {

    @Test
    fun pickHeaderAndCroppedAvatarWhenCreatingTheProfile() {
        val alice = server!!.server!!.account("alice")
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue("the signed-in host: " + app.texts(), app.waitFor { app.shows("bottom_nav_Feeds") })
            (app.activity as TruthActivity).navHandler.navigate(object : NavRoute.RouteBase(OnboardingDestination.route()) {})
            assertTrue("the create-profile step: " + app.texts(), app.waitFor { app.shows("profile_field_name") })
            assertTrue(app.type("profile_field_name", "Alice Pictured"))

            // The header: its sheet, then the system picker
            assertTrue(app.tap("Add header"))
            pick(app, "header.png")
            assertTrue("the header shown: " + app.texts(), app.waitFor { !app.shows("Add header") && !app.shows("Open photos") })

            // The avatar: the round 78dp picture under the header, then the crop step
            val density = app.activity.resources.displayMetrics.density
            assertTrue("the avatar", app.tapPicture { w, h -> w == h && abs(w - 78 * density) <= 2 })
            pick(app, "avatar.png")
            assertTrue("the crop step: " + app.texts(), app.waitFor { app.shows("Crop photo") && app.enabled("Save") && drawsBlue(app, null) })
            assertTrue(app.tap("Save"))
            assertTrue("back on the form: " + app.texts(), app.waitFor { !app.shows("Crop photo") && app.enabled("Continue") })
            // The form draws both picked pictures (blue) in the header band and the avatar circle
            assertTrue("the pictures drawn on the form", app.waitFor {
                drawsBlue(app) { w, h -> h == (144 * density).roundToInt() && w > h } && drawsBlue(app) { w, h -> w == h && abs(w - 78 * density) <= 2 }
            })

            assertTrue(app.tap("Continue"))
            assertTrue("both pictures on the server", Screen.waitFor(60_000) { alice.avatarFile != null && alice.headerFile != null })
        } finally {
            app.close()
        }
    }

    /** Whether the middle of the picture (a clickable with no text) whose size in pixels [fits] is drawn blue (with none: of the window, the cropper's circle). */
    private fun drawsBlue(app: AppKit, fits: ((width: Int, height: Int) -> Boolean)?): Boolean {
        val root = app.activity.window.decorView
        val at = if (fits == null) Offset(root.width / 2f, root.height / 2f) else AppUi.allNodes(app.activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && AppUi.labels(n).isEmpty() && fits(n.size.width, n.size.height)
        }?.boundsInWindow?.center ?: return false
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val c = bitmap.getPixel(at.x.toInt(), at.y.toInt())
        return Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60
    }

    /** The sheet's Open photos asks the system photo picker, which answers with a photo. */
    private fun pick(app: AppKit, name: String) {
        assertTrue("the sheet: " + app.texts(), app.waitFor { app.shows("Open photos") })
        assertTrue(app.tap("Open photos"))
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

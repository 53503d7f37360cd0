package app.galtanex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.data.repository.PlaceholderRepositoryPublishTest
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppServer
import start.Screen

/**
 * Posting a truth with a photo from the capture route, from the app's start: the composer's "Take a photo or
 * video" opens the capture sheet, its photo row starts the camera (which answers with its picture),
 * and the truth posted carries the photo, through the app's upload pipeline, to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class, shadows = [PlaceholderRepositoryPublishTest.RoomyStorage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ComposerCaptureAppJobTest {
    /** "Take a photo or video": the capture sheet's photo row, the camera's picture, then Post. */
    @Test
    fun aCapturedPhotoIsPostedWithTheTruth() {
        assumeTrue(Any::class.java.module.isOpen("java.io", ComposerCaptureAppJobTest::class.java.module))
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        online(context)
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()

        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "Taken just now")
        ComposerAppKit.tap(activity, "Take a photo or video")
        ComposerAppKit.tap(activity, "Take a photo")
        // The camera writes its picture where the app asked, and answers OK.
        val request = shadowOf(activity).peekNextStartedActivityForResult() ?: error("the sheet opened no camera")
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val output = request.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        context.contentResolver.openOutputStream(output)!!.use { out ->
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        Screen.settle(500)
        assertTrue("the photo attached; screen: " + ComposerAppKit.texts(), Screen.waitFor(30000) { ComposerAppKit.find("Remove") != null && ComposerAppKit.find("composer_text_field") != null })
        ComposerAppKit.tap(activity, "composer_submit")

        val store = server!!.server!!.store
        val alice = server!!.server!!.account("alice")
        assertTrue("the truth with its photo in alice's timeline; requests: " + server!!.server!!.recentRequests,
            Screen.waitFor(60000) { store.timeline(alice, "home").any { it.text == "Taken just now" && it.media.isNotEmpty() } })
    }

    /** The device is online (the test host's network has no capabilities until given some). */
    private fun online(context: android.content.Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }

    companion object {
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

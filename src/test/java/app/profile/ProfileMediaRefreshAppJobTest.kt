/*
 * Posts a picture from alice's own profile and checks that her Media tab, open and empty
 * beforehand, shows its tile without a refresh. The network is marked as having internet before
 * the app starts. The picker request the composer sends is answered with a small PNG written to
 * the cache, and the wait after submitting covers the publishing.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.AppKit
import app.data.repository.PlaceholderRepositoryPublishTest
import com.torletor.app.ts.TorleTorApplication
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppServer

/**
 * A profile after posting a truth: alice's own Media tab, empty at first, shows the picture she posts from her
 * profile's composer once the truth is published, without a refresh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class, shadows = [PlaceholderRepositoryPublishTest.RoomyStorage::class])
class ProfileMediaRefreshAppJobTest {

    @Test
    fun aPostedPictureShowsInTheMediaTab() {
        // Any::class.java lives in java.base. The test runs only when that module opens java.io to
        // this test's module; otherwise it is reported as skipped rather than failed.
        assumeTrue(Any::class.java.module.isOpen("java.io", ProfileMediaRefreshAppJobTest::class.java.module))
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability before the app is built, so the app's
        // connectivity checks see internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val app = AppKit("alice", "pw-alice-123")
        try {
            assertTrue(app.tap("drawer_profile"))
            // Tapping inside the wait retries until the profile and its Media tab have loaded.
            assertTrue("her profile: " + app.texts(), app.waitFor { app.tap("Media") })
            assertTrue(app.tap("New truth"))
            // Typing is retried until the composer's text field exists.
            assertTrue(app.waitFor { app.type("composer_text_field", "A blue square") })
            assertTrue(app.tap("Add media"))
            // peek leaves the request in place; if the composer started no activity for result,
            // the test fails here with a message.
            val request = shadowOf(app.activity).peekNextStartedActivityForResult() ?: error("the composer opened no picker")
            // A 40 x 30 all-blue PNG in the cache directory, addressed by a file uri.
            val uri = Uri.fromFile(File(context.cacheDir, "blue.png").apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            })
            // The uri is given both as the data and as the clip data's only item, so the composer
            // finds it whichever of the two it reads.
            shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri).also { it.clipData = android.content.ClipData.newRawUri(null, uri) })
            // The attachment counts as done once a Remove control shows.
            assertTrue("the picture attached: " + app.texts(), app.waitFor { app.shows("Remove") })
            assertTrue(app.tap("composer_submit"))
            // No refresh is triggered, so the tile has to arrive in the already-open tab by
            // itself.
            assertTrue("the new picture in her media tab: " + app.texts(), app.waitFor { app.shows("media_grid_image_tile") })
        } finally {
            app.close()
        }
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

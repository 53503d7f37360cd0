package brisania

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.data.repository.PlaceholderRepositoryPublishTest
import app.galtanex.ComposerAppKit
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.AfterClass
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
import status.ErrorState
import stubs.server.failUpload
import stubs.server.holdUpload
import stubs.server.releaseUpload

/**
 * From the app's start: the server fails a picture's upload, the composer marks it
 * failed and uploads it again from "Tap to retry"; a truth is posted while the server holds (keeps processing) its picture: the upload badge shows in the bottom bar, opens the uploads panel with the truth
 * uploading (Back closes it), and once the server releases the picture the panel shows it posted (View opens it);
 * a picture the server fails after its truth was posted marks the badge failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class, shadows = [PlaceholderRepositoryPublishTest.RoomyStorage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class UploadsPanelAppJobTest {
    @Test
    fun theUploadsPanelFollowsATruthUntilItIsPosted() {
        // Robolectric closes content streams through FileDescriptor's private field (surefire's argLine opens it).
        assumeTrue(Any::class.java.module.isOpen("java.io", UploadsPanelAppJobTest::class.java.module))
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        online(context)
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().get()
        val stub = server!!.server!!
        val store = stub.store

        val alice = stub.account("alice")
        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "A green square")
        // The server fails the first picture's upload; the composer marks it failed (Post waits) and, once the
        // server's error reached it, retries it from "Tap to retry".
        synchronized(store) { store.failUpload(alice) }
        ComposerAppKit.tap(activity, "Add media")
        pick(activity, picture(context, "green.png"))
        assertTrue("the failed picture; screen: " + ComposerAppKit.texts(), Screen.waitFor(30000) { ComposerAppKit.shows("Tap to retry") })
        val media = { synchronized(store) { store.placeholders.values.filter { it.owner.id == alice.id }.flatMap { it.media } } }
        assertTrue("the server's error", Screen.waitFor(30000) { media().any { it.errors != null } })
        Screen.settle(2000)
        ComposerAppKit.tap(activity, "Upload failed. Tap to retry")
        assertTrue("the picture uploaded again; screen: " + ComposerAppKit.texts(),
            Screen.waitFor(30000) { !ComposerAppKit.shows("Tap to retry") && media().all { it.state == "complete" } })

        // The server holds a picture while the truth is posted: the badge and the panel follow it.
        synchronized(store) { store.holdUpload(alice) }
        ComposerAppKit.tap(activity, "Add media")
        pick(activity, picture(context, "green2.png"))
        assertTrue("the upload is held", Screen.waitFor(30000) { synchronized(store) { store.uploadHolds[alice.id]?.upload != null } })
        ComposerAppKit.tap(activity, "composer_submit")

        ComposerAppKit.tap(activity, "Uploads")
        assertTrue("the panel with the truth uploading; screen: " + ComposerAppKit.texts(),
            Screen.waitFor { ComposerAppKit.shows("A green square") && ComposerAppKit.shows("Uploading") })
        // Back closes the panel, and the profile under it stays.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back closed the panel; screen: " + ComposerAppKit.texts(),
            Screen.waitFor { !panelOpen(activity) && ComposerAppKit.shows("Edit profile") })
        ComposerAppKit.tap(activity, "Uploads")
        assertTrue("the panel again", Screen.waitFor { panelOpen(activity) })

        synchronized(store) { store.releaseUpload(alice) }
        assertTrue("the panel shows it posted; screen: " + ComposerAppKit.texts(), Screen.waitFor(30000) { ComposerAppKit.shows("Posted") })
        ComposerAppKit.tap(activity, "View")
        assertTrue("the truth opens; screen: " + ComposerAppKit.texts(),
            Screen.waitFor { !ComposerAppKit.shows("Posted") && ComposerAppKit.shows("A green square") })

        // The server fails a picture after its truth was posted: the badge shows the failure.
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "A red square")
        synchronized(store) { store.holdUpload(alice) }
        ComposerAppKit.tap(activity, "Add media")
        pick(activity, picture(context, "red.png"))
        assertTrue("the upload is held", Screen.waitFor(30000) { synchronized(store) { store.uploadHolds[alice.id]?.upload != null } })
        ComposerAppKit.tap(activity, "composer_submit")
        synchronized(store) { store.failUpload(alice) }
        assertTrue("the badge shows the failure", Screen.waitFor(30000) { activity.appStateManager.getNavigationState().value is ErrorState })
    }

    /** The panel lies in the window (closed, it is laid out beside the window's end edge). */
    private fun panelOpen(activity: Activity) = ComposerAppKit.nodes().any { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Uploading") } &&
            n.boundsInWindow.left < activity.window.decorView.width && n.boundsInWindow.right > 0f
    }

    /** The system's photo picker answers the composer's request with [uri]. */
    private fun pick(activity: Activity, uri: Uri) {
        val request = shadowOf(activity).peekNextStartedActivityForResult() ?: error("the composer opened no picker")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri).also {
            it.clipData = android.content.ClipData.newRawUri(null, uri)
        })
        Screen.settle(500)
    }

    private fun png(color: Int): ByteArray = ByteArrayOutputStream().also { out ->
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, out)
    }.toByteArray()

    private fun picture(context: android.content.Context, name: String): Uri =
        Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(png(Color.GREEN)) })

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

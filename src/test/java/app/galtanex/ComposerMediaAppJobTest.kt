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
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppServer
import start.Screen

/**
 * Posting a truth with a picture, from the app's start: the signed-in user opens the composer from their
 * profile, picks a picture (the system picker answers with it), writes and posts; the picture goes
 * through the app's WorkManager pipeline (checks, compression, tus upload) and the truth with it
 * lands in the author's timeline on the stand-in, with the alt text written for it from the media
 * row's alt text button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class, shadows = [PlaceholderRepositoryPublishTest.RoomyStorage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ComposerMediaAppJobTest {
    private var running: ActivityController<TruthActivity>? = null

    /** The app closes after each case (a composition left running would take the next case's frames). */
    @After
    fun closeApp() {
        running?.pause()?.stop()?.destroy()
    }

    @Test
    fun aPickedPictureIsPostedWithTheTruth() {
        // Robolectric closes content streams through FileDescriptor's private field (surefire's argLine opens it).
        assumeTrue(Any::class.java.module.isOpen("java.io", ComposerMediaAppJobTest::class.java.module))
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        online(context)
        AppServer.prepareDevice(context)
        app.alerts.ComposeFrameClock.attachToThisTest()
        // The upload's WorkManager is this case's application's (not one an earlier case set up).
        app.data.repository.PlaceholderTestKit.initWorkManager(context, context.workManagerConfiguration)
        AppServer.signIn(context, "alice", "secret123")
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().also { running = it }.get()

        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.type("composer_text_field", "A blue square")
        ComposerAppKit.tap(activity, "Add media")
        pick(activity, picture(context, "blue.png"))
        assertTrue("the picture attached; screen: " + ComposerAppKit.texts() + "; requests: " + server!!.server!!.recentRequests, Screen.waitFor(30000) { ComposerAppKit.find("Remove") != null })
        // The media row's alt text button opens the alt text sheet; what is saved there goes with the picture.
        ComposerAppKit.tap(activity, "Add alt text")
        ComposerAppKit.type("composer_alt_text_field", "A blue square on white")
        ComposerAppKit.tap(activity, "Save")
        assertTrue("the row offers to edit the alt text: " + ComposerAppKit.texts(), Screen.waitFor { ComposerAppKit.find("Edit alt text") != null })
        ComposerAppKit.tap(activity, "composer_submit")

        val store = server!!.server!!.store
        val alice = server!!.server!!.account("alice")
        val posted = Screen.waitFor(60000) { store.timeline(alice, "home").any { it.text == "A blue square" && it.media.isNotEmpty() } }
        assertTrue("the truth with its picture in alice's timeline; requests: " + server!!.server!!.recentRequests, posted)
        val media = store.timeline(alice, "home").single { it.text == "A blue square" }.media
        assertEquals(1, media.size)
        assertEquals("A blue square on white", media.single().description)
    }

    @Test
    fun aVideoOverTheLimitNamesTheServersLimit() {
        assumeTrue(Any::class.java.module.isOpen("java.io", ComposerMediaAppJobTest::class.java.module))
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        online(context)
        AppServer.prepareDevice(context)
        app.alerts.ComposeFrameClock.attachToThisTest()
        AppServer.signIn(context, "alice", "secret123")
        val activity = Robolectric.buildActivity(TruthActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(context, TruthActivity::class.java.name)).setup().also { running = it }.get()

        ComposerAppKit.tap(activity, "alice")
        ComposerAppKit.tap(activity, "New truth")
        ComposerAppKit.tap(activity, "Add media")
        // 41 MB, over the stand-in's video limit of 40 MB (a sparse file: it takes no room on disk).
        pick(activity, Uri.fromFile(File(context.cacheDir, "big.mp4").apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(41L * 1024 * 1024) } }))
        assertTrue("the limit's figure shows; screen: " + ComposerAppKit.texts(), Screen.waitFor(30000) { ComposerAppKit.texts().any { "The file is too large. The limit is 40 MB." in it } })
    }

    /** The system's photo picker answers the composer's request with [uri]. */
    private fun pick(activity: Activity, uri: Uri) {
        val request = shadowOf(activity).peekNextStartedActivityForResult()
            ?: error("the composer opened no picker")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri).also {
            it.clipData = android.content.ClipData.newRawUri(null, uri)
        })
        Screen.settle(500)
    }

    private fun picture(context: android.content.Context, name: String): Uri = Uri.fromFile(File(context.cacheDir, name).apply {
        outputStream().use { out ->
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
    })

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

/*
 * Checks the composer's limit on shared media with a SEND_MULTIPLE intent that carries five
 * picture URIs. The intent launches TruthActivity directly, after the device is prepared and alice
 * is signed in. Every URI is backed by an empty stream, and all five travel in the intent's clip
 * data. Once the limit message shows, the test waits a fixed two seconds. It then reads the
 * server's store under its lock, checking that neither the media map nor any placeholder received
 * a file.
 */
package app.galtanex

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.ts.TorleTorApplication
import com.torletor.app.ts.TruthActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.AppServer
import start.Screen

/**
 * A harmless mistake in composing: five pictures shared into the app from another app, one more
 * than a truth can hold. The composer says so and refuses the batch: no picture reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", application = TorleTorApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TooManyPicturesAppJobTest {
    @Test
    fun fivePicturesAreOneTooMany() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        AppServer.signIn(context, "alice", "secret123")
        // The URIs run from 1.png to 5.png: five items, one more than the four the expected
        // message allows.
        val pictures = (1..5).map { Uri.parse("content://gallery.example/pictures/$it.png") }
        // Each URI is registered with Robolectric's content resolver, so reading it yields an
        // empty stream.
        pictures.forEach { shadowOf(context.contentResolver).registerInputStream(it, ByteArray(0).inputStream()) }
        // newRawUri makes the first URI item one, and the other four are added after it, giving
        // five items in order.
        val clip = ClipData.newRawUri(null, pictures.first()).apply { pictures.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // The activity is named explicitly and the read grant flag is set; the URIs are carried
        // only in clipData, not in EXTRA_STREAM.
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setClassName(context, TruthActivity::class.java.name)
            .also { it.clipData = clip }
        // setup takes the activity through create, start and resume with the share intent as its
        // launch intent.
        Robolectric.buildActivity(TruthActivity::class.java, share).setup()

        assertTrue("the composer says a truth holds at most four; screen: " + ComposerAppKit.texts(),
            Screen.waitFor { ComposerAppKit.shows("A truth can have at most 4 pictures or videos.") })
        val stub = server!!.server!!
        // Time for uploads to have begun, had any picture been kept.
        Screen.settle(2000)
        // Both parts must hold: the store's media is empty, and every placeholder's media list is
        // empty. With no placeholders at all, the second part is true.
        assertTrue("no picture uploaded", synchronized(stub.store) { stub.store.media.isEmpty() && stub.store.placeholders.values.all { it.media.isEmpty() } })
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

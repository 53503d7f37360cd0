package app.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.common.config.AppInstanceManager
import app.instance.InstanceServiceImpl
import com.torletor.app.data.api.service.instance.InstanceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * An avatar larger than its limit (600 x 600 pixels) is scaled down by the largest factor that
 * fits, keeping its aspect ratio, and comes back as a decoded JPEG with that scale.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageProcessorTest {

    @Test
    fun avatarIsScaledDownToItsMaximumSize() = runBlocking {
        // The instance settings are never loaded: the manager's scope is already cancelled, and
        // the avatar limits are fixed ones.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(InstanceApi::class.java)
        val manager = AppInstanceManager(InstanceServiceImpl(api), CoroutineScope(Job().apply { cancel() }))
        val processor = ImageProcessor(manager)

        val picked = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val (bitmap, scale) = processor.toCompressedBitmapWithScale(picked, ImageSizeConfig.Avatar)!!

        assertEquals(0.5f, scale)
        assertEquals(600, bitmap.width)
        assertEquals(450, bitmap.height)
    }

    @Test
    fun aPickedFileThatIsNoPictureDecodesToNothing() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = File(context.cacheDir, "not-a-picture.jpg").apply { writeText("not a picture") }
        // On a thread of its own, so a decode that never ends fails the test instead of hanging it.
        val decoding = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
            .submit<Bitmap?> { BitmapDecoder.decodeBitmap(context.contentResolver, Uri.fromFile(file), BitmapFactory.Options()) }
        assertNull(decoding.get(20, TimeUnit.SECONDS))
    }
}

/*
 * Moves images between bitmaps, byte arrays and content URIs on the IO dispatcher. Writing goes to
 * a new temporary image file that FileUtils then exposes as a URI. Reading goes through
 * BitmapDecoder's bounds, decode and rotation steps in that order. Every method turns any error,
 * including a null argument rejected by checkNotNull, into a null result.
 */
package app.images

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.torletor.app.common.util.FileCategory
import buildinfo.AppBuildInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import app.contact.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriAccessor(
  private val contentResolver: ContentResolver,
  @ApplicationContext private val context: Context,
  private val appBuildInfo: AppBuildInfo,
) {
  suspend fun bitmapToUri(bitmap: Bitmap?): Uri? = withContext(Dispatchers.IO) {
    try {
      val validBitmap = checkNotNull(bitmap)
      val file = FileUtils.createTempFile(
        context = context,
        fileCategory = FileCategory.Image,
        ext = ".jpg",
      )

      val isSuccess = file.outputStream()
        .use {
          // Writes JPEG at quality 100; compress returns false when the bitmap can't be written,
          // and then no URI is handed out.
          validBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }

      when (isSuccess) {
        true -> FileUtils.getUriForFile(context = context, file = file, appBuildInfo = appBuildInfo)
        false -> null
      }
    } catch (e: Throwable) {
      e.printStackTrace()
      return@withContext null
    }
  }

  suspend fun compressedBytesToUri(
    byteArray: ByteArray?,
    extension: String = ".jpg",
  ): Uri? =
    withContext(Dispatchers.IO) {
      try {
        val validBytes = checkNotNull(byteArray)
        val file = FileUtils.createTempFile(
          context = context,
          fileCategory = FileCategory.Image,
          ext = extension,
        )
        // The bytes are written as given, with no check that they match the extension.
        file.outputStream().use {
          it.write(validBytes)
        }
        FileUtils.getUriForFile(
          context = context,
          file = file,
          appBuildInfo = appBuildInfo,
        )
      } catch (e: Throwable) {
        e.printStackTrace()
        null
      }
    }

  suspend fun getUriSize(uri: Uri?): Long? = withContext(Dispatchers.IO) {
    try {
      val validUri = checkNotNull(uri)
      // The length can be AssetFileDescriptor.UNKNOWN_LENGTH (-1) when the provider reports no
      // size, and a provider that returns no descriptor gives null.
      return@withContext contentResolver
        .openAssetFileDescriptor(validUri, "r")
        ?.use { it.length }
    } catch (e: Throwable) {
      e.printStackTrace()
      return@withContext null
    }
  }

  /**
   * The picked image, decoded and turned upright; null when it can't be read.
   */
  suspend fun imageFromUri(uri: Uri?): Bitmap? = uriToBitmap(uri)

  suspend fun uriToBitmap(uri: Uri?, mutable: Boolean = false): Bitmap? =
    withContext(Dispatchers.IO) {
      try {
        val validUri = checkNotNull(uri)
        val decodeOptions =
          checkNotNull(BitmapDecoder.readBounds(resolver = contentResolver, uri = validUri))

        // BitmapFactory leaves -1 in these fields when it can't parse the header, so an unreadable
        // image stops here before any pixels are allocated.
        check(decodeOptions.outWidth != -1)
        check(decodeOptions.outHeight != -1)

        // Set after readBounds so the pixel decode, not the bounds pass, yields a mutable bitmap
        // when asked.
        decodeOptions.inMutable = mutable
        val bitmap =
          checkNotNull(
            BitmapDecoder.decodeBitmap(resolver = contentResolver, uri = validUri, options = decodeOptions)
          )
        checkNotNull(
          BitmapDecoder.applyExifRotation(resolver = contentResolver, uri = validUri, bitmap = bitmap)
        )
      } catch (e: Throwable) {
        e.printStackTrace()
        return@withContext null
      }
    }

}

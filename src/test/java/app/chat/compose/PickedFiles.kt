/*
 * Produces image files for picker-style tests: photo writes a solid blue 640x480 PNG into the
 * app's cache directory and returns a content uri under a fixed authority, and the nested provider
 * serves that same cache file back. The name given to photo is both the file name and the uri's
 * last path segment, which is how the two sides find each other.
 */
package app.chat.compose

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import org.robolectric.Robolectric
import java.io.File

/**
 * A photo as the system picker hands it over: a content:// uri of a provider that knows its type
 * and opens its bytes.
 */
object PickedFiles {
    private const val AUTHORITY = "test.picked.files"

    fun photo(context: Context, name: String): Uri {
        // Called on every photo call, so the provider is attached to the authority before any
        // caller resolves the returned uri.
        Robolectric.setupContentProvider(Provider::class.java, AUTHORITY)
        val file = File(context.cacheDir, name)
        file.outputStream().use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return Uri.parse("content://$AUTHORITY/$name")
    }

    class Provider : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        /**
         * Only names ending in ".png" report a type: "view.png" gives image/png, any other name
         * gives null.
         */
        override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".png")) "image/png" else null
        /**
         * Opens read-only whatever mode the caller asks for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}

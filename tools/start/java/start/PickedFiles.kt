package start

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import org.robolectric.Robolectric

/**
 * The files the system picker hands to the app (Robolectric has no picker and no media store): a
 * small picture or video the runner makes, behind a content:// uri of a provider that knows its
 * name, size and type and opens its bytes, as the picker's own provider does.
 */
object PickedFiles {
    const val AUTHORITY = "start.picked.files"
    private var count = 0

    /** A new file of [kind] ("image" or "video") and its uri. */
    fun make(context: Context, kind: String): Uri {
        Robolectric.setupContentProvider(Provider::class.java, AUTHORITY)
        count++
        val (name, bytes) = when (kind) {
            "video" -> "picked-$count.mp4" to mp4(320, 240)
            else -> "picked-$count.png" to stubs.server.solidPng(64, 0x2050c0 + count * 0x203010)
        }
        File(dir(context), name).writeBytes(bytes)
        return Uri.parse("content://$AUTHORITY/$name")
    }

    private fun dir(context: Context) = File(context.cacheDir, "picked").also { it.mkdirs() }

    /**
     * The boxes an MP4 begins with: `ftyp`, then `moov` holding a movie header and one track header
     * of [w] x [h] (no samples: a clip with no picture, as the stand-in's own video files are).
     */
    private fun mp4(w: Int, h: Int): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        fun box(type: String, body: ByteArray): ByteArray =
            java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val ftyp = box("ftyp", "isom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isomiso2mp41".toByteArray())
        // mvhd version 0: times, timescale 1000, duration 1000 ms, rate, volume, matrix, next track id
        val mvhd = java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
            .putInt(0x00010000).putShort(0x0100).put(ByteArray(10))
            .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
            .put(ByteArray(24)).putInt(2).array()
        // tkhd version 0, flags enabled|in movie: track 1, duration 1000, matrix, width and height (16.16)
        val tkhd = java.nio.ByteBuffer.allocate(84).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(1000)
            .put(ByteArray(8)).putShort(0).putShort(0).putShort(0).putShort(0)
            .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
            .putInt(w shl 16).putInt(h shl 16).array()
        out.write(ftyp)
        out.write(box("moov", box("mvhd", mvhd) + box("trak", box("tkhd", tkhd))))
        return out.toByteArray()
    }

    class Provider : ContentProvider() {
        private fun file(uri: Uri) = File(dir(context!!), uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfterLast('.')) {
            "png" -> "image/png"
            "mp4" -> "video/mp4"
            else -> null
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            val f = file(uri)
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
            return MatrixCursor(columns).apply {
                addRow(columns.map { c ->
                    when (c) {
                        OpenableColumns.DISPLAY_NAME -> f.name
                        OpenableColumns.SIZE -> f.length()
                        "mime_type" -> getType(uri)
                        else -> null
                    }
                })
            }
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}

package app.content

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A request body that streams the content behind [uri] (a picked image, a recorded video) through
 * [contentResolver] when the request is written, so a large file is never held in memory. Its
 * media type is the one the resolver reports for the uri.
 */
class ContentUriSource(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
) : RequestBody() {

    override fun contentType(): MediaType? = contentResolver.getType(uri)?.toMediaTypeOrNull()

    override fun contentLength(): Long =
        runCatching { contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: -1L

    override fun writeTo(sink: BufferedSink) {
        val stream = contentResolver.openInputStream(uri) ?: error("cannot open $uri")
        stream.source().use { sink.writeAll(it) }
    }
}

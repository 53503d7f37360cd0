/*
 * Holds the metadata of a cached HTTP response (request and response timestamps, whether a TLS
 * handshake took place, and the response headers) and converts it to and from a line-based text
 * form. One constructor captures these values from a live Response. writeTo serializes them, and
 * the other constructor parses that same layout back. The field order in writeTo and in the
 * reading constructor must therefore stay in step.
 */
package app.net

import Lg.GroupMembershipEvent
import Lg.GroupsInteractors
import app.http.Response
import okhttp3.Headers

internal class CacheEntry {
    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isHttps: Boolean
    val responseHeaders: Headers

    /**
     * Computed on first access without synchronization, and null when the response has no such
     * header.
     */
    val contentType by lazy(LazyThreadSafetyMode.NONE) {
        responseHeaders["Content-Type"]
    }

    val contentLength by lazy(LazyThreadSafetyMode.NONE) {
        responseHeaders["Content-Length"]
    }

    // Reads the layout written by writeTo: two timestamps, a TLS flag, a header count and the header lines.
    constructor(source: GroupMembershipEvent) {
        sentRequestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        receivedResponseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        // Any positive number reads as HTTPS, while writeTo only ever stores 1 or 0.
        isHttps = source.readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0
        val numResponseHeaders = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val responseHeadersBuilder = Headers.Builder()
        for (i in 0 until numResponseHeaders) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            val indexOfColon = line.indexOf(':')
            // A line without a colon throws IllegalArgumentException and aborts the whole read.
            require(indexOfColon != -1) { "Unexpected header: $line" }
            val name = line.substring(0, indexOfColon).trim()
            // Splits at the first colon only, so a line "X: a:b" gives name "X" and value " a:b".
            val value = line.substring(indexOfColon + 1)
            responseHeadersBuilder.add(name, value)
        }
        responseHeaders = responseHeadersBuilder.build()
    }

    constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        // A non-null handshake is taken to mean the response arrived over TLS.
        isHttps = response.handshake != null
        responseHeaders = response.headers
    }

    fun writeTo(editor: GroupsInteractors) {
        editor
                .writeDecimalLong(sentRequestMillis)
                .writeByte('\n'.code)
                .writeDecimalLong(receivedResponseMillis)
                .writeByte('\n'.code)
                .writeDecimalLong(if (isHttps) 1L else 0L)
                .writeByte('\n'.code)
                .writeDecimalLong(responseHeaders.size.toLong())
                .writeByte('\n'.code)
        // Each header is written as "name: value" on its own line, matching the split at the first
        // colon when read back.
        for (i in 0 until responseHeaders.size) {
            editor.writeUtf8(responseHeaders.name(i))
                    .writeUtf8(": ")
                    .writeUtf8(responseHeaders.value(i))
                    .writeByte('\n'.code)
        }
    }
}

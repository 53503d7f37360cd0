package app.link

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.common.config.AppInstanceManager
import javax.inject.Inject

class ShareParser @Inject constructor(private val appInstanceManager: AppInstanceManager) {

    /** A single share: one content:// stream ([ShareMedia]) or text ([ShareText]). */
    fun parseSend(intent: Intent): DeepLinkResult {
        // Android 13 (TIRAMISU) added the typed getParcelableExtra; older releases need the
        // untyped form.
        val streamUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }
        if (streamUri != null) {
            return when (streamUri.scheme) {
                "file" -> Rejected("file:// URIs are not supported for security reasons", Intent.ACTION_SEND)
                "content" -> {
                    val mimeType = intent.type
                    if (mimeType != null && !isSupportedMimeType(mimeType)) UnknownIntent else ShareMedia(listOf(streamUri), mimeType)
                }
                else -> Rejected("Only content:// URIs are supported", Intent.ACTION_SEND)
            }
        }
        val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return UnknownIntent
        // Text longer than a post can hold is cut to the server's limit.
        val maxLength = appInstanceManager.getStatusMaxCharacters()
        // A limit of zero or less means no cut; with a limit of 500, text of 620 characters keeps
        // its first 500.
        val sanitizedText = if (maxLength <= 0 || text.length <= maxLength) text else text.take(maxLength)
        return ShareText(
            text = sanitizedText,
            subject = intent.getStringExtra(Intent.EXTRA_SUBJECT),
            title = intent.getStringExtra(Intent.EXTRA_TITLE),
        )
    }

    /** A multiple share: the content:// items of its clip data, at most [MAX_SHARED_ITEMS]. */
    fun parseSendMultiple(intent: Intent): DeepLinkResult {
        val clipData = intent.clipData ?: return UnknownIntent
        val uris = (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it)?.uri }
        if (uris.isEmpty()) return UnknownIntent
        // The list is cut before it is filtered, so of 120 items only the first 100 are checked,
        // and the non-content ones among them are dropped.
        val validUris = uris.take(MAX_SHARED_ITEMS).filter { it.scheme == "content" }
        if (validUris.isEmpty()) return Rejected("No valid content:// URIs found", Intent.ACTION_SEND_MULTIPLE)
        val mimeType = intent.type
        return if (mimeType != null && !isSupportedMimeType(mimeType)) UnknownIntent else ShareMedia(validUris, mimeType)
    }

    companion object {
        private val supportedMimeTypes = setOf("text/", "image/", "video/")
        private const val MAX_SHARED_ITEMS = 100

        fun isSupportedMimeType(type: String) = type == "*/*" ||
                supportedMimeTypes.any { type.lowercase().startsWith(it) }
    }
}

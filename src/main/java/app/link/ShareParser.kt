package app.link

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.common.config.AppInstanceManager
import javax.inject.Inject

class ShareParser @Inject constructor(private val appInstanceManager: AppInstanceManager) {

    /**
     * Reads ACTION_SEND / ACTION_SEND_MULTIPLE. Only content:// streams are taken (at most 100),
     * and shared text is cut to the longest truth the instance allows.
     */
    fun parse(intent: Intent): DeepLinkResult {
        val action = intent.action
        val mimeType = intent.type
        if (mimeType != null && !isSupportedMimeType(mimeType)) return UnknownIntent
        val uris: List<Uri> =
            if (action == Intent.ACTION_SEND_MULTIPLE) {
                val clipData = intent.clipData ?: return UnknownIntent
                (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it)?.uri }.take(MAX_SHARED_ITEMS)
            } else {
                listOfNotNull(streamUri(intent))
            }
        if (uris.isNotEmpty()) {
            val contentUris = uris.filter { it.scheme == ContentResolver.SCHEME_CONTENT }
            return if (contentUris.isEmpty()) {
                Rejected("Only content:// URIs are supported", action)
            } else {
                ShareMedia(contentUris, mimeType)
            }
        }
        val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return UnknownIntent
        val maxLength = appInstanceManager.getStatusMaxCharacters()
        return ShareText(
            text = if (maxLength <= 0 || text.length <= maxLength) text else text.take(maxLength),
            subject = intent.getStringExtra(Intent.EXTRA_SUBJECT),
            title = intent.getStringExtra(Intent.EXTRA_TITLE),
        )
    }

    private fun streamUri(intent: Intent): Uri? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }

    companion object {
        private const val MAX_SHARED_ITEMS = 100
        private val supportedMimeTypes = setOf("text/", "image/", "video/")

        fun isSupportedMimeType(type: String) = type == "*/*" ||
                supportedMimeTypes.any { type.lowercase().startsWith(it) }
    }
}

package app.link

import android.net.Uri

/**
 * uris may be empty or hold several items; mimeType may be null.
 */
data class ShareMedia(val uris: List<Uri>, val mimeType: String?) : DeepLinkResult

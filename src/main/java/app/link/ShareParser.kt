package app.link

import app.common.config.AppInstanceManager
import javax.inject.Inject

class ShareParser @Inject constructor(private val appInstanceManager: AppInstanceManager) {

    companion object {
        private val supportedMimeTypes = setOf("text/", "image/", "video/")

        fun isSupportedMimeType(type: String) = type == "*/*" ||
                supportedMimeTypes.any { type.lowercase().startsWith(it) }
    }
}

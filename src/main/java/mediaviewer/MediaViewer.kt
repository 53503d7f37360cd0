package mediaviewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import core.navigation.Navigator

/** Opens media of a truth full screen. */
object MediaViewer {
    /**
     * Shows the [index]th of [media] (URLs of the items) of truth [status] in the device's viewer.
     */
    fun open(context: Context, navigator: Navigator, status: String, media: List<*>, index: Int) {
        val url = media.getOrNull(index)?.toString() ?: return
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

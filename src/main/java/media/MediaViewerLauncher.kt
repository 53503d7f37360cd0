package media

import android.content.Context
import app.navhost.NavHandler
import app.navigation.routes.MediaViewerRoute
import com.torletor.core.data.models.MediaAttachment
import viewer.MediaOrigin

/** Opens the media viewer on a truth's pictures, at the one tapped. */
object MediaViewerLauncher {
    fun open(
        context: Context,
        navigator: NavHandler,
        statusId: String,
        media: List<MediaAttachment>,
        index: Int,
        origin: MediaOrigin?,
    ) {
        // A video plays in the fullscreen player, the rest shows in the media viewer.
        app.mediaviewer.MediaOpener.openMedia(context, navigator, statusId, media, index)
    }
}

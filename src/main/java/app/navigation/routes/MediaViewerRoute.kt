/*
 * Describes the media viewer destination, whose five query arguments are all declared nullable.
 * Three route builders each fill only the arguments for one way of opening media: by URL, by chat
 * message, or by status. Each builder uses Uri.Builder, which percent-encodes the values it
 * appends.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import app.navhost.routes.NavRoute

object MediaViewerRoute : NavRoute {
    override val route: String =
        "media-viewer?focusedMediaId={focusedMediaId}&mediaUrl={mediaUrl}&statusId={statusId}&chatMessageId={chatMessageId}&chatId={chatId}"
    override val routeSuffix: String = "Media_viewer_screen"
    override val arguments: List<NamedNavArgument> = listOf(
        navTruthArg("focusedMediaId") { nullable = true },
        navTruthArg("mediaUrl") { nullable = true },
        navTruthArg("statusId") { nullable = true },
        navTruthArg("chatMessageId") { nullable = true },
        navTruthArg("chatId") { nullable = true },
    )

    /**
     * Only mediaUrl is set, so the viewer receives no status or chat ids on this path.
     */
    class MediaViewerByUrlRoute(
        private val mediaUrl: String?
    ) : NavRoute.RouteBase(
        Uri.parse("media-viewer").buildUpon()
            .appendQueryParameter("mediaUrl", mediaUrl)
            .build()
    )
    /**
     * Chat and message ids are required, while focusedMediaId may be null when no particular item
     * is chosen.
     */
    class MediaViewerByChatRoute(
        private val chatId: String,
        private val chatMessageId: String,
        private val focusedMediaId: String?,
    ) : NavRoute.RouteBase(
        Uri.parse("media-viewer").buildUpon()
            .appendQueryParameter("focusedMediaId", focusedMediaId)
            .appendQueryParameter("chatId", chatId)
            .appendQueryParameter("chatMessageId", chatMessageId)
            .build()
    )
    /**
     * focusedMediaId defaults to null, so a status route can be built from the status id alone.
     */
    class MediaViewerByStatusRoute(
        private val statusId: String,
        private val focusedMediaId: String? = null,
    ) : NavRoute.RouteBase(
        Uri.parse("media-viewer").buildUpon()
            .appendQueryParameter("focusedMediaId", focusedMediaId)
            .appendQueryParameter("statusId", statusId)
            .build()
    )

}

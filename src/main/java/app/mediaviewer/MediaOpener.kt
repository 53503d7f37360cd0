/*
 * Chooses the destination for a tapped attachment from its type alone. Video and TV attachments
 * launch the fullscreen video activity by media id, and carry native ad data only when both ad
 * inputs are supplied. Any other type, or no attachment at all, navigates to the status-based
 * media viewer route.
 */
package app.mediaviewer

import android.content.Context
import app.chat.model.AdContext
import app.navhost.NavHandler
import app.navigation.routes.MediaViewerRoute
import com.torletor.app.data.api.service.ads.NativeVideoAdData
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.data.models.AdMetrics
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType

/** Opens a status's media: video and TV in fullscreen, everything else in the media viewer route. */
object MediaOpener {
  fun openMedia(context: Context, navHandler: NavHandler, statusId: String, media: List<MediaAttachment>, index: Int,
      adContext: AdContext? = null,
      adMetrics: AdMetrics? = null,
      providerName: String = "",
      cardURL: String = "") {
    // An out-of-range index gives null. It falls to the else branch and navigates with a null
    // focused media id.
    val attachment = media.getOrNull(index = index)
    when (attachment?.type) {
      TruthMediaType.Video, TruthMediaType.TV -> {
        // Both adMetrics and adContext must be non-null for the video to count as an ad. Either
        // one alone plays it as an ordinary video with no ad data.
        val isAd = adMetrics != null && adContext != null
        val adData = if (isAd) {
          // providerName and cardURL default to empty strings when callers leave them out.
          NativeVideoAdData(context = adContext, metrics = adMetrics, title = providerName, url = cardURL)
        } else null
        FullscreenVideoActivity.startActivity(context = context, mediaId = attachment.id, isAd = isAd, nativeVideoAdData = adData)
      }
      else -> {
        // Navigation is keyed by the status id, so the viewer can show every attachment of that
        // status with the tapped one focused.
        navHandler.navigate(MediaViewerRoute.MediaViewerByStatusRoute(statusId = statusId, focusedMediaId = attachment?.id), null)
      }
    }
  }
}

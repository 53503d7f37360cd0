/*
 * Opens a live channel in the fullscreen player by registering a LiveTvItem built from the content
 * under its channel id, then starting the fullscreen activity at the stored position.
 */
package app.feed

import android.content.Context
import app.chat.model.LiveTvItem
import app.video.player.VideoPlayerManager
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.data.models.LiveContent
import dates.Timestamp

private class LiveContentFullscreenCallback(
    private val videoPlayerManager: VideoPlayerManager?,
    private val context: Context,
    private val position: Int,
) : (LiveContent) -> Unit {
    override fun invoke(content: LiveContent) {
        val mediaId = content.channelId.toString()
        // Program start and end times are parsed from the content's TV program, while name and url
        // stay empty.
        val liveTvItem = LiveTvItem(
            id = mediaId,
            name = "",
            url = "",
            posterUrl = content.imageUrl,
            startTime = 0L,
            description = null,
            schedulerStartTime = Timestamp.parse(content.tvProgram.startTime),
            schedulerEndTime = Timestamp.parse(content.tvProgram.endTime),
            showTitle = content.name,
            channelId = content.channelId,
            isUserBlocked = null
        )
        // With no manager given, nothing is registered, but the activity still starts.
        videoPlayerManager?.putVideoItem(mediaId, liveTvItem)
        FullscreenVideoActivity.startActivity(
            context,
            mediaId,
            autoPlayFirstVideoPosition = position,
            redirectUrl = content.redirectUrl
        )
    }
}

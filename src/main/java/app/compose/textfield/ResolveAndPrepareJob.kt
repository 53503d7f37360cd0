/*
 * Fetches the URL, then plays it only if this channel is still current after the suspend.
 * Otherwise, a null or empty URL sets Error and pauses playback.
 */
package app.compose.textfield

import com.torletor.core.data.models.LiveContent

suspend fun LiveStreamManager.resolveAndPrepare(content: LiveContent) {
    val channelId = content.channelId
    val url = fetchUrl(channelId)
    if (currentContent.value?.channelId != channelId) return
    if (url != null && url.isNotEmpty()) {
        playUrl(url)
    } else {
        playbackState.value = PlaybackState.Error
        player.playWhenReady = false
    }
}

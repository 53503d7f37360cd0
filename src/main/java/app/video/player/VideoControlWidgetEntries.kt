package app.video.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeOff
import androidx.compose.material.icons.automirrored.rounded.VolumeUp
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Fullscreen
import androidx.compose.material.icons.outlined.PictureInPicture
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.rounded.FastForward
import androidx.compose.material.icons.rounded.FastRewind
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torletor.app.R
import com.torletor.core.ui.video.VideoControlsState

/**
 * The round buttons and labels of the fullscreen player's controls (FullScreenVideoControls): each
 * a white icon on a dark circle, named for screen readers by what a tap does.
 */
object VideoControlWidgets {

    @Composable
    private fun roundButton(
        imageVector: ImageVector,
        description: String,
        buttonSize: Float,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        val size = if (buttonSize > 0f) buttonSize.dp else 34.dp
        Box(
            modifier = modifier
                .size(size)
                .background(Color.Black.copy(alpha = 0.5f), CircleShape)
                .clickable(onClick = onClick),
        ) {
            Icon(imageVector, description, Modifier.size(size * 0.6f).align(Alignment.Center), tint = Color.White)
        }
    }

    @Composable
    fun exitButton(modifier: Modifier = Modifier, buttonSize: Float, onClick: () -> Unit) =
        roundButton(Icons.Outlined.Close, stringResource(R.string.video_exit_fullscreen), buttonSize, modifier, onClick)

    @Composable
    fun pipButtonEntry(buttonSize: Float, onClick: () -> Unit) =
        roundButton(Icons.Outlined.PictureInPicture, stringResource(R.string.video_picture_in_picture), buttonSize, onClick = onClick)

    @Composable
    fun muteButton(isMuted: Boolean, buttonSize: Float, onClick: () -> Unit) = roundButton(
        if (isMuted) Icons.AutoMirrored.Rounded.VolumeOff else Icons.AutoMirrored.Rounded.VolumeUp,
        stringResource(if (isMuted) R.string.video_unmute else R.string.video_mute), buttonSize, onClick = onClick,
    )

    @Composable
    fun videoSettingsButton(modifier: Modifier = Modifier, buttonSize: Float, onClick: () -> Unit) =
        roundButton(Icons.Outlined.Settings, stringResource(R.string.video_settings), buttonSize, modifier, onClick)

    @Composable
    fun fullscreenButton(modifier: Modifier = Modifier, buttonSize: Float, onClick: () -> Unit) =
        roundButton(Icons.Outlined.Fullscreen, stringResource(R.string.video_fullscreen), buttonSize, modifier, onClick)

    /**
     * Seek back, play/pause/replay (by [state]: paused shows play, ended shows replay, playing and
     * buffering show pause) and seek forward; the seek buttons only where [isSeekEnabled] is false
     * (the callers hand in whether seeking is off, as for a live stream).
     */
    @Composable
    fun videoCenterControls(
        isLive: Boolean,
        state: VideoControlsState,
        isCompactLayout: Boolean,
        isCenterShown: Boolean,
        isSeekEnabled: Boolean,
        onForwardButton: () -> Unit,
        onReverseButton: () -> Unit,
        onStartStopClicked: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val centerSize = if (isCompactLayout || isCenterShown) 56f else 72f
        Row(modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
            if (!isSeekEnabled) roundButton(Icons.Rounded.FastRewind, stringResource(R.string.video_seek_back), 44f, onClick = onReverseButton)
            when (state) {
                VideoControlsState.PAUSED -> roundButton(Icons.Rounded.PlayArrow, stringResource(R.string.video_play), centerSize, onClick = onStartStopClicked)
                VideoControlsState.ENDED -> roundButton(Icons.Rounded.Replay, stringResource(R.string.video_replay), centerSize, onClick = onStartStopClicked)
                else -> roundButton(Icons.Rounded.Pause, stringResource(R.string.video_pause), centerSize, onClick = onStartStopClicked)
            }
            if (!isSeekEnabled) roundButton(Icons.Rounded.FastForward, stringResource(R.string.video_seek_forward), 44f, onClick = onForwardButton)
        }
    }

    /** The live badge, or the length of the video as m:ss. */
    @Composable
    fun liveBadgeOrTime(isLive: Boolean, durationMillis: Long) {
        Text(
            text = if (isLive) stringResource(R.string.live) else formatVideoTime(durationMillis),
            color = if (isLive) Color.Red else Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }
}

/** [millis] as m:ss (h:mm:ss from an hour on). */
fun formatVideoTime(millis: Long): String {
    val total = (millis.coerceAtLeast(0L) / 1000L)
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

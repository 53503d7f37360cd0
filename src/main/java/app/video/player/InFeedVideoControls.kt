package app.video.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.app.R
import com.torletor.core.ui.video.VideoControlsState
import theme.PlayerColors

/**
 * A video's controls inside a list (VideoControls' in-feed layout): the centre play/pause/replay
 * button (seeking stays with the fullscreen player), and along the bottom the length or live
 * badge, mute, the video settings and fullscreen. They show while [showControls] (and while the
 * video has ended); otherwise only a faint progress bar, at [progressAlpha], stays.
 */
@Composable
fun InFeedVideoControls(
    currentPosition: Long,
    minPosition: Float,
    showControls: Boolean,
    duration: Float,
    isEnded: Boolean,
    isMuted: Boolean,
    progressAlpha: Float,
    controlsState: VideoControlsState,
    dimAlpha: Float,
    interactionSource: MutableInteractionSource,
    onScrubberPositionChanged: (Long) -> Unit,
    onSettingsClicked: () -> Unit,
    onMuteClicked: () -> Unit,
    onScrubbingEnded: () -> Unit,
    onForward: () -> Unit,
    onReverse: () -> Unit,
    onPlayPauseClicked: () -> Unit,
    onFullscreenClicked: () -> Unit,
    isPiP: Boolean,
    isLiveTv: Boolean,
) {
    val visible = showControls || isEnded
    Box(Modifier.fillMaxSize().background(PlayerColors.Scrim.copy(alpha = dimAlpha * 0.5f))) {
        VideoCenterControls(
            isPlaying = visible,
            centerButtonState = controlsState,
            hasNext = false,
            hasPrevious = false,
            showControls = true,
            onForward = onForward,
            onReverse = onReverse,
            onPlayPauseRestartClicked = onPlayPauseClicked,
            modifier = Modifier.align(Alignment.Center),
        )
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
            AnimatedVisibility(visible = visible, enter = fadeIn(tween(300)), exit = fadeOut(tween(800))) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LiveBadgeOrTime(isLiveTv, (duration - currentPosition).toLong().coerceAtLeast(0L))
                    Spacer(Modifier.weight(1f))
                    MuteButton(isMuted, 0.5f, onMuteClicked, Modifier.described(stringResource(if (isMuted) R.string.video_unmute else R.string.video_mute)))
                    if (!isLiveTv) {
                        VideoSettingsButton(Modifier.described(stringResource(R.string.video_settings)), 0.5f, onSettingsClicked)
                    }
                    if (!isPiP) {
                        FullscreenButton(Modifier.described(stringResource(R.string.video_fullscreen)), 0.5f, isFullscreen = false, onFullScreenClicked = onFullscreenClicked)
                    }
                }
            }
            if (!isLiveTv) {
                VideoScrubber(
                    position = currentPosition.toFloat(),
                    onPositionChanged = { onScrubberPositionChanged(it.toLong()) },
                    modifier = Modifier.height(24.dp).alpha(if (visible) 1f else progressAlpha.coerceAtLeast(0.25f)),
                    buttonSize = 0f,
                    isLive = false,
                    videoTimeRange = minPosition..duration,
                    isSliderEnabled = visible,
                    onScrubbingEnded = onScrubbingEnded,
                    sliderInteractionSource = interactionSource,
                    videoSliderColorScheme = VideoSliderDefaults.colors(
                        thumbColor = PlayerColors.Content,
                        activeTrackColor = PlayerColors.Content,
                        inactiveTrackColor = PlayerColors.Content.copy(alpha = 0.25f),
                    ),
                )
            }
        }
    }
}

/** The picture-in-picture window's controls: how far the video has played. */
@Composable
fun PipVideoControls(isPiP: Boolean, currentPosition: Long, modifier: Modifier = Modifier) {
    if (isPiP) LiveBadgeOrTime(false, currentPosition, modifier)
}

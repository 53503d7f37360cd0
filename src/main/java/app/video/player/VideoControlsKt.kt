/*
 * Renders the overlay controls for a video player, choosing one of five layouts (PIP, vertical,
 * in-feed, landscape, portrait) from the player state and the caller's flags. It reads positions,
 * durations and visibility from ActiveState and derives formatted time texts, fade alphas and a
 * live-TV subtitle. AnimatedContent then crossfades into the composable for the chosen layout.
 * Every layout except PIP gets the caller's callbacks, with the scrubbing callbacks wrapped so
 * that a local isScrubbing flag keeps the controls visible while the user drags.
 */
package app.video.player

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.LiveTVItem as LiveTvItem
import app.extension.formatDuration
import app.feed.items.TruthStatusState
import app.text.formatTime
import com.torletor.core.ui.timeline.intent.TruthIntent as UiEvent
import app.video.fullscreen.FullScreenVideoControls
import app.video.state.ActiveState
import com.torletor.app.features.video.player.PlayerLayoutState
import com.torletor.core.ui.video.VideoControlsState

@Composable
fun VideoControls(
    playerState: ActiveState,
    isMuted: Boolean,
    isLandscape: Boolean,
    showBack: Boolean,
    isPiP: Boolean,
    showFullscreenOption: Boolean = false,
    title: String?,
    onMuteClicked: () -> Unit,
    onExitClicked: () -> Unit,
    onScrubberPositionChanged: (Long) -> Unit,
    onScrubbingEnded: () -> Unit,
    onSettingsClicked: () -> Unit,
    onPiPClicked: () -> Unit,
    onForward: () -> Unit,
    onReverse: () -> Unit,
    onPlayPauseClicked: () -> Unit,
    onFullscreenClicked: () -> Unit,
    onSettingsChanged: (() -> Unit)?,
    isVertical: Boolean = false,
    statusState: TruthStatusState? = null,
    onUiEvent: (UiEvent) -> Unit = {},
) {
    val isInPipMode = playerState.isInPipMode
    val isPlayerUiVisible = playerState.isPlayerUiVisible
    val currentPosition = playerState.currentPosition
    val contentDuration = playerState.contentDuration
    val videoItem = playerState.videoItem
    // One interaction source is remembered outside AnimatedContent, so every layout branch
    // receives the same instance and it survives a layout switch.
    val interactionSource = remember { MutableInteractionSource() }
    // Goes true on each scrubber position change and false when scrubbing ends. Because it sits
    // outside AnimatedContent, its value also carries across layout changes.
    var isScrubbing by remember { mutableStateOf(false) }
    // The text is recomputed only when the duration changes, not on every recomposition.
    val durationText = remember(contentDuration) { formatDuration(contentDuration) }
    // The position text is re-formatted only when currentPosition changes.
    val positionText = remember(currentPosition) { formatDuration(currentPosition) }
    // Used only by the in-feed layout: a 0.6 dim while the UI is visible or playbackState equals
    // 4, otherwise no dim.
    val dimAlpha = if (isPlayerUiVisible || playerState.playbackState == 4) 0.6f else 0f
    // The progress bar is the inverse of the UI: fully transparent while the controls are shown,
    // and a faint 0.25 once they hide.
    val progressTargetAlpha = if (isPlayerUiVisible) 0f else 0.25f
    // Picks which control layout to show for the current player mode
    val layoutState: PlayerLayoutState = when {
        // The branches are checked in order, so PIP wins over vertical, and vertical wins over the
        // player-id test. For example, a player with id "fullscreen_player" that is not in PIP and
        // not vertical reaches the landscape check, so with isLandscape true it gets LANDSCAPE.
        isInPipMode -> PlayerLayoutState.PIP
        isVertical -> PlayerLayoutState.VERTICAL
        // Any player whose id is not "fullscreen_player" lands here. LANDSCAPE and PORTRAIT are
        // therefore reachable only for that id.
        playerState.playerId != "fullscreen_player" && !isInPipMode -> PlayerLayoutState.IN_FEED
        isLandscape -> PlayerLayoutState.LANDSCAPE
        else -> PlayerLayoutState.PORTRAIT
    }
    // The fade is asymmetric: it hides the bar in 300 ms when the UI appears, and fades it back to
    // 0.25 over 1200 ms when the UI hides.
    val progressAlpha by animateFloatAsState(
        targetValue = progressTargetAlpha,
        animationSpec = tween(durationMillis = if (isPlayerUiVisible) 300 else 1200, delayMillis = 0),
    )
    // The subtitle is non-empty only for LiveTvItem, in the form "start - end • channel". It is
    // recomputed only when videoItem changes.
    val subtitle = remember(videoItem) {
        if (videoItem is LiveTvItem) {
            val channelName = videoItem.displayName
            // Times from attachment.tv are preferred. The item's own startTime and endTime are
            // used only when that chain yields null.
            videoItem.attachment?.tv?.let { tv ->
                "${formatTime(tv.startTime)} - ${formatTime(tv.endTime)} \u2022 $channelName"
            } ?: "${formatTime(videoItem.startTime)} - ${formatTime(videoItem.endTime)} \u2022 $channelName"
        } else {
            ""
        }
    }
    val tv = videoItem?.media?.tv
    // The name falls back to an empty string when the item, its media or its tv is null.
    val tvName = remember(tv) { videoItem?.media?.tv?.name ?: "" }

    // A change of layoutState crossfades the old controls out and the new ones in at the same
    // time.
    AnimatedContent(
        targetState = layoutState,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
    ) { state ->
        when (state) {
            PlayerLayoutState.PIP -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // PIP shows only a minimal control pinned to the bottom-start corner with 8 dp
                    // padding. None of the caller's callbacks are passed on.
                    PipVideoControls(
                        isPiP,
                        playerState.currentPosition,
                        Modifier.align(Alignment.BottomStart).padding(8.dp),
                    )
                }
            }
            PlayerLayoutState.LANDSCAPE, PlayerLayoutState.PORTRAIT -> {
                val controlsState = playerState.controlsState
                // Unlike the vertical and in-feed branches, this also keeps the controls shown
                // whenever playback is not playing. It is keyed on the same four inputs it reads.
                val showControls = remember(playerState.isPlayerUiVisible, isScrubbing, controlsState, playerState.isPlaying) {
                    playerState.isPlayerUiVisible || isScrubbing ||
                        controlsState == VideoControlsState.BUFFERING || !playerState.isPlaying
                }
                // Arguments are positional, so their order must match FullScreenVideoControls'
                // parameter list exactly. The duration is passed as a Float, and the ended flag is
                // playbackState equal to 4.
                FullScreenVideoControls(
                    playerState.contentDuration.toFloat(),
                    0f,
                    playerState.currentPosition,
                    showControls,
                    durationText,
                    positionText,
                    false,
                    tvName,
                    title,
                    subtitle,
                    playerState.playbackState == 4,
                    isMuted,
                    showFullscreenOption,
                    showBack,
                    progressAlpha,
                    playerState.controlsState,
                    interactionSource,
                    { position: Long ->
                        isScrubbing = true
                        // isScrubbing is set before forwarding, so showControls stays true for the
                        // whole drag.
                        onScrubberPositionChanged(position)
                    },
                    onSettingsClicked,
                    onExitClicked,
                    onMuteClicked,
                    {
                        // isScrubbing is cleared first, so the controls may hide again afterwards
                        // under their normal visibility rules.
                        isScrubbing = false
                        onScrubbingEnded()
                    },
                    onPiPClicked,
                    onForward,
                    onReverse,
                    onPlayPauseClicked,
                    onSettingsChanged,
                    isPiP,
                    playerState.videoItem is LiveTvItem,
                )
            }
            PlayerLayoutState.VERTICAL -> {
                // Visibility here ignores isPlaying: the controls stay up only while the UI is
                // visible, the user is scrubbing or the state is BUFFERING. This layout alone also
                // receives statusState and onUiEvent.
                VerticalVideoControls(
                    playerState.contentDuration.toFloat(),
                    0f,
                    playerState.currentPosition,
                    playerState.isPlayerUiVisible || isScrubbing ||
                        playerState.controlsState == VideoControlsState.BUFFERING,
                    durationText,
                    positionText,
                    playerState.playbackState == 4,
                    isMuted,
                    showBack,
                    progressAlpha,
                    playerState.controlsState,
                    interactionSource,
                    { position: Long ->
                        isScrubbing = true
                        onScrubberPositionChanged(position)
                    },
                    onSettingsClicked,
                    onMuteClicked,
                    {
                        isScrubbing = false
                        onScrubbingEnded()
                    },
                    onPiPClicked,
                    onForward,
                    onReverse,
                    onPlayPauseClicked,
                    isPiP,
                    playerState.videoItem is LiveTvItem,
                    statusState,
                    onUiEvent,
                )
            }
            PlayerLayoutState.IN_FEED -> {
                // Only the in-feed layout receives dimAlpha and onFullscreenClicked. Named
                // arguments after the first three protect the remaining values from being
                // reordered.
                InFeedVideoControls(
                    playerState.currentPosition,
                    0f,
                    playerState.isPlayerUiVisible || isScrubbing ||
                        playerState.controlsState == VideoControlsState.BUFFERING,
                    duration = playerState.contentDuration.toFloat(),
                    isEnded = playerState.playbackState == 4,
                    isMuted = isMuted,
                    progressAlpha = progressAlpha,
                    controlsState = playerState.controlsState,
                    dimAlpha = dimAlpha,
                    interactionSource = interactionSource,
                    onScrubberPositionChanged = { position: Long ->
                        isScrubbing = true
                        onScrubberPositionChanged(position)
                    },
                    onSettingsClicked = onSettingsClicked,
                    onMuteClicked = onMuteClicked,
                    onScrubbingEnded = {
                        isScrubbing = false
                        onScrubbingEnded()
                    },
                    onForward = onForward,
                    onReverse = onReverse,
                    onPlayPauseClicked = onPlayPauseClicked,
                    onFullscreenClicked = onFullscreenClicked,
                    isPiP = isPiP,
                    isLiveTv = playerState.videoItem is LiveTvItem,
                )
            }
        }
    }
}

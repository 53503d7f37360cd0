/*
 * Draws the control overlay for a vertical video as a full-size box. It holds a PiP button in a
 * top row below the status bar, center playback controls, and a bottom stack. The muted flag
 * drives most of the layout. While muted, the whole overlay gets a translucent scrim and the
 * bottom stack of mute and settings buttons, scrubber and time labels fades in. While unmuted,
 * that stack fades out and the bottom area gets a gradient instead. The composable holds no state:
 * all values come in as parameters and user actions go out through the callbacks.
 */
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torletor.core.ui.timeline.intent.TruthIntent as UiEvent
import androidx.compose.ui.text.font.FontWeight
import app.video.player.VideoControlWidgets.liveBadgeOrTime
import app.video.player.VideoControlWidgets.muteButton
import app.video.player.VideoControlWidgets.pipButton
import app.video.player.VideoControlWidgets.videoCenterControls
import app.video.player.VideoControlWidgets.videoSettingsButton
import app.messaging.VerticalStatusOverlay
import app.theme2.GrayPalette
import app.feed.items.TruthStatusState
import com.torletor.core.ui.video.VideoControlsState

/**
 * Scrubber positions arrive as Float and are passed to onScrubberPositionChanged after toLong,
 * which truncates toward zero, so 12.9f is reported as 12.
 */
@Composable
fun VerticalVideoControls(
    currentPosition: Float,
    minPosition: Float,
    duration: Long,
    isMuted: Boolean = true,
    durationDisplayText: String,
    currentTimeDisplayText: String,
    isLive: Boolean,
    isPlaying: Boolean,
    showControls: Boolean,
    controlsAlpha: Float,
    videoControlsState: VideoControlsState,
    scrubberInteractionSource: MutableInteractionSource,
    onScrubberPositionChanged: (Long) -> Unit,
    onSettingsClicked: () -> Unit,
    onMuteClicked: () -> Unit,
    onScrubbingEnded: () -> Unit,
    onPiPClicked: () -> Unit,
    onForward: () -> Unit,
    onReverse: () -> Unit,
    onPlayPauseRestartClicked: () -> Unit,
    isFullscreen: Boolean,
    showStatusOverlay: Boolean,
    statusState: TruthStatusState? = null,
    onStatusIntent: (UiEvent) -> Unit = {},
) {
    // The status bar's top inset is read on each composition, so the PiP row sits below the system
    // icons instead of under them.
    val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // One 16dp value serves as side and bottom padding for both rows and as the vertical spacing
    // between bottom-stack items, so changing it shifts all of them together.
    val headerHPad = 16.dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (isMuted) {
                    // While muted, a 60% scrim dims the entire video behind every control; the
                    // unmuted branch adds no background at this level.
                    Modifier.background(GrayPalette.scrim.copy(alpha = 0.6f))
                } else {
                    Modifier
                }
            )
    ) {
        // Top row: PiP button pushed to the end, below the status bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = headerHPad, top = statusBarTop, end = headerHPad)
        ) {
            // The weighted spacer takes all free width and pushes the PiP button to the end; when
            // showControls is false the row is empty but still occupies its top padding.
            Spacer(Modifier.weight(1f))
            if (showControls) {
                pipButton(controlsAlpha = controlsAlpha, onPiPClicked = onPiPClicked)
            }
        }

        // The arguments are positional, so their order must match the parameter order of
        // videoCenterControls; the Center alignment is available only through the enclosing Box
        // scope.
        videoCenterControls(
            isMuted,
            videoControlsState,
            isLive,
            false,
            isFullscreen,
            onForward,
            onReverse,
            onPlayPauseRestartClicked,
            Modifier.align(Alignment.Center)
        )

        // The test tag lets UI tests locate this bottom area whichever background branch applies.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .then(
                    if (isMuted) {
                        // No gradient while muted, since the outer box already covers the screen
                        // with the scrim.
                        Modifier
                    } else {
                        // Fades the bottom chrome in over the video
                        Modifier.background(
                            Brush.verticalGradient(
                                0f to Color.Transparent,
                                0.81349f to GrayPalette.scrim,
                                1f to GrayPalette.scrim,
                            )
                        )
                    }
                )
                .testTag("vertical_controls_bottom_chrome")
        ) {
            // The 24dp top padding leaves room above the bottom controls, and children sit 16dp
            // apart, including the status overlay below the animated stack.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = headerHPad, top = 24.dp, end = headerHPad, bottom = headerHPad),
                verticalArrangement = Arrangement.spacedBy(headerHPad),
            ) {
                // Fade-in takes 200ms and fade-out 150ms; once the exit finishes the content
                // leaves the layout, so the status overlay moves up into its place when the video
                // is unmuted.
                AnimatedVisibility(
                    visible = isMuted,
                    enter = fadeIn(tween(200)),
                    exit = fadeOut(tween(150)),
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // In fullscreen a live badge or time label comes before the mute
                            // button, called with a fixed true and the raw duration rather than
                            // the isLive parameter.
                            if (isFullscreen) {
                                liveBadgeOrTime(true, duration)
                                Spacer(Modifier.width(8.dp))
                            }
                            muteButton(isPlaying, controlsAlpha, onMuteClicked)
                            // The settings button is dropped whenever the status overlay is shown,
                            // and SpaceBetween then spreads only the remaining items across the
                            // row.
                            if (!showStatusOverlay) {
                                videoSettingsButton(Modifier, controlsAlpha, onSettingsClicked)
                            }
                        }

                        // The scrubber stays hidden in fullscreen unless the video is buffering
                        if (videoControlsState == VideoControlsState.BUFFERING || !isFullscreen) {
                            // Example of the range end when not fullscreen: minPosition 5 with
                            // currentPosition 3 gives 5..5, and currentPosition 40 gives 5..40; in
                            // fullscreen the end is fixed at 100. The loading flag is set only
                            // when buffering and showStatusOverlay are both true.
                            VideoScrubber(
                                duration.toFloat(),
                                { onScrubberPositionChanged(it.toLong()) },
                                Modifier.height(32.dp),
                                0f,
                                !isFullscreen,
                                isLoading = videoControlsState == VideoControlsState.BUFFERING && showStatusOverlay,
                                valueRange = minPosition..(
                                    if (isFullscreen) 100f
                                    else if (currentPosition < minPosition) minPosition
                                    else currentPosition
                                ),
                                onValueChangeFinished = onScrubbingEnded,
                                interactionSource = scrubberInteractionSource,
                                colors = VideoScrubberDefaults.colors(
                                    Color.Transparent,
                                    activeTrackColor = GrayPalette.onScrim,
                                    inactiveTrackColor = GrayPalette.onScrim.copy(alpha = 0.25f),
                                    activeTickColor = GrayPalette.onScrim,
                                    bufferedTrackColor = GrayPalette.onScrim.copy(alpha = 0.75f),
                                ),
                            )
                        }

                        // The current time is pinned to the start and the duration to the end by
                        // the weighted spacer between them. Both are limited to one line, and the
                        // duration is drawn at 70% opacity.
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = currentTimeDisplayText,
                                modifier = Modifier.padding(end = 3.dp),
                                color = GrayPalette.onScrim,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 0.sp,
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                            )
                            Spacer(Modifier.weight(1f))
                            Text(
                                text = durationDisplayText,
                                color = GrayPalette.onScrim.copy(alpha = 0.7f),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                            )
                        }
                    }
                }

                // The status overlay sits outside AnimatedVisibility, so it appears whenever a
                // status is supplied, whether muted or not and regardless of showStatusOverlay.
                if (statusState != null) {
                    VerticalStatusOverlay(
                        status = statusState,
                        onTruthIntent = onStatusIntent,
                    )
                }
            }
        }
    }
}

/*
 * Draws the overlay controls for full-screen video playback in Compose: a top row with exit and
 * optional picture-in-picture buttons, center play/pause and skip controls, and a bottom bar with
 * titles, mute and settings buttons, a seek bar, and either a time readout or a live label.
 * FullScreenVideoControls holds no playback state of its own. It takes every value and callback
 * from its caller and routes them into three private zone composables, which draw shared widgets
 * from VideoControlWidgets and VideoScrubber. Each zone's visibility is recomputed from the passed
 * flags on every recomposition, and AnimatedVisibility animates the changes.
 */
package app.video.fullscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.videoGrey
import app.video.player.VideoControlWidgets
import app.video.player.VideoScrubber
import app.video.player.VideoSliderDefaults
import com.torletor.app.R
import com.torletor.core.ui.video.VideoControlsState

/**
 * Video Controls — split into three zones:
 *
 *  1. PLAYBACK BUTTONS (exit, PiP) : playbackButtonsContent()
 *  2. CENTER CONTROLS              : videoCenterControls()
 *  3. CONTROLS OVERLAY (bottom bar): controlsOverlayContent()
 */
@Composable
fun FullScreenVideoControls(
    sliderValue: Float,
    sliderPosition: Float,
    durationMillis: Long,
    canSeek: Boolean = true,
    durationDisplayText: String,
    currentTimeDisplayText: String,
    settingsNotAvailable: Boolean,
    titleText: String,
    actorUserName: String?,
    subtitleText: String,
    isOrientationLandscape: Boolean,
    isMuteIcon: Boolean,
    mediaKitStartStop: Boolean,
    isPiPMode: Boolean,
    buttonSize: Float,
    videoControlsState: VideoControlsState,
    scrubberInteractionSource: MutableInteractionSource,
    onScrubberPositionChanged: (Long) -> Unit,
    onSettingsClicked: () -> Unit,
    onExitClicked: () -> Unit,
    onMuteClicked: () -> Unit,
    onScrubbingEnded: () -> Unit,
    onPiPClicked: () -> Unit,
    onForward: () -> Unit,
    onReverse: () -> Unit,
    onPlayPauseRestartClicked: () -> Unit,
    onUserNameClicked: (() -> Unit)?,
    isSeekDisabled: Boolean,
    isCompactLayout: Boolean
) {
    // The Box fills the screen, and each zone is positioned with its own align modifier. Where
    // zones overlap, children declared later draw above earlier ones.
    Box(modifier = Modifier.fillMaxSize()) {

        // ── 1. Playback buttons — top ────────────────────────────────────
        // Also kept visible in landscape, below 1000 ms and whenever the video is not playing.
        val showPlaybackButtons = canSeek || isOrientationLandscape || durationMillis < 1000L ||
            videoControlsState != VideoControlsState.PLAYING
        // The buttons fade in over 300 ms but fade out over 1200 ms, so they linger briefly after
        // showPlaybackButtons turns false.
        AnimatedVisibility(
            visible = showPlaybackButtons,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(1200)),
            content = {
                playbackButtonsContent(
                    buttonSize = buttonSize,
                    onExitClicked = onExitClicked,
                    isPiPMode = isPiPMode,
                    onPiPMode = onPiPClicked
                )
            }
        )

        // ── 2. Center play/pause controls ─────────────────────────────────
        if (!mediaKitStartStop) {
            // When mediaKitStartStop is true, the center controls are removed from composition
            // entirely rather than faded, so they appear and vanish with no animation. They sit at
            // the Box's CenterEnd, not its exact center.
            VideoControlWidgets.videoCenterControls(
                isLive = canSeek,
                state = videoControlsState,
                isCompactLayout = isOrientationLandscape,
                isCenterShown = false,
                isSeekEnabled = isSeekDisabled,
                onForwardButton = onForward,
                onReverseButton = onReverse,
                onStartStopClicked = onPlayPauseRestartClicked,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }

        // ── 3. Bottom bar ─────────────────────────────────────────────────
        AnimatedVisibility(
            visible = canSeek,
            modifier = Modifier.align(Alignment.BottomStart),
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(1200)),
            content = {
                controlsOverlayContent(
                    state = videoControlsState,
                    canSeek = isSeekDisabled,
                    durationMillis = durationMillis,
                    sliderPosition = sliderPosition,
                    sliderValue = sliderValue,
                    mediaKitStartStop = isCompactLayout,
                    onScrubberPositionChanged = onScrubberPositionChanged,
                    onScrubbingEnded = onScrubbingEnded,
                    sliderInteractionSource = scrubberInteractionSource,
                    videoSubtitleUserName = actorUserName,
                    onUserNameClicked = onUserNameClicked,
                    videoSubtitle = subtitleText,
                    videoTitle = titleText,
                    settingsNotAvailable = settingsNotAvailable,
                    isPiPMode = isMuteIcon,
                    buttonSize = buttonSize,
                    onMuteClicked = onMuteClicked,
                    onSettingsClicked = onSettingsClicked,
                    currentTimeDisplay = currentTimeDisplayText,
                    durationDisplay = durationDisplayText
                )
            }
        )
    } // end Box
}

/**
 * Zone 1 — Playback buttons (Exit, PiP).
 */
@Composable
private fun playbackButtonsContent(
    buttonSize: Float,
    onExitClicked: () -> Unit,
    isPiPMode: Boolean,
    onPiPMode: () -> Unit,
) {
    // The empty clickable with null indication makes the whole top row consume taps without a
    // ripple, so touches between the buttons are not delivered to composables behind the row. The
    // interaction source is remembered so the same instance survives recomposition.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
            // Empty click handler without indication
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) {}
    ) {
        // The exit button is always drawn first, at the row's start edge.
        VideoControlWidgets.exitButton(
            modifier = Modifier,
            buttonSize = buttonSize,
            onClick = onExitClicked
        )

        // The weighted spacer with fill = true takes all the leftover width, which pushes the PiP
        // button against the end padding.
        Spacer(modifier = Modifier.weight(1f, true))
        // With isPiPMode false, no PiP button is composed at all. The row then holds only the exit
        // button and the spacer.
        if (isPiPMode) {
            VideoControlWidgets.pipButtonEntry(
                buttonSize = buttonSize,
                onClick = { onPiPMode() }
            )
        }
    }
}

/**
 * Zone 3 — Bottom bar (live badge, subtitle, user name or title, mute and settings buttons,
 * seek bar and time display).
 */
@Composable
private fun controlsOverlayContent(
    state: VideoControlsState,
    canSeek: Boolean,
    durationMillis: Long,
    sliderPosition: Float,
    sliderValue: Float,
    mediaKitStartStop: Boolean,
    onScrubberPositionChanged: (Long) -> Unit,
    onScrubbingEnded: () -> Unit,
    sliderInteractionSource: MutableInteractionSource,
    videoSubtitleUserName: String?,
    onUserNameClicked: (() -> Unit)?,
    videoSubtitle: String,
    videoTitle: String,
    settingsNotAvailable: Boolean,
    isPiPMode: Boolean,
    buttonSize: Float,
    onMuteClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    currentTimeDisplay: String,
    durationDisplay: String,
) {
    // The bottom bar stacks, from top to bottom: the title rows, the optional seek bar, and then
    // either the time readout or the live label. It has 16 dp padding on the start, end and bottom
    // edges.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // SpaceBetween applies to this row's children, but the row holds a single Column, so
        // horizontal placement inside comes from the inner rows' own spacers.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                // The first line holds the subtitle, preceded by a live badge and an 8 dp gap when
                // canSeek is true.
                Row {
                    if (canSeek) {
                        // isLive is always passed as true here, so the badge is drawn as a live
                        // badge whenever this branch runs.
                        VideoControlWidgets.liveBadgeOrTime(
                            isLive = true,
                            durationMillis = durationMillis,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // The subtitle is centered vertically against the badge and drawn at 75% of
                    // the grey's alpha, which makes it dimmer than the title below.
                    Text(
                        text = videoSubtitle,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = videoGrey.copy(alpha = 0.75f),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                // The row is clickable only when a user name is present. If onUserNameClicked is
                // null, a click is accepted but the safe call does nothing.
                Row(
                    modifier = Modifier.clickable(enabled = videoSubtitleUserName != null) {
                        onUserNameClicked?.invoke()
                    },
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The person icon and its 8 dp gap are drawn only next to a user name, never
                    // next to the fallback title.
                    if (videoSubtitleUserName != null) {
                        // The empty content description is passed as given, so accessibility
                        // services get no label for the icon.
                        Icon(
                            Icons.Filled.Person,
                            "",
                            modifier = Modifier
                                .size(20.dp)
                                .align(
                                    Alignment.CenterVertically
                                ),
                            tint = videoGrey,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // The text shows the user name when one is given and falls back to the video
                    // title otherwise.
                    Text(
                        text = videoSubtitleUserName ?: videoTitle,
                        modifier = Modifier
                            .align(
                                Alignment.CenterVertically
                            )
                            .then(
                                if (!settingsNotAvailable) {
                                    // An iteration count of Int.MAX_VALUE keeps the marquee
                                    // scrolling for as long as the text is on screen. It is
                                    // applied only when settingsNotAvailable is false; otherwise
                                    // the text stays static.
                                    Modifier.basicMarquee(iterations = Int.MAX_VALUE)
                                } else {
                                    Modifier
                                }
                            ),
                        color = videoGrey,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // This weighted spacer pushes the mute and settings buttons to the end of the
                    // name row.
                    Spacer(modifier = Modifier.weight(1f, true))

                    // The mute button's icon state comes from the isPiPMode parameter of this
                    // function.
                    VideoControlWidgets.muteButton(
                        isMuted = isPiPMode,
                        buttonSize = buttonSize,
                        onClick = onMuteClicked,
                    )

                    // The settings button is omitted whenever mediaKitStartStop is true, leaving
                    // mute as the last button in the row.
                    if (!mediaKitStartStop) {
                        VideoControlWidgets.videoSettingsButton(
                            modifier = Modifier,
                            buttonSize = buttonSize,
                            onClick = onSettingsClicked,
                        )
                    }
                }
            }
        }

        // Seek bar
        if (state == VideoControlsState.BUFFERING || !canSeek) {
            // The seek bar is drawn while buffering, or whenever canSeek is false. In every other
            // case it is absent, with no animation.
            videoSeekBar(
                sliderValue = sliderValue,
                sliderPosition = sliderPosition,
                durationMillis = durationMillis,
                state = state,
                canSeek = canSeek,
                modifier = Modifier.height(32.dp),
                onScrubberPositionChanged = onScrubberPositionChanged,
                onScrubbingEnded = onScrubbingEnded,
                sliderInteractionSource = sliderInteractionSource,
                mediaKitStartStop = mediaKitStartStop,
            )
        }

        // The time readout and the live label below use opposite canSeek conditions, so at most
        // one of them is visible once their animations finish. The current time is passed into the
        // left-hand slot and the duration into the right-hand slot.
        AnimatedVisibility(
            visible = !canSeek,
            content = {
                videoTitleContent(videoTitle = currentTimeDisplay, videoSubtitle = durationDisplay)
            }
        )
        // The live label slides in upward from the bottom over 400 ms and collapses back toward
        // the bottom when canSeek turns false.
        AnimatedVisibility(
            visible = canSeek,
            enter =
                expandVertically(
                    animationSpec = tween(400),
                    expandFrom = Alignment.Bottom
                ),
            exit =
                shrinkVertically(
                    animationSpec = tween(400),
                    shrinkTowards = Alignment.Bottom
                ),
            content = {
                videoLiveContent()
            }
        )
    }
}

/**
 * Builds the scrubber by deriving its time range and enabled flag from the inputs. The value the
 * scrubber reports through onPositionChanged is truncated to a Long before it is passed on, so
 * 1234.9 becomes 1234.
 */
@Composable
private fun videoSeekBar(
    sliderValue: Float,
    sliderPosition: Float,
    durationMillis: Long,
    state: VideoControlsState,
    canSeek: Boolean,
    modifier: Modifier = Modifier,
    onScrubberPositionChanged: (Long) -> Unit,
    onScrubbingEnded: () -> Unit,
    sliderInteractionSource: MutableInteractionSource,
    mediaKitStartStop: Boolean,
) {
    // The range end is fixed at 100f when canSeek is true. Otherwise it is the larger of the two
    // inputs, so the range never ends before it starts. For example, sliderPosition 10 and
    // sliderValue 60 give 10..60, while 40 and 25 give 40..40.
    val finalSliderValue = when {
        canSeek -> 100f
        sliderPosition < sliderValue -> sliderValue
        else -> sliderPosition
    }

    // These colors override only the listed slots, with a red thumb and white tracks at different
    // alphas. All other slots fall back to VideoSliderDefaults.
    val sliderColors = VideoSliderDefaults.colors(
        thumbColor = Color.Red,
        inactiveTrackColor = Color.White,
        inactiveOuterTrackColor = Color.White.copy(alpha = 0.25f),
        disabledTrackColor = Color.White,
        bufferingMediumTrackColor = Color.White.copy(alpha = 0.75f),
    )

    // The slider accepts input only while the state is BUFFERING and mediaKitStartStop is true. In
    // every other state it is drawn disabled.
    val isSliderEnabled = state == VideoControlsState.BUFFERING && mediaKitStartStop

    // Video seek bar
    VideoScrubber(
        position = durationMillis.toFloat(),
        onPositionChanged = { onScrubberPositionChanged(it.toLong()) },
        modifier = modifier,
        buttonSize = 0f,
        isLive = !canSeek,
        videoTimeRange = sliderPosition..finalSliderValue,
        isSliderEnabled = isSliderEnabled,
        onScrubbingEnded = onScrubbingEnded,
        sliderInteractionSource = sliderInteractionSource,
        videoSliderColorScheme = sliderColors
    )
}

/**
 * Lays out two single-line labels, one at each edge of a full-width row.
 */
@Composable
private fun videoTitleContent(
    videoTitle: String,
    videoSubtitle: String
) {
    Row {
        // maxLines = 1 keeps the row a single line tall. TextAlign.End matters only when the text
        // is given more width than it needs.
        Text(
            text = videoTitle,
            modifier = Modifier.padding(end = 3.dp),
            color = videoGrey,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.0.sp,
            textAlign = TextAlign.End,
            maxLines = 1,
        )
        // The weighted spacer takes the remaining width, so the second label ends flush with the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f, true))
        // The second label is drawn in white at 70% alpha, against the grey of the first.
        Text(
            text = videoSubtitle,
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}

/**
 * Draws the localized live string as red bold text inside a rounded, semi-transparent black box
 * with a thin red border.
 */
@Composable
private fun videoLiveContent() {
    // The background and border are applied before the padding, so both enclose the 8 dp by 4 dp
    // padded area rather than just the text glyphs.
    Text(
        text = stringResource(R.string.live),
        color = Color.Red,
        fontSize = 12.sp,
        modifier = Modifier
            .background(
                color = Color.Black.copy(alpha = 0.5f),
                shape = RoundedCornerShape(4.dp)
            )
            .border(
                width = 0.5.dp,
                color = Color.Red,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        fontWeight = FontWeight.Bold
    )
}

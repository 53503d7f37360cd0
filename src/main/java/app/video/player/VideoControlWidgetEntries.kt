package app.video.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.torletor.app.R
import com.torletor.core.ui.video.VideoControlsState

/**
 * The widget entries the fullscreen player's controls (FullScreenVideoControls) call, each the
 * top-level widget of VideoControlWidgets.kt; a float they pass is the buttons' scrim alpha.
 */
object VideoControlWidgets {

    @Composable
    fun exitButton(modifier: Modifier = Modifier, buttonSize: Float, onClick: () -> Unit) =
        app.video.player.exitButton(modifier, buttonSize, onClick)

    @Composable
    fun pipButtonEntry(buttonSize: Float, onClick: () -> Unit) =
        PiPButton(Modifier.described(stringResource(R.string.video_picture_in_picture)), buttonSize, onClick)

    @Composable
    fun pipButton(controlsAlpha: Float, onPiPClicked: () -> Unit) = pipButtonEntry(controlsAlpha, onPiPClicked)

    @Composable
    fun muteButton(isMuted: Boolean, buttonSize: Float, onClick: () -> Unit) =
        MuteButton(isMuted, buttonSize, onClick, Modifier.described(stringResource(if (isMuted) R.string.video_unmute else R.string.video_mute)))

    @Composable
    fun videoSettingsButton(modifier: Modifier = Modifier, buttonSize: Float, onClick: () -> Unit) =
        VideoSettingsButton(modifier.described(stringResource(R.string.video_settings)), buttonSize, onClick)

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
    ) = VideoCenterControls(isLive, state, isCompactLayout, isCenterShown, isSeekEnabled, onForwardButton, onReverseButton, onStartStopClicked, modifier)

    @Composable
    fun liveBadgeOrTime(isLive: Boolean, durationMillis: Long) = LiveBadgeOrTime(isLive, durationMillis)
}

/** The exit button of the player's full-screen views (the fullscreen controls, the error view). */
@Composable
fun exitButton(modifier: Modifier = Modifier, alpha: Float, onClick: () -> Unit) =
    ExitButton(modifier.described(stringResource(R.string.video_exit_fullscreen)), alpha, onClick)

/** Names a control that shows only an icon by what a tap does. */
internal fun Modifier.described(label: String): Modifier = semantics { contentDescription = label }

/** The live badge at the end of a channel guide row ([timeDiff]: the time shown when not live). */
@Composable
fun liveBadgeOrTime(isLive: Boolean, timeDiff: Long, modifier: Modifier = Modifier) = LiveBadgeOrTime(isLive, timeDiff, modifier)

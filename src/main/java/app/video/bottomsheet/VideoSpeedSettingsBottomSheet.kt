package app.video.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torletor.core.data.models.VideoSpeed
import app.ui.sheet.BottomSheetItemLayout
import app.ui.components.selectableItem as BottomSheetItem

/**
 * Bottom sheet that presents the available video-speed options.
 *
 * UI shape:
 * - each row shows the label from [displayString], like `0.5x`, `Normal`, or `2x`
 * - the row matching the current speed is shown as selected
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoSpeedSettingsBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    availableSpeeds: List<VideoSpeed>,
    currentVideoSpeed: VideoSpeed,
    onVideoSpeedClick: (VideoSpeed) -> Unit,
    onDismiss: () -> Unit,
) {
    // Back press dismisses the sheet while it is shown.
    BackHandler(
        enabled = sheetState.isVisible || sheetState.currentValue != ModalBottomSheetValue.Hidden,
        onBack = onDismiss,
    )
    BottomSheetItemLayout(
        modifier = modifier,
        title = { VideoSpeedSettingsTitle() },
        onDismiss = onDismiss,
    ) {
        // Rows keep the order of availableSpeeds. Every row equal to currentVideoSpeed is marked
        // selected, and none is if that speed is absent from the list.
        availableSpeeds.forEach { speed ->
            BottomSheetItem(
                text = speed.displayString(),
                onClick = { onVideoSpeedClick(speed) },
                isSelected = speed == currentVideoSpeed,
            )
        }
    }
}

/**
 * The when has no else branch, so a new VideoSpeed constant will not compile until it gets a label
 * here. NORMAL shows a word rather than a multiplier.
 */
fun VideoSpeed.displayString(): String = when (this) {
    VideoSpeed.HALF -> "0.5x"
    VideoSpeed.THREE_QUARTERS -> "0.75x"
    VideoSpeed.NINE_TENTHS -> "0.9x"
    VideoSpeed.NORMAL -> "Normal"
    VideoSpeed.ONE_AND_ONE_TENTH -> "1.1x"
    VideoSpeed.ONE_AND_TWO_QUARTERS -> "1.25x"
    VideoSpeed.ONE_AND_A_HALF -> "1.5x"
    VideoSpeed.TWICE -> "2x"
}

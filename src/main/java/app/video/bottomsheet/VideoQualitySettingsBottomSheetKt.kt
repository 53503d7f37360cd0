/*
 * Renders a bottom sheet that lists the given video qualities as selectable rows. It marks the row
 * equal to the current quality and reports a tapped quality through the callback. Entries equal to
 * UNKNOWN are skipped.
 */
package app.video.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.selectableItem
import app.ui.sheet.BottomSheetItemLayout
import com.torletor.core.data.models.VideoQuality

@Composable
internal fun VideoQualitySettingsBottomSheet(
    modifier: Modifier = Modifier,
    availableQualities: List<VideoQuality>,
    currentQuality: VideoQuality,
    onVideoQualityClick: (VideoQuality) -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheetItemLayout(
        modifier = modifier,
        title = { VideoQualitySettingsTitle() },
        onDismiss = onDismiss,
    ) {
        availableQualities.forEach { quality ->
            if (quality != VideoQuality.UNKNOWN) {
                // The click lambda is remembered per callback and quality, so each row keeps the
                // same lambda across recompositions until either one changes.
                selectableItem(
                    text = stringResource(quality.stringId),
                    onClick = remember(onVideoQualityClick, quality) { { onVideoQualityClick(quality) } },
                    isSelected = currentQuality == quality,
                )
            }
        }
    }
}

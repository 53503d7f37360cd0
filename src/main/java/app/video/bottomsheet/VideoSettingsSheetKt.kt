/*
 * Draws the top-level video settings sheet: a themed container with a drag handle, then a titled
 * list of rows. The speed and quality rows are optional, and the sound row is always present. The
 * caller decides which optional rows show through the two flags.
 */
package app.video.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.prediction.isCollapsed
import app.theme2.GrayPalette
import app.theme2.themedColor
import app.ui.components.selectableItem
import app.ui.handles.dragHandle
import app.ui.layout.sheet
import androidx.compose.material.ModalBottomSheetState
import app.ui.resources.StringResources
import app.ui.sheet.BottomSheetItemLayout

@Composable
fun VideoSettingsBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    showQualities: Boolean,
    showSpeeds: Boolean,
    onVideoSpeedClick: () -> Unit,
    onVideoQualityClick: () -> Unit,
    onToggleSoundClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    sheet(
        containerColor = themedColor(GrayPalette.white, GrayPalette.gray50),
    ) {
        // The handle is shown while the sheet state is collapsed or visible, and tapping it calls
        // onDismiss.
        dragHandle(
            visible = sheetState.isCollapsed || sheetState.isVisible,
            onClick = onDismiss,
            0,
        )
        BottomSheetItemLayout(
            modifier = modifier,
            title = { VideoSettingsTitle() },
            onDismiss = onDismiss,
        ) {
            // Row order is fixed as speed, then quality, then sound, and none of these rows is
            // marked as selected.
            if (showSpeeds) {
                selectableItem(
                    text = stringResource(StringResources.videoSpeed),
                    onClick = onVideoSpeedClick,
                )
            }
            if (showQualities) {
                selectableItem(
                    text = stringResource(StringResources.videoQuality),
                    onClick = onVideoQualityClick,
                )
            }
            selectableItem(
                text = stringResource(StringResources.toggleSound),
                onClick = onToggleSoundClick,
            )
        }
    }
}

/*
 * Provides composable content for the playback speed bottom sheet: a row label with a title and
 * subtitle, and private sheet content offering every VideoSpeed value with NORMAL selected. That
 * content uses a hidden, remembered sheet state and no-op select and back handlers. previewContent
 * shows the sheet content inside PreviewSurface.
 */
package app.video.bottomsheet

import app.common.base.StringResources
import app.compose.lazy.ColumnScope
import com.torletor.core.data.models.VideoSpeed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterialApi::class)
object VideoSpeedSettingsComposables {

    val itemContent: @Composable ColumnScope.() -> Unit = {
        BottomSheetItemLabel(
            title = stringResource(StringResources.videoSpeedTitle),
            subtitle = stringResource(StringResources.videoSpeedSubtitle),
        )
    }

    private val sheetContent: @Composable (() -> Unit) = {
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val speeds = VideoSpeed.values().toList()
        VideoSpeedSettingsBottomSheet(
            sheetState = sheetState,
            speeds = speeds,
            selected = VideoSpeed.NORMAL,
            onSelect = {},
            onBack = {},
        )
    }

    private val previewContent: @Composable (() -> Unit) = {
        PreviewSurface(
            content = sheetContent,
        )
    }

}

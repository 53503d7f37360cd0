/*
 * Provides composable content for the video quality bottom sheet: a labelled row to place in a
 * column, and private sheet content listing every VideoQuality entry. In that content 1080p is
 * selected and the select and back handlers do nothing, and previewContent wraps it in
 * PreviewSurface.
 */
package app.video.bottomsheet

import app.common.base.StringResources
import app.compose.lazy.ColumnScope
import com.torletor.core.data.models.VideoQuality
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object VideoQualitySettingsComposables {

    val itemContent: @Composable ColumnScope.() -> Unit = {
        BottomSheetItemLabel(
            title = stringResource(StringResources.videoQualityTitle),
            subtitle = stringResource(StringResources.videoQualitySubtitle),
        )
    }

    /**
     * Because onSelect is a no-op, the selected quality never changes away from 1080p here.
     */
    private val sheetContent: @Composable () -> Unit = {
        VideoQualitySettingsBottomSheet(
            qualities = VideoQuality.entries,
            quality = VideoQuality._1080p,
            onSelect = {},
            onBack = {},
        )
    }

    private val previewContent: @Composable () -> Unit = {
        PreviewSurface(
            content = sheetContent,
        )
    }

}

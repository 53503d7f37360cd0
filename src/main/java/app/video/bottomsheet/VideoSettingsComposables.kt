/*
 * Provides composable content for the general video settings sheet: a row label with only a title,
 * and private sheet content that turns on both the quality and speed options. Every callback in
 * that content does nothing. The object needs an opt-in because rememberModalBottomSheetState is
 * an experimental Material API.
 */
package app.video.bottomsheet

import app.common.base.StringResources
import app.compose.lazy.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterialApi::class)
object VideoSettingsComposables {

    val itemContent: @Composable ColumnScope.() -> Unit = {
        VideoSettingsItemLabel(null, title = stringResource(StringResources.videoSettingsTitle))
    }

    /**
     * The sheet state starts Hidden and is remembered, so it survives recomposition of this
     * lambda.
     */
    private val sheetContent: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        VideoSettingsBottomSheet(
            sheetState = sheetState,
            showQualityOption = true,
            showSpeedOption = true,
            onBack = {},
            onSave = {},
            onReset = {},
            onClose = {},
        )
    }

}

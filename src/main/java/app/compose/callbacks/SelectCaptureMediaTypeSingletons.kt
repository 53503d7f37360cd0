/*
 * Holds one shared title lambda for the capture-media sheet that draws a BottomSheetTitle with a
 * null first argument and the add-media description string.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import bottomsheet.BottomSheetTitle
import com.torletor.app.R

object SelectCaptureMediaTypeSingletons {
    val composableLambda: @Composable ColumnScope.() -> Unit = {
        BottomSheetTitle(null, stringResource(R.string.truth_composer__add_media_content_description))
    }
}

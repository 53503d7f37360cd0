package app.alerts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.common.StringResources
import app.common.ui.BottomSheetItemText
import app.common.ui.textResource

// Content shown inside a BottomSheetItemLayout of the alerts mentions bottom sheet.
internal val mentionsBottomSheetItemContent: @Composable ColumnScope.() -> Unit = {
    BottomSheetItemText(null, textResource(StringResources.mentionsBottomSheetItem))
}

/*
 * Holds a shared bottom sheet body for a navigation destination; it renders the text-only sheet
 * content whatever back stack entry it receives.
 */
package app.ui.singletons

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.sheet.SheetContent

object ComposableSingletonsTextOnlyBottomSheet {
    val lambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        TextOnlySheetBody.render(currentComposer, SheetContent.TEXT_ONLY)
    }
}

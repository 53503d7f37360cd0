/*
 * Navigation content for the status overflow sheet. It ignores the back stack entry and just shows
 * StatusOverflowBottomSheet.Route.
 */
package app.timeline.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object StatusOverflowBottomSheetComposables {

    val composable: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        StatusOverflowBottomSheet.Route()
    }
}

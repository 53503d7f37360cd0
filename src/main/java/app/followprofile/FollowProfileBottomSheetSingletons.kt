/*
 * Wraps the follow-profile route in a ColumnScope extension lambda that takes a NavBackStackEntry,
 * so it can be stored and passed around as a sheet body.
 */
package app.followprofile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object FollowProfileBottomSheetSingletons {
    val bottomSheetLambda: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        FollowProfileBottomSheet.Route()
    }
}

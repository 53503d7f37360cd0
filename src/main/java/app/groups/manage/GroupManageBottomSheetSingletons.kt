/*
 * Exposes one stored composable lambda that renders GroupManageBottomSheet.Route with a
 * Hilt-provided view model.
 */
package app.groups.manage

import androidx.compose.runtime.Composable

object GroupManageBottomSheetSingletons {

    @Suppress("ktlint:standard:property-naming")
    val LambdaContent: @Composable () -> Unit = {
        GroupManageBottomSheet.Route()
    }
}

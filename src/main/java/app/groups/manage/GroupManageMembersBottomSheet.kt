package app.groups.manage

import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavGraphBuilder
import app.navigation.NavHandler
import app.navigation.bottomsheet.bottomSheet
import app.navigation.locals.LocalNavHandler
import app.navigation.routes.GroupsGraph.GroupManage.GroupManageBottomSheets

/**
 * Navigation graph integration for the Manage Members bottom sheet.
 *
 * Registers the bottom sheet destination and provides [navHandler] to its content.
 */
fun NavGraphBuilder.registerBottomSheetDestination(navHandler: NavHandler) {
    bottomSheet(destination = GroupManageBottomSheets, content = {
        CompositionLocalProvider(LocalNavHandler provides navHandler) {
            // Composed inside the provider so this sheet and its children read navHandler from
            // LocalNavHandler.
            GroupManageMembersBottomSheet()
        }
    },)
}

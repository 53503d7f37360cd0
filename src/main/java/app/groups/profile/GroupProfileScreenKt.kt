/*
 * Registers the group profile screen and four bottom sheets on the navigation graph. Three of the
 * sheets fetch the Hilt view model scoped to the group profile back stack entry so they act on the
 * profile's state, and pop themselves when that entry is missing. The screen and the nonmember
 * sheet reuse lambdas from GroupProfileScreenSingletons.
 */
package app.groups.profile

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.groups.report.GroupProfileMenuBottomSheet
import app.groups.report.GroupProfileVisibilitySheet
import app.navhost.routes.addComposableWithTransitions
import app.navhost.routes.bottomSheet
import app.navigation.routes.GroupsGraph
import app.groups.profile.GroupCreateNewBottomSheet as GroupCreateConfirmSheet

fun NavGraphBuilder.registerGroupProfileDestinations(navController: NavController) {
    addComposableWithTransitions(GroupsGraph.GroupProfile, content = GroupProfileScreenSingletons.groupProfileContent)

    groupProfileNestedDestinations()

    // This confirm sheet sits under the group create graph's route but still reads the group
    // profile view model.
    bottomSheet(GroupsGraph.GroupCreateGraph.GroupCreateConfirm) {
        GroupCreateConfirmSheetContent(navController)
    }

    bottomSheet(GroupsGraph.GroupProfile.GroupProfileVisibilityBottomSheet) {
        GroupProfileVisibilitySheetContent(navController)
    }

    bottomSheet(
        GroupsGraph.GroupProfile.GroupBottomSheetsNonmember,
        GroupProfileScreenSingletons.nonmemberSheetContent,
    )

    bottomSheet(GroupsGraph.GroupProfile.GroupProfileBottomSheetsMenu) {
        GroupProfileMenuSheetContent(navController)
    }
}

@Composable
private fun GroupCreateConfirmSheetContent(
    navController: NavController,
) {
    // The lookup is remembered per view model store owner, so it is repeated only when that owner
    // changes and not on every recomposition.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    // The group profile entry may no longer be on the back stack.
    val profileEntry = remember(viewModelStoreOwner) {
        // getBackStackEntry throws when no entry matches the route, and runCatching turns that
        // into null so the fallback below runs.
        runCatching { navController.getBackStackEntry(GroupsGraph.GroupProfile.route()) }.getOrNull()
    }
    // Scoping hiltViewModel to the profile entry returns the view model stored on that entry
    // rather than one owned by this sheet.
    val groupProfileVm = profileEntry?.let { hiltViewModel<GroupProfileViewModel>(it) }
    if (groupProfileVm != null) {
        GroupCreateConfirmSheet.Route(groupProfileVm = groupProfileVm)
    } else {
        // Keyed on Unit, the pop runs once while this branch stays in composition, closing a sheet
        // that has no view model to show.
        LaunchedEffect(Unit) { navController.popBackStack() }
    }
}

@Composable
private fun GroupProfileVisibilitySheetContent(
    navController: NavController,
) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    val profileEntry = remember(viewModelStoreOwner) {
        runCatching { navController.getBackStackEntry(GroupsGraph.GroupProfile.route()) }.getOrNull()
    }
    val groupProfileVm = profileEntry?.let { hiltViewModel<GroupProfileViewModel>(it) }
    if (groupProfileVm != null) {
        GroupProfileVisibilitySheet.routeContent(groupProfileVm = groupProfileVm)
    } else {
        LaunchedEffect(Unit) { navController.popBackStack() }
    }
}

@Composable
private fun GroupProfileMenuSheetContent(
    navController: NavController,
) {
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
    val profileEntry = remember(viewModelStoreOwner) {
        runCatching { navController.getBackStackEntry(GroupsGraph.GroupProfile.route()) }.getOrNull()
    }
    val groupProfileVm = profileEntry?.let { hiltViewModel<GroupProfileViewModel>(it) }
    if (groupProfileVm != null) {
        GroupProfileMenuBottomSheet.Route(groupProfileVm)
    } else {
        LaunchedEffect(Unit) { navController.popBackStack() }
    }
}

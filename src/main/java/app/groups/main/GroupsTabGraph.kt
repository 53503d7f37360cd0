package app.groups.main

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.group.create.createGroupEditDestination
import app.group.create.registerGroupMembershipDestinations
import app.navhost.routes.addNavigation
import app.config.addDeleteGroupRoute
import app.navhost.routes.composable
import app.navigation.routes.GroupsGraph
import app.groups.pendingrequests.GroupRequestPendingBottomSheet
import app.groups.profile.registerGroupProfileDestinations
import app.features.pendingmembers.GroupPendingMembersScreen
import app.groups.report.reportGroupBottomSheetDestination
import app.groups.manage2.ManageGroupScreen
import goodbye.addGoodByeDestination
import dralerio.addDraleRioScreen
import app.groups.members.configure as addGroupManageMembersScreen
import app.groups.manage.GroupManageBottomSheet
import app.dispatch4.applyDefaults as addGroupManageAdminsScreen
import app.groups.suggested.addSuggestedGroupsRoute
import app.navhost.routes.addComposable as bottomSheet
import androidx.compose.runtime.LaunchedEffect
import app.navigation.routes.GaltaNexDestinations
import destinations.GroupsDestination
import app.groups.pendingrequests.configureDefaults as addPendingRequestsScreen

/**
 * The screens of the Groups tab that are in the build, registered inside the tab's graph by the
 * authenticated host. The tab's own start screen (the groups list of GroupsViewModel) takes the
 * place of the host's placeholder at the graph's start route.
 */
fun NavGraphBuilder.groupsTabDestinations(navController: NavController) {
    composable(GroupsGraph.GroupsStart) { GroupsScreen.Route() }
    // All the recent group searches, over the start screen's view model (its route).
    registerRecentSearches(navController)
    addDeleteGroupRoute()
    // A group's profile, opened from a group of the tab, with the screens it opens (a
    // topic's truths, the search in the group) and its sheets: the group-created sheet
    // over a new group, its visibility, the non-member sheet and its menu (mute
    // or unmute, leave, share), which act on the profile's view model.
    registerGroupProfileDestinations(navController)
    // The sheet of a pending request to join.
    bottomSheet(GroupsGraph.GroupRequestPending) { GroupRequestPendingBottomSheet.Route() }
    // Reporting the group, from the profile's menu.
    reportGroupBottomSheetDestination()
    // An admin's list of requests to join, to approve or reject.
    composable(GroupsGraph.GroupPendingMembers) { GroupPendingMembersScreen.Route() }
    // My own requests to join groups, waiting for their admins (deep link
    // /groups/pending-requests).
    addPendingRequestsScreen()
    // Managing a group as its owner: its details, then deleting it and the goodbye.
    addNavigation(GroupsGraph.GroupManage) {
        composable(GroupsGraph.GroupManage.ManageGroupStart) { entry -> ManageGroupScreen.Route(entry.arguments) }
        addGoodByeDestination()
        // The accounts banned from the group, to unban.
        addDraleRioScreen()
        // The group's members, and the sheet of actions on one of them: make or remove admin, ban.
        addGroupManageMembersScreen()
        // Its owner and admins (the owner makes or removes admins through the same sheet).
        addGroupManageAdminsScreen()
        bottomSheet(GroupsGraph.GroupManage.GroupManageBottomSheets) { GroupManageBottomSheet.Route() }
    }
    // All the suggested groups (or a category's), from the tab's Discover section.
    addSuggestedGroupsRoute()
    // Creating a group: the details form, then the membership type.
    addNavigation(GroupsGraph.GroupCreateGraph) {
        createGroupEditDestination(navController)
        registerGroupMembershipDestinations(navController)
    }
    // A truth shared to groups from the share sheet: the composer quoting it, with the
    // Post to sheet of the user's groups over it.
    composable(GroupsDestination.ShareToGroups) { entry ->
        LaunchedEffect(entry) {
            val quote = GaltaNexDestinations.ComposeWithBodyRoute(quoteId = entry.arguments?.getString("truthStatusId"))
            navController.navigate(quote.toString()) { popUpTo(entry.destination.id) { inclusive = true } }
            navController.navigate(GaltaNexDestinations.PostToGroupDestination.PostToGroupRoute.toString())
        }
    }
}

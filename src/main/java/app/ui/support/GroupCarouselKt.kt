/*
 * Draws one feed carousel of groups when the feed item is a GroupCarouselItem, and draws nothing
 * for any other item. The title is picked by the item's type, and the cards and relationship map
 * go to GroupCarouselLayout. Each card action becomes either a navigation to a group route or a
 * call to one of the callbacks the caller passed in. Items marked hideWhenEmpty are left out
 * entirely when every group in them is already joined or requested.
 */
package app.ui.support

import app.feed.items.GroupCategoryGroupCarouselItem
import app.feed.items.SuggestedGroupsGroupCarouselItem
import app.feed.items.GroupCarouselItem
import app.groups.components.GroupCarouselLayout
import com.torletor.core.data.models.groups.GroupRelationship
import app.chat.model.Identified
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.locals.LocalCurrentUser
import app.navhost.NavHandler
import app.navigation.routes.GroupsGraph.GroupManage.GroupManageRoute
import app.navigation.routes.GroupsGraph.GroupProfile.GroupProfileRoute

@Composable
fun drawGroupCarousel(
    feedItem: Identified,
    groupRelationships: Map<String, GroupRelationship>,
    onRefreshSuggestedGroups: () -> Unit,
    navHandler: NavHandler,
    onJoinGroupIntent: (String) -> Unit,
    onLeaveGroupIntent: (String) -> Unit,
    onCancelMembershipRequest: (groupId: String, userId: String) -> Unit,
    onJoinOrLeave: (Boolean, Boolean) -> Unit = { _, _ -> },
) {
    // Suggested-groups items take their title from a string resource, category items carry their
    // own text, and any other type gets an empty title.
    val carouselTitle = when (feedItem) {
        is SuggestedGroupsGroupCarouselItem -> stringResource(feedItem.carouselTitleResId)
        is GroupCategoryGroupCarouselItem -> feedItem.carouselTitle
        else -> ""
    }

    when (feedItem) {
        is GroupCarouselItem -> {
            // The filtered list only decides whether to draw at all; the full feedItem.groups list
            // is still what gets drawn below.
            if (feedItem.hideWhenEmpty) {
                val filteredGroups = feedItem.groups.filter { group ->
                    val relationship = groupRelationships[group.groupId]
                    // A group counts as still open when it has no relationship entry or its entry
                    // is neither member nor requested; for example, a group with requested=true is
                    // dropped, while one missing from the map is kept.
                    relationship?.isMember != true && relationship?.requested != true
                }
                // Nothing left to join or request: the carousel is not shown
                if (filteredGroups.isEmpty()) return
            }

            // This is read here because cancelling a membership request needs the user id; with no
            // current user, an empty string is passed instead.
            val user = LocalCurrentUser.current
            // The arguments are positional, so they must stay in GroupCarouselLayout's parameter
            // order. The join, leave and cancel lambdas pass on the first destructured component
            // of the clicked group.
            GroupCarouselLayout(
                feedItem.groups,
                carouselTitle,
                feedItem.isLoading,
                groupRelationships,
                { feedItem.onViewAll() },
                { navHandler.navigate(GroupProfileRoute(it.groupId), null) },
                { (groupId) -> onJoinGroupIntent(groupId) },
                { (groupId) -> onLeaveGroupIntent(groupId) },
                { (groupId) -> onCancelMembershipRequest(groupId, user?.id ?: "") },
                { navHandler.navigate(GroupManageRoute(it.groupId), null) },
                { onRefreshSuggestedGroups() },
                onJoinOrLeave,
                feedItem.showDivider,
            )
        }
        else -> {}
    }
}

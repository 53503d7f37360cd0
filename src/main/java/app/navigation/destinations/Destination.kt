package app.navigation.destinations

import app.navigation.routes.GroupsGraph

/** Destinations opened by a screen's action, under the names the screens call them. */
object Destination {
    /** A group's profile; [isNew] for a group just created. */
    fun Group(groupId: String, isNew: Boolean) = GroupsGraph.GroupProfile.GroupProfileRoute(groupId, isNew)

    object Group {
        /** A group's profile. */
        fun Details(groupId: String) = GroupsGraph.GroupProfile.GroupProfileRoute(groupId)
    }

    object Home {
        /** The groups to discover (the empty My groups tab's action). */
        val Groups get() = GroupsGraph.SuggestedGroups.SuggestedGroupsRoute()
    }

    object GroupRequests {
        /** The groups I asked to join. */
        val Pending get() = GroupsGraph.PendingRequests.PendingRequestsRoute
    }
}

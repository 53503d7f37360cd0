package app.navigation.destinations

import app.navigation.routes.GroupsGraph

/** Destinations opened by a screen's action, under the names the screens call them. */
object Destination {
    /** A group's profile; [isNew] for a group just created. */
    fun Group(groupId: String, isNew: Boolean) = GroupsGraph.GroupProfile.GroupProfileRoute(groupId, isNew)
}

package destinations

import app.navigation.routes.GaltaNexDestinations

/** Where the groups share shortcuts go. */
object GroupsDestination {
    /** A truth shared to groups: the composer quoting it, where the group to post in is chosen. */
    class ShareToGroups(truthStatusId: String) : GaltaNexDestinations.ComposeWithBodyRoute(quoteId = truthStatusId)
}

package app.groups.main

import androidx.navigation.NavGraphBuilder
import app.config.addDeleteGroupRoute

/**
 * The screens of the Groups tab that are in the build, registered inside the tab's graph by the
 * authenticated host. The tab's own start screen (the groups list of GroupsViewModel) is not yet
 * among them, so the host's placeholder stands at the start.
 */
fun NavGraphBuilder.groupsTabDestinations() {
    addDeleteGroupRoute()
}

package app.groups.profile

import androidx.navigation.NavGraphBuilder
import app.groups.hashtag.configureDefaults as addGroupHashtagTruthsScreen

/** The screens a group's profile opens: a topic's truths and the search in the group. */
fun NavGraphBuilder.groupProfileNestedDestinations() {
    addGroupHashtagTruthsScreen()
    setupDefaults()
}

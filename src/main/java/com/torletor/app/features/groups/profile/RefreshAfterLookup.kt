package com.torletor.app.features.groups.profile

/** Step of the group lookup by slug: runs loadGroupTopics() with its default argument. */
internal fun refreshAfterLookup(viewModel: GroupProfileViewModel) {
    // No argument is passed, so loadGroupTopics() runs with its default value.
    viewModel.loadGroupTopics()
}

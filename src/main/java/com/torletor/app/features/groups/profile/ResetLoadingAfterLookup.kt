package com.torletor.app.features.groups.profile

/** Step of the group lookup by slug: runs loadMediaForGroup() with its default argument. */
internal fun resetLoadingAfterLookup(viewModel: GroupProfileViewModel) {
    // Not a suspend call, and no argument is passed, so the default applies.
    viewModel.loadMediaForGroup()
}

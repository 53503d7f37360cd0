package com.torletor.app.features.groups.profile

/** Reload step: refreshes the group with the flag set to true. */
internal fun reloadSetPending(viewModel: GroupProfileViewModel) {
    // Passes true. refreshGroup() is not a suspend call, since this step isn't.
    viewModel.refreshGroup(true)
}

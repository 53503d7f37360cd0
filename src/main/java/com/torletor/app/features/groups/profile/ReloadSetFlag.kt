package com.torletor.app.features.groups.profile

/** Reload step: refreshes the media with the flag set to true. */
internal fun reloadSetFlag(viewModel: GroupProfileViewModel) {
    // Passes true. refreshMedia() is not a suspend call, since this step isn't.
    viewModel.refreshMedia(true)
}

package com.torletor.app.features.groups.profile

/** Reload step: sets loading to true. */
internal fun reloadStartLoading(viewModel: GroupProfileViewModel) {
    // Only sets loading to true. This step fetches nothing and never resets it.
    viewModel.setLoading(true)
}

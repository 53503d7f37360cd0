package com.torletor.app.features.groups.profile

/** Reload step: suspends until loadGroupWithMembers() is done. */
internal suspend fun reloadFetchContinuation(viewModel: GroupProfileViewModel) {
    // Suspends, so the caller resumes only once loadGroupWithMembers() has returned.
    viewModel.loadGroupWithMembers()
}

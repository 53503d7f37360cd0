package com.torletor.app.features.groups.profile

/** Step of the group lookup by slug: suspends until loadGroupWithMembers() is done. */
internal suspend fun lookupFetchContinuation(viewModel: GroupProfileViewModel) {
    // Suspends, so the caller resumes only after loadGroupWithMembers() has returned.
    viewModel.loadGroupWithMembers()
}

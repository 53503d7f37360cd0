package app.groups.profile

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the group profile after a group lookup
 */
class GroupLookupSuspendingRefreshLambda(private val viewModel: GroupProfileViewModel) {

    /**
     * Suspends until refreshGroupProfile(false) returns; truths and media refresh separately.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshGroupProfile(false)
    }
}

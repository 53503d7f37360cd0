package app.groups.profile

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the group's media after a group lookup
 */
class GroupLookupDataRefreshLambda(private val viewModel: GroupProfileViewModel) {

    /**
     * Only refreshes media; truths and profile use the sibling lambda classes.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshMedia()
    }
}

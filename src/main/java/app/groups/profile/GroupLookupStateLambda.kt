package app.groups.profile

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that refreshes the group's truths after a group lookup
 */
class GroupLookupStateLambda(private val viewModel: GroupProfileViewModel) {

    /**
     * Only refreshes truths; media and profile use the sibling lambda classes.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshTruths()
    }
}

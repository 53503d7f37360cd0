/*
 * Exposes the repository's clearState call as an invokable object, so callers reset search state
 * by calling it directly.
 */
package usecase2

import app.groups.profile.GroupProfileSearchRepository

class GroupProfileSearchClearer(
    private val repository: GroupProfileSearchRepository
) {
    /**
     * Clears the repository's search state.
     */
    operator fun invoke() {
        repository.clearState()
    }
}

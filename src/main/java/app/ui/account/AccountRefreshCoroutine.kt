/*
 * A suspend lambda over a CoroutineScope whose only work is closing the supplied GroupsInteractors
 * repository.
 */
package app.ui.account

import app.groups.sync.GroupsInteractors
import kotlinx.coroutines.CoroutineScope

class AccountRefreshCoroutine(val repository: GroupsInteractors) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.close()
    }
}

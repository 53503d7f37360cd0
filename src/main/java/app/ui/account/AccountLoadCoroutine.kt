/*
 * A suspend block over a CoroutineScope; running it only closes the given GroupsInteractors.
 */
package app.ui.account

import app.groups.sync.GroupsInteractors
import kotlinx.coroutines.CoroutineScope

class AccountLoadCoroutine(val repository: GroupsInteractors) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.close()
    }
}

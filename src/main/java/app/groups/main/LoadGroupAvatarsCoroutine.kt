/*
 * Starts one coroutine per group in the given scope, and each one loads that group's member
 * avatars. The function returns without waiting for any of them.
 */
package app.groups.main

import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun loadGroupAvatarsCoroutine(
    viewModelScope: CoroutineScope,
    groups: List<TruthGroup>,
    vm: GroupsViewModel
) {
    for (group in groups) {
        viewModelScope.launch {
            GroupMemberAvatarsLoader(vm, group).load()
        }
    }
}

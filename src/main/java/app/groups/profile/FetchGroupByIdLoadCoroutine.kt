/*
 * Calls the view model's loadGroupProfile with clearFilter false.
 */
package app.groups.profile

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.fetchGroupByIdLoad(viewModel: GroupProfileViewModel) {
    viewModel.loadGroupProfile(
        clearFilter = false,
    )
}

/*
 * Delegates straight to the view model's refreshGroupProfile without suspending.
 */
package app.groups.profile

import kotlinx.coroutines.CoroutineScope

private fun CoroutineScope.fetchGroupByIdReload(viewModel: GroupProfileViewModel) {
    viewModel.refreshGroupProfile()
}

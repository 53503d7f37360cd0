/*
 * Delegates straight to the view model's reloadGroupProfile without suspending.
 */
package app.groups.profile

import kotlinx.coroutines.CoroutineScope

private fun CoroutineScope.fetchGroupByIdRefresh(viewModel: GroupProfileViewModel) {
    viewModel.reloadGroupProfile()
}

/*
 * Delegates straight to the view model's refreshGroupProfileAfterLookup without suspending.
 */
package app.groups.profile

import kotlinx.coroutines.CoroutineScope

private fun CoroutineScope.lookupGroupBySlugRefresh(viewModel: GroupProfileViewModel) {
    viewModel.refreshGroupProfileAfterLookup()
}

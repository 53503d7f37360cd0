/*
 * Resets the group profile view model to its default loading state when invoked.
 */
package com.torletor.app.features.groups.profile

import kotlinx.coroutines.CoroutineScope

class GroupRefreshAfterLookup(
    private val viewModel: GroupProfileViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setLoadingWithDefault()
    }
}

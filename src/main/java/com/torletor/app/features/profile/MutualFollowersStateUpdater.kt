/*
 * Writes the mutual-followers result into the profile UI state once the deferred call has
 * succeeded.
 */
package com.torletor.app.features.profile

import app.api.deferred.ApiCalls
import app.api.deferred.DeferredApiCall
import app.paging2.PagedResponse
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthBasicUser
import kotlinx.coroutines.flow.update

class MutualFollowersStateUpdater(private val model: UserProfileViewModel,
                                  private val api: ApiCalls,
                                  private val deferred: DeferredApiCall<PagedResponse<List<TruthBasicUser>>>) {

        suspend operator fun invoke() {

                // The result is awaited through the view model's helper, and only the paged
                // response's payload is kept.
                val response = UserProfileViewModel.awaitMutualFollowers(api, deferred).payload
                // update applies the copy against the current state value, so fields other than
                // these two are preserved. The data and the SUCCEEDED flag land in a single state
                // change.
                model.uiState().update {
                        it.copy(mutualFollowers = response, mutualFollowersLoadingState = LoadingState.SUCCEEDED)
                }
        }
}

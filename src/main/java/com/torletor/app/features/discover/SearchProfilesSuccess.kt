/*
 * Applies an accounts search response to the view model. It sends the set of user ids to
 * truthsRequests, maps each user to a CarouselSuggestionProfile, and stores those profiles as the
 * suggestions with a SUCCEEDED state.
 */
package com.torletor.app.features.discover

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.SearchResponseModel
import kotlinx.coroutines.flow.update

class SearchProfilesSuccess(
    private val response: SearchResponseModel,
    private val model: DiscoverViewModel
) {
    suspend operator fun invoke() {
        // Duplicate user ids collapse in the set, while the profile list below keeps one entry per
        // user in the response.
        val users = response.users
            .map { it.id }
            .toSet()

        model.truthsRequests(users)

        val profiles = response.users
            .map { user ->
                CarouselSuggestionProfile(
                    id = user.id,
                    displayName = user.displayName,
                    acct = user.acct,
                    avatar = user.avatar,
                    bio = user.bio,
                    isVerified = user.isVerifiedByTruth == true,
                    followers = user.followersCount
                )
            }

        model.mutableSearchState.update {
            it.copy(
                loadingState = LoadingState.SUCCEEDED,
                isDataLoaded = true,
                suggestions = profiles
            )
        }
    }
}

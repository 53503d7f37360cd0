/*
 * Bundles the use cases behind profile search into one injectable value. They cover starting a
 * search and fetching its next page, reading the result list, reading and saving the link header,
 * and clearing profile caches. The bundle also provides streams of user and group relationship
 * updates.
 */
package app.userprofile.interactors

import app.profile.usecase.ClearProfileCaches
import app.profile.usecase.GetSearchResultsList
import app.profile.usecase.GroupRelationshipsProvider
import app.profile.usecase.PerformUserProfileSearch
import app.profile.usecase.PerformUserProfileSearchNext
import app.profile.usecase.ProfileProvider
import app.profile.usecase.SaveLinkHeader
import app.profile.usecase.UserRelationshipsProvider

data class UserProfileSearchInteractors(
    val performSearch: PerformUserProfileSearch,
    val performSearchNext: PerformUserProfileSearchNext,
    val getSearchResultsList: GetSearchResultsList,
    val getSearchLinkHeader: ProfileProvider,
    val setSearchLinkHeader: SaveLinkHeader,
    val clearSearch: ClearProfileCaches,
    val getUserRelationshipsUpdates: UserRelationshipsProvider,
    val getGroupRelationshipsUpdates: GroupRelationshipsProvider
)

package app.profile.usecase

import search.UserProfileSearchRepository

/**
 * Only exposes the search link header view; no profile data is loaded here.
 */
class ProfileProvider(
    private val repository: UserProfileSearchRepository,
) {
    /**
     * Provides a Flow of the profile search link header.
     */
    fun getProfile() = repository.linkHeaderView
}

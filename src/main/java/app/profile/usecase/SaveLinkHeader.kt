/*
 * Writes a given link header, or null to clear it, straight to the profile search repository.
 */
package app.profile.usecase

import app.paging2.LinkHeader
import search.UserProfileSearchRepository

class SaveLinkHeader(
    private val repository: UserProfileSearchRepository,
) {
    /**
     * Save [linkHeader] as the current state.
     */
    fun saveLinkHeader(linkHeader: LinkHeader?) {
        repository.setLinkHeader(linkHeader)
    }
}

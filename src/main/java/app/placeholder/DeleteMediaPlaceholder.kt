/*
 * Deletes one media placeholder, found by its status placeholder id, through
 * PlaceholderRepository.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

class DeleteMediaPlaceholder(private val placeholderRepository: PlaceholderRepository) {

	suspend operator fun invoke(statusPlaceholderId: String, mediaPlaceholderId: String) =
		placeholderRepository.deleteMediaPlaceholder(statusPlaceholderId, mediaPlaceholderId)
}

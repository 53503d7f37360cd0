/*
 * Starts editing a user's status placeholder by delegating to
 * PlaceholderRepository.editStatusPlaceholder.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

class EditStatusPlaceholder(private val placeholderRepository: PlaceholderRepository) {

	suspend operator fun invoke(userId: String, statusPlaceholderId: String) =
		placeholderRepository.editStatusPlaceholder(userId, statusPlaceholderId)
}

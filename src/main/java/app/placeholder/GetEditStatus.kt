/*
 * Looks up the edit status of a status placeholder through PlaceholderRepository.
 */
package app.placeholder

import app.data.repository.PlaceholderRepository

class GetEditStatus(private val placeholderRepository: PlaceholderRepository) {

	suspend operator fun invoke(statusPlaceholderId: String) = placeholderRepository.getEditStatus(statusPlaceholderId)
}

package app.placeholder

import app.data.repository.PlaceholderRepository

class DeleteStatusPlaceholder(private val placeholderRepository: PlaceholderRepository) {

	/**
	 * Passes the id straight through and returns the repository result unchanged.
	 */
	suspend operator fun invoke(statusPlaceholderId: String) =
		placeholderRepository.deleteStatusPlaceholder(statusPlaceholderId)

	/** [invoke], under the name the drafts list calls it by. */
	suspend fun delete(statusPlaceholderId: String) = invoke(statusPlaceholderId)
}

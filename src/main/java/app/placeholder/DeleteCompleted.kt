package app.placeholder

import app.data.repository.PlaceholderRepository

class DeleteCompleted(private val placeholderRepository: PlaceholderRepository) {

	/**
	 * Scoped by userId; the repository decides what counts as completed.
	 */
	suspend operator fun invoke(userId: String) = placeholderRepository.deleteCompleted(userId)

	/** [invoke], under the name the upload side sheet calls it by. */
	suspend fun delete(userId: String) = invoke(userId)
}

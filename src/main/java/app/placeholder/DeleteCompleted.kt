package app.placeholder

import app.data.repository.PlaceholderRepository

class DeleteCompleted(private val placeholderRepository: PlaceholderRepository) {

	/**
	 * Scoped by userId; the repository decides what counts as completed.
	 */
	suspend operator fun invoke(userId: String) = placeholderRepository.deleteCompleted(userId)
}

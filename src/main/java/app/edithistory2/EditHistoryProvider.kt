/*
 * Exposes the repository's details state flow unchanged, typed as a star-projected StateFlow.
 */
package app.edithistory2

import app.edithistory.EditHistoryRepository
import kotlinx.coroutines.flow.StateFlow

class EditHistoryProvider(
    private val editHistoryRepository: EditHistoryRepository,
) {
    fun getEditHistory(): StateFlow<*> = editHistoryRepository.detailsStateFlow
}

package app.edithistory2

import app.edithistory.EditHistoryRepository

/**
 * Clears the stored edit history state.
 */
class EditHistoryClearer(
    private val editHistoryRepository: EditHistoryRepository,
) {
    /**
     * Delegates to the repository; this class keeps no state to reset.
     */
    fun clear() {
        editHistoryRepository.clearState()
    }
}

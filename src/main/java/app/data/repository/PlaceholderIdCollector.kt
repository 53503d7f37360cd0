/*
 * Forwards every string emitted by a collected flow to the placeholder repository as a sync
 * request for that id.
 */
package app.data.repository

import kotlinx.coroutines.flow.FlowCollector

class PlaceholderIdCollector(
    private val placeholderRepository: PlaceholderRepository
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        handleId(value)
    }

    suspend fun handleId(id: String) {
        placeholderRepository.requestSyncOf(id)
    }
}

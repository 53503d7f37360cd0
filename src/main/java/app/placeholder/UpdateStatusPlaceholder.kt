/*
 * Saves or publishes a status placeholder through the repository and returns its
 * PlaceholderResult.
 */
package app.placeholder

import app.chat.model.NewStatusContent
import app.chat.model.StatusPlaceholder
import app.data.repository.PlaceholderRepository
import app.data.repository.PlaceholderResult

/**
 * App-layer wrapper around [PlaceholderRepository.saveOrPublishStatusPlaceholder].
 */
class UpdateStatusPlaceholder(
    private val placeholderRepository: PlaceholderRepository,
) {
    /**
     * All four arguments reach saveOrPublishStatusPlaceholder unchanged and in the same order,
     * including a null statusPlaceholderId, and its PlaceholderResult is returned without mapping.
     */
    suspend operator fun invoke(
        statusPlaceholderId: String?,
        userId: String,
        publish: Boolean,
        content: NewStatusContent,
    ): PlaceholderResult<StatusPlaceholder> =
        placeholderRepository.saveOrPublishStatusPlaceholder(statusPlaceholderId, userId, publish, content)
}

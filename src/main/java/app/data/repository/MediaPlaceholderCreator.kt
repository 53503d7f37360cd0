/*
 * Registers the server id from a successful placeholder response under its local id and media
 * type.
 */
package app.data.repository

import app.paging2.ApiResponse
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.network.NetworkMediaPlaceholder

class MediaPlaceholderCreator(
    private val placeholderRepository: PlaceholderRepository,
    private val localId: String,
    private val response: ApiResponse<NetworkMediaPlaceholder>,
    private val mediaType: TruthMediaType
) {
    fun create() {
        // Requires a Success response; any other ApiResponse makes this cast throw
        // ClassCastException.
        val item = (response as ApiResponse.Success<NetworkMediaPlaceholder>).value
            placeholderRepository.mediaPlaceholderRegistry.register(localId, item.id, mediaType)

    }
}

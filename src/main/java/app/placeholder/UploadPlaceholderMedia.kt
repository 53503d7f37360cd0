/*
 * Creates media placeholders from a content Uri and retries failed uploads, both by delegating to
 * PlaceholderRepository.
 */
package app.placeholder

import android.net.Uri
import app.data.repository.PlaceholderRepository

class UploadPlaceholderMedia(private val placeholderRepository: PlaceholderRepository) {

	/**
	 * A null placeholderId is passed on unchanged.
	 */
	suspend fun uploadPlaceholderMedia(placeholderId: String?, userId: String, uri: Uri) =
		placeholderRepository.createMediaPlaceholder(placeholderId, userId, uri)

	/** Uploads a media placeholder whose upload failed again. */
	suspend fun retryUpload(placeholderId: String, mediaPlaceholderId: String) =
		placeholderRepository.retryMediaUpload(placeholderId, mediaPlaceholderId)

}

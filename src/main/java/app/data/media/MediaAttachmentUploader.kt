/*
 * Suspends while uploading the content behind a Uri and returns the API response.
 */
package app.data.media

import android.net.Uri
import app.paging2.ApiResponse
import com.torletor.core.data.models.MediaAttachment

interface MediaAttachmentUploader {
    suspend fun uploadMediaAttachment(uri: Uri): ApiResponse<MediaAttachment>
}

/*
 * Uploads the content behind a Uri by wrapping it as a multipart form part and handing it to the
 * media API on the IO dispatcher.
 */
package app.data.media

import android.content.ContentResolver
import android.net.Uri
import app.paging2.ApiResponse
import app.content.ContentUriSource
import okhttp3.MultipartBody
import com.torletor.app.data.api.service.media.MediaApi
import com.torletor.core.data.models.MediaAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaAttachmentUploaderImpl(
		private val mediaApi: MediaApi,
		private val contentResolver: ContentResolver
    ) : MediaAttachmentUploader {
    override suspend fun uploadMediaAttachment(uri: Uri): ApiResponse<MediaAttachment> =
			withContext(Dispatchers.IO) {
				// The part is named file. A Uri with no path gives the filename "null", because
				// toString on a null String returns that text.
				val formPart = MultipartBody.Part.createFormData(
						"file",
						uri.path.toString(),
						ContentUriSource(contentResolver, uri)
				)
				// The API response is returned as is, with no mapping.
				mediaApi.uploadMediaAttachment(formPart)
			}
}

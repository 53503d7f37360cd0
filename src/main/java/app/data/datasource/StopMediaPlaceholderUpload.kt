/*
 * Stops one media placeholder's upload by cancelling its work, then deletes its input and
 * compressed files, choosing the delete route from each URI's scheme.
 */
package app.data.datasource

import android.content.ContentResolver
import android.net.Uri
import app.contact.FileUtils
import java.io.File

class StopMediaPlaceholderUpload(private val placeholderId: String, private val inputUri: String, private val compressedUri: String, private val dataSource: PlaceholdersLocalDataSource) {
    /** Cancels the media placeholder's upload work and deletes its input and compressed files. */
    suspend fun execute() {
        // This call sits outside the try, so if it throws, no file is deleted.
        dataSource.statusWorkerManager.cancelMediaPlaceholderUploads(placeholderId)
        for (uri in listOf(inputUri, compressedUri)) {
            // Each URI has its own try, so a failed input deletion still lets the compressed one
            // be attempted.
            try {
                val uriScheme = Uri.parse(uri)
                // URIs with any other scheme, or none, are left as they are.
                when (uriScheme.scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        dataSource.contentResolver.delete(uriScheme, null, null)
                    }
                    ContentResolver.SCHEME_FILE -> {
                        val fileUtils = FileUtils
                        fileUtils.deleteFile(File(uriScheme.path), dataSource.logger)
                    }
                }
            } catch (exception: Throwable) {
                // Deletion failures are ignored.
            }
        }
    }
}

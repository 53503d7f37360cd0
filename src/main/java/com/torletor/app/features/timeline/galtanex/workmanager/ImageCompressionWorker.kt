/*
 * Compresses the input image of one media placeholder into a file inside a folder named after its
 * placeholderId, and records each stage in the placeholder store. performWork looks the
 * placeholder up by the id in its input data and marks it Compressing. It then writes either a
 * byte copy of a GIF or the bytes produced by imageProcessor, and marks the placeholder
 * Compressed, with the new file's URI as both the compressed and the preview URI. If a failure
 * happens after the lookup, the partial file is deleted and the placeholder is marked Failed. On
 * success the placeholder's id is returned as output data.
 */
package com.torletor.app.features.timeline.galtanex.workmanager

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import buildinfo.AppBuildInfo
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.core.data.models.TruthMediaType
import app.contact.FileUtils
import app.images.ImageProcessor
import app.images.UriAccessor
import app.support2.Logger
import app.data.datasource.PlaceholderUpdate
import app.data.datasource.PlaceholdersLocalDataSource
import resources.R.string as StringResources
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.max

class ImageCompressionWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val imageProcessor: ImageProcessor,
    private val uriAccessor: UriAccessor,
    private val contentResolver: ContentResolver,
    private val appBuildInfo: AppBuildInfo,
    private val logger: Logger,
    private val placeholdersDataSource: PlaceholdersLocalDataSource
) : TruthCoroutineWorker(appContext, workerParams) {

    override fun notificationTitleRes(): Int =
         StringResources.imageCompressionProgressTitle

    override fun notificationTextRes(): Int =
         StringResources.mediaProgressDescription

    override suspend fun performWork(): Result {
        Log.d(TAG, "Starting image compression for worker with id: $id")

        // A missing input id and a lookup that throws both become null, so each ends in the same
        // failure without any placeholder state being changed.
        val placeholder = try {
            val mediaPlaceholderId = checkNotNull(inputData.getString(KEY_MEDIA_PLACEHOLDER_ID))
            placeholdersDataSource.getMediaPlaceholderById(mediaPlaceholderId)
        } catch (e: Throwable) {
            null
        }

        if (placeholder == null) {
            Log.e(TAG, "MediaPlaceholder not found. Failing worker.")
            return Result.failure()
        }

        // Declared outside the try so the catch block can delete a file that was created before a
        // later step threw.
        var compressedFile: File? = null
        return try {
            // placeholderId names the folder, while placeholder.id keys every update and forms the
            // file name.
            val mediaPlaceholderId = checkNotNull(placeholder.placeholderId)
            val inputUri = checkNotNull(placeholder.inputUri?.let { Uri.parse(it) })

            placeholdersDataSource.updateMediaPlaceholder(
                PlaceholderUpdate.Builder(placeholder.id)
                    .state(MediaPlaceholderEntityState.Compressing)
                    .build()
            )
            Log.d(TAG, "Set state to Compressing for ${placeholder.id}")

            // Gif and GifV both keep a .gif extension, and every other type gets .jpg. For
            // example, a Gif with id 7 is written to 7_compressed.gif.
            val isGif = placeholder.type == TruthMediaType.Gif || placeholder.type == TruthMediaType.GifV
            val extension = if (isGif) ".gif" else ".jpg"
            compressedFile = FileUtils.createFileInFolder(
                context = appContext,
                folderName = mediaPlaceholderId,
                fileName = "${placeholder.id}_compressed$extension"
            )
            Log.d(TAG, "Created temp file: ${compressedFile.absolutePath}")

            // If FileUtils returns a null URI, checkNotNull throws here, the catch block runs, and
            // the placeholder is marked Failed.
            val compressedUri = checkNotNull(
                FileUtils.getUriForFile(
                    context = appContext,
                    file = compressedFile,
                    appBuildInfo = appBuildInfo
                )
            )
            Log.d(TAG, "Got compressed URI: $compressedUri")

            // GIFs are copied byte for byte; other images are decoded and re-encoded.
            if (isGif) {
                checkNotNull(contentResolver.openInputStream(inputUri)).use { input ->
                    compressedFile.outputStream().use { output ->
                        val bytes = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, input.available()))
                        input.copyTo(bytes)
                        // The whole GIF is held in memory before being written to the file in one
                        // call.
                        output.write(bytes.toByteArray())
                    }
                }
                Log.d(TAG, "Copied GIF data for ${placeholder.id}")
            } else {
                val largeBitmap = checkNotNull(uriAccessor.uriToBitmap(inputUri))
                val compressedBytes = checkNotNull(imageProcessor.toCompressedBytes(largeBitmap))
                compressedFile.outputStream().use { it.write(compressedBytes) }
                Log.d(TAG, "Compressed image to JPEG for ${placeholder.id}")
            }

            // Setting compressionProgress to 1.0f marks the work as done. The preview and
            // compressed URIs point at the same file.
            placeholdersDataSource.updateMediaPlaceholder(
                PlaceholderUpdate.Builder(placeholder.id)
                    .state(MediaPlaceholderEntityState.Compressed)
                    .compressedUri(compressedUri.toString())
                    .previewUri(compressedUri.toString())
                    .compressionProgress(1.0f)
                    .build()
            )

            Log.d(TAG, "Set state to Compressed for ${placeholder.id}")
            Log.d(TAG, "Successfully compressed media for placeholder: ${placeholder.id}")

            Log.d(TAG, "Image compression worker succeeded for ${placeholder.id}")
            // placeholder.id is returned under the same key the input id was read from.
            Result.success(
                workDataOf(
                    KEY_MEDIA_PLACEHOLDER_ID to placeholder.id
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            logger.error("Compression failed", e)
            Log.e(TAG, "Compression failed for ${placeholder.id}", e)
            // Each cleanup step runs inside its own runCatching, so a failing delete or update
            // cannot skip the other step or replace the failure result.
            runCatching { compressedFile?.let { FileUtils.deleteFile(it, logger) } }
            runCatching {
                placeholdersDataSource.updateMediaPlaceholder(
                    PlaceholderUpdate.Builder(placeholder.id)
                        .state(MediaPlaceholderEntityState.Failed)
                        .build()
                )
            }

            Result.failure()
        }
    }

    private companion object {
        const val TAG = "ImageCompressionWorker"
        /**
         * Shared key for both the input placeholder id and the output id.
         */
        const val KEY_MEDIA_PLACEHOLDER_ID = "media_placeholder_id"
    }

}

/*
 * Compresses one video described by a stored media placeholder and keeps that placeholder's state
 * in step with the work. performWork reads the placeholder id from input data and marks the record
 * Compressing. It writes a preview JPEG through createThumbnail, then compresses into an .mp4 in a
 * folder named by the placeholder's status id. The compressor's progress callbacks go through
 * reportProgress to both the data source and WorkManager. On success the record becomes Compressed
 * and the id is returned as output; on a thrown error the partial file is deleted and the record
 * is marked Failed.
 */
package com.torletor.app.features.timeline.galtanex.workmanager

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.net.toUri
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import video.compression.CompressVideo
import buildinfo.AppBuildInfo
import app.data.datasource.PlaceholderUpdate
import app.data.datasource.PlaceholdersLocalDataSource
import app.data.entity.MediaPlaceholderEntity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import app.support2.Logger
import resources.R.string as StringResources
import app.contact.FileUtils

class VideoCompressionWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val compressVideo: CompressVideo,
    private val appBuildInfo: AppBuildInfo,
    private val logger: Logger,
    private val placeholdersDataSource: PlaceholdersLocalDataSource
) : TruthCoroutineWorker(appContext, workerParams) {

    private val context = appContext

    override fun notificationTitleRes(): Int = StringResources.videoCompressionNotificationTitle

    override fun notificationTextRes(): Int = StringResources.videoCompressionNotificationText

    override suspend fun performWork(): Result {
        // A missing id, a lookup error or no matching record each end in failure here, before any
        // state is written.
        val placeholder = runCatching {
            val placeholderId = checkNotNull(inputData.getString(MEDIA_PLACEHOLDER_ID))
            placeholdersDataSource.getMediaPlaceholderById(placeholderId)
        }.getOrNull() ?: return Result.failure()

        var file: File? = null
        try {
            // These checkNotNull calls throw IllegalStateException, which the catch below turns
            // into the Failed state.
            val statusPlaceholderId = checkNotNull(placeholder.placeholderId)
            val inputUri = checkNotNull(placeholder.inputUri?.toUri())

            // A stop request at this point returns failure without changing the record.
            if (isStopped) {
                return Result.failure()
            }

            placeholdersDataSource.updateMediaPlaceholder(
                PlaceholderUpdate.Builder(placeholder.id)
                    .setState(MediaPlaceholderEntityState.Compressing)
                    .build()
            )

            // createThumbnail catches its own errors, so a preview that cannot be made never stops
            // compression.
            createThumbnail(statusPlaceholderId, placeholder.id, inputUri)

            // For example, placeholder id p1 with status id s1 gives p1.mp4 in the folder for s1.
            file = FileUtils.createFileInFolder(context, statusPlaceholderId, "${placeholder.id}.mp4")
            val compressedUri = checkNotNull(FileUtils.getUriForFile(context, file, appBuildInfo))

            compressVideo.compress(
                inputUri,
                file
            ) { progress ->
                reportProgress(placeholder, progress)
            }

            // A stop during compression returns failure before the Compressed update, so the
            // record is never marked finished.
            if (isStopped) {
                return Result.failure()
            }

            placeholdersDataSource.updateMediaPlaceholder(
                PlaceholderUpdate.Builder(placeholder.id)
                    .setState(MediaPlaceholderEntityState.Compressed)
                    .setCompressionProgress(1f)
                    .setCompressedUri(compressedUri.toString())
                    .build()
            )

        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Each cleanup step is wrapped separately, so a failing delete still lets the Failed
            // update run. file is still null if the error came before it was created.
            kotlin.runCatching {
                file?.let { FileUtils.deleteFile(it, logger) }
            }
            kotlin.runCatching {
                placeholdersDataSource.updateMediaPlaceholder(
                    PlaceholderUpdate.Builder(placeholder.id)
                        .setState(MediaPlaceholderEntityState.Failed)
                        .build()
                )
            }
            return Result.failure()
        }

        // The output reuses the input key, so a worker chained after this one can read the id the
        // same way.
        return Result.success(
            workDataOf(
                MEDIA_PLACEHOLDER_ID to placeholder.id
            )
        )
    }

    private fun reportProgress(placeholder: MediaPlaceholderEntity, progress: Float) {
        // Callbacks that arrive after a stop are dropped, so no progress is written once the work
        // is cancelled.
        if (isStopped) return
        // The compressor callback is not a suspend function, so runBlocking holds the callback's
        // thread until the database write completes.
        runBlocking {
            placeholdersDataSource.updateMediaPlaceholder(
                PlaceholderUpdate.Builder(placeholder.id)
                    .setCompressionProgress(progress)
                    .build()
            )
        }
        // Observers of the work read this value as a Float under the "Progress" key.
        setProgressAsync(buildProgressData(progress))
    }

    private fun buildProgressData(progress: Float): Data = workDataOf("Progress" to progress)

    companion object {
        const val MEDIA_PLACEHOLDER_ID = "media_placeholder_id"
    }

    @Suppress("BlockingMethod")
    private suspend fun createThumbnail(
        statusPlaceholderId: String,
        mediaPlaceholderId: String,
        inputUri: Uri
    ) {
        var file: File? = null
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, inputUri)

            // Frame times are in microseconds. The code tries 1 second in, then 0, then -1, which
            // lets the retriever pick any representative frame.
            var bitmap = mediaMetadataRetriever.getFrameAtTime(
                1_000_000,
                MediaMetadataRetriever.OPTION_CLOSEST
            )

            if (bitmap == null) {
                bitmap =
                    mediaMetadataRetriever.getFrameAtTime(
                        0,
                        MediaMetadataRetriever.OPTION_CLOSEST
                    )
                if (bitmap == null) {
                    bitmap =
                        mediaMetadataRetriever.getFrameAtTime(
                            -1,
                            MediaMetadataRetriever.OPTION_CLOSEST
                        )
                }
            }

            file = FileUtils.createFileInFolder(context, statusPlaceholderId, "${mediaPlaceholderId}_preview.jpg")
            val uri = checkNotNull(FileUtils.getUriForFile(context, file, appBuildInfo))

            // If all three frame lookups returned null, the file is left empty but its URI is
            // still stored as the preview.
            FileOutputStream(file).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }

            placeholdersDataSource.updateMediaPlaceholder(
                PlaceholderUpdate.Builder(mediaPlaceholderId)
                    .setPreviewUri(uri.toString())
                    .build()
            )
        } catch (ex: Throwable) {
            // Errors are swallowed so the preview stays optional, and only a preview file that was
            // already created is removed.
            kotlin.runCatching {
                file?.let { FileUtils.deleteFile(it, logger) }
            }
        } finally {
            kotlin.runCatching {
                mediaMetadataRetriever.release()
            }
        }
    }
}

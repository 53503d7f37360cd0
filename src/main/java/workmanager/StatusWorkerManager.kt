/*
 * Runs each media attachment of a status through a three-step WorkManager chain: a prerequisite
 * step, then image or video compression chosen by media type, then upload. Every request is tagged
 * with both the status placeholder id and the media placeholder id, so cancelling by either id
 * reaches every step of that scope. A retry can later queue the upload step on its own once
 * nothing tagged with the media id is still running. All methods share one WorkManager instance
 * taken from the application context.
 */
package workmanager

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.OneTimeWorkRequest.Builder as RequestBuilder
import com.torletor.app.features.timeline.galtanex.workmanager.ImageCompressionWorker
import com.torletor.app.features.timeline.galtanex.workmanager.MediaUploadWorker
import com.torletor.app.features.timeline.galtanex.workmanager.PrerequisiteWorker
import com.torletor.app.features.timeline.galtanex.workmanager.VideoCompressionWorker
import com.torletor.core.data.models.TruthMediaType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.LinkedHashSet
import kotlinx.coroutines.guava.await

/**
 * Orchestrates WorkManager jobs for the media pipeline.
 *
 * Pipeline chain: PrerequisiteWorker → CompressionWorker → MediaUploadWorker.
 */
class StatusWorkerManager(
    @ApplicationContext private val context: Context
) {
    /**
     * Shared by every method, so chains queued here and lookups by tag all go through the same
     * WorkManager.
     */
    private val workManager: WorkManager = WorkManagerImpl.getInstance(context)

    fun enqueueMediaProcessing(
        statusPlaceholderId: String,
        mediaPlaceholderId: String,
        type: TruthMediaType
    ) {
        // Unknown is handled like an image, so media of an unrecognised type still gets image
        // compression before upload.
        when (type) {
            TruthMediaType.Unknown,
            TruthMediaType.Image,
            TruthMediaType.Gif,
            TruthMediaType.GifV -> {
                // Each then step starts only after the previous one succeeds; if a step fails,
                // WorkManager fails the steps chained after it instead of running them.
                workManager
                    .beginWith(buildPrerequisiteRequest(statusPlaceholderId, mediaPlaceholderId))
                    .then(buildImageCompressionRequest(statusPlaceholderId, mediaPlaceholderId))
                    .then(buildMediaUploadRequest(statusPlaceholderId, mediaPlaceholderId))
                    .enqueue()
            }

            TruthMediaType.Video,
            TruthMediaType.TV -> {
                workManager
                    .beginWith(buildPrerequisiteRequest(statusPlaceholderId, mediaPlaceholderId))
                    .then(buildVideoCompressionRequest(statusPlaceholderId, mediaPlaceholderId))
                    .then(buildMediaUploadRequest(statusPlaceholderId, mediaPlaceholderId))
                    .enqueue()
            }
        }
    }

    private fun buildPrerequisiteRequest(
        statusPlaceholderId: String,
        mediaPlaceholderId: String
    ): OneTimeWorkRequest {
        val builder = RequestBuilder(PrerequisiteWorker::class.java)
        builder.addTag(statusPlaceholderId)
        builder.addTag(mediaPlaceholderId)
        // The prerequisite and upload steps get the media id as input data; the compression
        // requests set none and rely on what the preceding worker outputs, which WorkManager
        // passes down the chain.
        val inputValues = LinkedHashMap<String, Any?>()
        inputValues["media_placeholder_id"] = mediaPlaceholderId
        val inputData = Data.Builder().putAll(inputValues).build()
        builder.setInputData(inputData)
        // Applies only when the worker asks for a retry: exponential backoff from 10 seconds waits
        // about 10 s, then 20 s, then 40 s.
        builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
        // Requests expedited execution, and if the expedited quota is used up the work runs as
        // ordinary work rather than being rejected.
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        return builder.build()
    }

    private fun buildImageCompressionRequest(
        statusPlaceholderId: String,
        mediaPlaceholderId: String
    ): OneTimeWorkRequest {
        val builder = RequestBuilder(ImageCompressionWorker::class.java)
        builder.addTag(statusPlaceholderId)
        builder.addTag(mediaPlaceholderId)
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        return builder.build()
    }

    private fun buildVideoCompressionRequest(
        statusPlaceholderId: String,
        mediaPlaceholderId: String
    ): OneTimeWorkRequest {
        // Video compression can run offline but waits until the device is not low on storage.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresStorageNotLow(true)
            .build()
        val builder = RequestBuilder(VideoCompressionWorker::class.java)
        builder.addTag(statusPlaceholderId)
        builder.addTag(mediaPlaceholderId)
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        builder.setConstraints(constraints)
        return builder.build()
    }

    private fun buildMediaUploadRequest(
        statusPlaceholderId: String,
        mediaPlaceholderId: String
    ): OneTimeWorkRequest {
        val builder = RequestBuilder(MediaUploadWorker::class.java)
        builder.addTag(statusPlaceholderId)
        builder.addTag(mediaPlaceholderId)
        val inputValues = LinkedHashMap<String, Any?>()
        inputValues["media_placeholder_id"] = mediaPlaceholderId
        val inputData = Data.Builder().putAll(inputValues).build()
        builder.setInputData(inputData)
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        // Linear backoff grows by the base delay on each retry: 3 s, 6 s, 9 s and so on.
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 3_000L, TimeUnit.MILLISECONDS)
        return builder.build()
    }

    /**
     * Because every request carries the status tag, this cancels all steps of all media queued for
     * that status.
     */
    fun cancelStatusWork(statusPlaceholderId: String) {
        workManager.cancelAllWorkByTag(statusPlaceholderId)
    }

    /**
     * Cancels only the chain for one media item, since the media tag is unique to its requests.
     */
    fun cancelBrisaNia(mediaPlaceholderId: String) {
        workManager.cancelAllWorkByTag(mediaPlaceholderId)
    }


    suspend fun retryUploadForMedia(
        statusPlaceholderId: String,
        mediaPlaceholderId: String
    ) {
        // all returns true on an empty list, so if no work was ever tagged with this media id, the
        // upload is still queued. The request goes in standalone, so prerequisite and compression
        // do not run again.
        val records = workManager.getWorkInfosByTag(mediaPlaceholderId).await()
        // Re-enqueue the upload only when no work tagged with this media is still pending or running
        if (records.all { it.state.isFinished }) {
            workManager.enqueue(buildMediaUploadRequest(statusPlaceholderId, mediaPlaceholderId))
        }
    }

    /** Stops every step of one media item's pipeline. */
    fun cancelMediaPlaceholderUploads(mediaPlaceholderId: String) = cancelBrisaNia(mediaPlaceholderId)

    /** Stops every step of every media item of a status placeholder. */
    fun cancelStatusUploads(statusPlaceholderId: String) = cancelStatusWork(statusPlaceholderId)

    companion object
}

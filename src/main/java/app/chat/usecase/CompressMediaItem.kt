/*
 * Turns a picked media Uri into a compressed ChatMediaItem wrapped in a TruthResult, paired with
 * the caller's id. compress resolves the Uri's MIME type, and only if it maps to a placeholder
 * does it resolve the type again to dispatch to image, animated image or video compression. Images
 * are size-checked and then decoded and compressed into a bitmap. Videos run through the
 * transcoder, whose callbacks resume one suspended coroutine. Failure results are built lazily on
 * first use and the same instance is returned on every later call.
 */
package app.chat.usecase

import android.content.ContentResolver
import android.net.Uri
import app.callbacks.VideoTranscoder
import app.chat.compose.ChatMediaItem
import app.common.config.AppInstanceManager
import app.extension.mapByMimeType
import app.images.ImageProcessor
import app.images.UriAccessor
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.support2.Failure
import app.support2.TruthResult
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.torletor.app.common.extension.UriType
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CompressMediaItem(
    private val contentResolver: ContentResolver,
    private val uriAccessor: UriAccessor,
    private val imageProcessor: ImageProcessor,
    private val videoEncoderService: VideoTranscoder,
    private val appInstanceManager: AppInstanceManager,
) {
    /**
     * Shared by the 100 MB image check and the video byte limit, so the error carries 100
     * whichever limit was hit.
     */
    private val tooLargeResult = lazy {
        TruthResult<ChatMediaItem>(
            Failure(
                FileTooLargeError(100L)
            )
        )
    }
    /**
     * The maximum duration is read from appInstanceManager only once, on first use, so later
     * changes to that setting are not reflected in this error.
     */
    private val durationExceededResult = lazy {
        TruthResult<ChatMediaItem>(
            Failure(
                FileTooLargeError(
                    appInstanceManager.getMaxVideoDurationSeconds().toLong()
                )
            )
        )
    }

    /**
     * Returned when bitmap compression yields null or the transcoder reports an error with a null
     * message.
     */
    private val nullResult = lazy { TruthResult<ChatMediaItem>(Failure(ApiErrorRetry)) }
    /**
     * Returned for Uris whose MIME type falls into the other branch of either lookup.
     */
    private val unsupportedResult = lazy {
        TruthResult<ChatMediaItem>(
            Failure(
                ExceptionError(IllegalStateException())
            )
        )
    }

    private fun getDurationExceededResult(): TruthResult<ChatMediaItem> = durationExceededResult.value
    private fun getTooLargeResult(): TruthResult<ChatMediaItem> = tooLargeResult.value
    private fun getUnsupportedResult(): TruthResult<ChatMediaItem> = unsupportedResult.value
    private fun getNullResult(): TruthResult<ChatMediaItem> = nullResult.value

    /**
     * The caller stays suspended until something resumes the continuation. That can be one of
     * these callbacks or the transcoder itself, which also receives the continuation.
     */
    private suspend fun compressVideo(
        id: UUID,
        fileUri: Uri,
        onProgressUpdate: (progress: Float) -> Unit,
    ): TruthResult<ChatMediaItem> = suspendCancellableCoroutine { continuation ->

        videoEncoderService.transcodeWithCallbacks(
            continuation = continuation,
            id = id,
            fileUri = fileUri,
            onTaskStarted = { onProgressUpdate(0f) },
            onError = { error ->
                val message = error
                continuation.resume(
                    if (message == null) getNullResult() else TruthResult(Failure(GenericError(message)))
                )
            },
            onProgress = { progressFloat ->
                // Stop the running FFmpeg session once the caller is no longer waiting
                if (!continuation.isActive) {
                    FFmpegKitConfig.nativeFFmpegCancel(sessionId)
                }

                onProgressUpdate(progressFloat)
            },
            onVideoSize = { videoSizeLong ->
                if (videoSizeLong > appInstanceManager.getMaxVideoBytes()) {
                    // The video size is compared against getMaxVideoBytes each time it is
                    // reported. The native session is cancelled before resuming, so encoding stops
                    // while the caller gets the too-large failure.
                    FFmpegKitConfig.nativeFFmpegCancel(sessionId)
                    continuation.resume(getTooLargeResult())
                }
            },
            onVideoDuration = { videoDuration ->
                if (videoDuration > appInstanceManager.getMaxVideoDurationSeconds()) {
                    // For example, with a limit of 60 seconds, a duration of 61 cancels the
                    // session and resumes with the duration failure.
                    FFmpegKitConfig.nativeFFmpegCancel(sessionId)
                    continuation.resume(getDurationExceededResult())
                }
            }
        )
    }

    private suspend fun compressAnimatedImage(
        fileUri: Uri,
        onProgressUpdate: (progress: Float) -> Unit
    ): TruthResult<ChatMediaItem> {
        // A null size becomes 0, so a Uri whose size cannot be read always passes the limit, which
        // is 104,857,600 bytes.
        return (uriAccessor.getUriSize(fileUri) ?: 0L).let { uriImageSize ->
            // 100 MB
            if (uriImageSize > 1024 * 1024 * 100) {
                getTooLargeResult()
            } else {
                // Only the starting value 0 is reported; no further progress comes from this path.
                onProgressUpdate(0f)
                val newBitmap = uriAccessor.uriToBitmap(fileUri)
                // A null result from the compressor is turned into the null failure instead of a
                // media item.
                imageProcessor.bitmapToCompressedBitmap(newBitmap)?.let { compressedBitmap ->
                    TruthResult(
                        ChatMediaItem.NewGifMedia(
                            fileUri,
                            compressedBitmap
                        )
                    )
                } ?: getNullResult()
            }
        }
    }

    /**
     * Follows the same size check and compression as compressAnimatedImage, but wraps the bitmap
     * as NewImageMedia.
     */
    private suspend fun compressImage(
        fileUri: Uri,
        onProgressUpdate: (progress: Float) -> Unit
    ): TruthResult<ChatMediaItem> {
        return (uriAccessor.getUriSize(fileUri) ?: 0L).let { uriImageSize ->
            // 100 MB
            if (uriImageSize > 1024 * 1024 * 100) {
                getTooLargeResult()
            } else {
                onProgressUpdate(0f)
                val newBitmap = uriAccessor.uriToBitmap(fileUri)
                imageProcessor.bitmapToCompressedBitmap(newBitmap)?.let { compressedBitmap ->
                    TruthResult(
                        ChatMediaItem.NewImageMedia(
                            fileUri,
                            compressedBitmap
                        )
                    )
                } ?: getNullResult()
            }
        }
    }

    // Unsupported types get no placeholder and are rejected before any compression
    suspend fun compress(
        id: UUID,
        fileUri: Uri,
        onProgressUpdate: (progress: Float) -> Unit
    ): Pair<UUID, TruthResult<ChatMediaItem>> =
        id to (fileUri.mapByMimeType(
            resolver = contentResolver,
            animatedImage = { ChatMediaItem.Placeholder(it, UriType.ANIMATED_IMAGE) },
            image = { ChatMediaItem.Placeholder(it, UriType.IMAGE) },
            video = { ChatMediaItem.Placeholder(it, UriType.VIDEO) },
            other = { null }
        )?.let {
            // The placeholder value is discarded and serves only as a gate. The MIME type is
            // resolved a second time to pick the compressor, and if that lookup lands on other,
            // the unsupported result is returned as well.
            fileUri.mapByMimeType(
                resolver = contentResolver,
                animatedImage = { compressAnimatedImage(fileUri, onProgressUpdate) },
                image = { compressImage(fileUri, onProgressUpdate) },
                video = { compressVideo(id, fileUri, onProgressUpdate) },
                other = { getUnsupportedResult() }
            )
        } ?: getUnsupportedResult())
}

/*
 * Turns the callback-based VideoTranscoder into one suspend call. compress starts a transcode and
 * suspends until a success, failure or cancel callback arrives. It then copies the transcoded
 * content into the caller's file on the IO dispatcher. Progress is the statistics time divided by
 * the duration from the media-info callback.
 */
package video.compression

import android.content.Context
import android.net.Uri
import app.callbacks.VideoTranscoder
import app.common.config.AppInstanceManager
import buildinfo.AppBuildInfo
import com.arthenica.ffmpegkit.MediaInformation
import com.arthenica.ffmpegkit.Session
import com.arthenica.ffmpegkit.Statistics
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Transcodes a picked video for upload into [compress]'s output file, reporting the share done
 * (0..1) as it goes.
 */
class CompressVideo @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appInstanceManager: AppInstanceManager,
    private val appBuildInfo: AppBuildInfo,
) {
    suspend fun compress(inputUri: Uri, output: File, onProgress: (Float) -> Unit) {
        // Written by onMediaInfo and read by onStatistics; while it is still 0, progress updates
        // are skipped so nothing divides by zero.
        var durationMs = 0.0
        val transcoded = suspendCancellableCoroutine<Uri> { continuation ->
            VideoTranscoder(context, appInstanceManager, appBuildInfo).startTranscode(inputUri, object : VideoTranscoder.TranscodeCallback {
                override fun onSuccess(session: Session, outputFile: Uri) {
                    // The isActive check stops a late or repeated callback from resuming a
                    // continuation that has already finished or been cancelled.
                    if (continuation.isActive) continuation.resume(outputFile)
                }

                override fun onStarted(session: Session) = onProgress(0f)

                override fun onFailed(session: Session, errorMessage: String?) {
                    if (continuation.isActive) continuation.resumeWithException(IOException(errorMessage ?: "Video transcoding failed"))
                }

                override fun onStatistics(session: Session, statistics: Statistics) {
                    // A time of 3000 against 12000 ms gives 0.25; values past the end clamp to 1.
                    if (durationMs > 0) onProgress((statistics.time / durationMs).toFloat().coerceIn(0f, 1f))
                }

                override fun onMediaInfo(mediaInformation: MediaInformation) {
                    // The duration arrives as seconds in text: "12.5" gives 12500.0 ms. A missing
                    // or unparsable value leaves 0, which turns progress off.
                    durationMs = (mediaInformation.duration?.toDoubleOrNull() ?: 0.0) * 1000
                }

                override fun onCancelled(session: Session) {
                    continuation.cancel()
                }
            })
        }
        withContext(Dispatchers.IO) {
            checkNotNull(context.contentResolver.openInputStream(transcoded)).use { input ->
                output.outputStream().use { input.copyTo(it) }
            }
        }
        onProgress(1f)
    }
}

/*
 * Turns a video picked by URI into a smaller MPEG-4 file with FFmpegKit and reports the outcome
 * through a coroutine continuation. FFprobe reads the media information first, and the transcode
 * callback is given it before any check, so the callback can record the duration and frame ratio.
 * The file's size and duration are then checked against configured limits. Next, an ffmpeg command
 * is built with a quality option, a scale and a frame rate, and it runs asynchronously with
 * retries on error. Each outcome, whether started, statistics, success, failure or cancellation,
 * goes to a TranscodeCallback. TranscodeSessionCallback maps these events onto caller lambdas and
 * resumes the continuation.
 */
package app.callbacks

import android.content.Context
import android.net.Uri
import buildinfo.AppBuildInfo
import app.chat.compose.ChatMediaItem
import app.chat.model.StandardVideoItem
import app.common.config.AppInstanceManager
import app.contact.FileUtils
import app.extension.divideByUnit
import com.torletor.app.R.string as StringResources
import app.result.ApiErrorAuth
import app.support2.Failure
import app.support2.TruthResult
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.MediaInformation
import com.arthenica.ffmpegkit.MediaInformationSession
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Session
import com.arthenica.ffmpegkit.Statistics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.common.extension.UriType
import com.torletor.app.common.util.FileCategory
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Because this is a singleton, the init block clears the FFmpegKit session history only once, when
 * the instance is created.
 */
@Singleton
class VideoTranscoder @Inject constructor(
  private val context: Context,
  private val configManager: AppInstanceManager,
  private val appBuildInfo: AppBuildInfo,
) {

  /**
   * onStarted is called again for each retry attempt with that attempt's session, and onFailed can
   * follow onStarted when every retry has failed.
   */
  interface TranscodeCallback {
    fun onSuccess(session: Session, outputFile: Uri)
    fun onStarted(session: Session)
    fun onFailed(session: Session, errorMessage: String?)
    fun onStatistics(session: Session, statistics: Statistics)
    fun onMediaInfo(mediaInformation: MediaInformation)
    fun onCancelled(session: Session)
  }

  init {
    FFmpegKitConfig.clearSessions()
  }

  fun startTranscode(uri: Uri, callback: TranscodeCallback) {
    // The SAF parameter lets FFprobe read a content URI, and the probe's completion handler drives
    // the rest of the pipeline.
    FFprobeKit.getMediaInformationAsync(FFmpegKitConfig.getSafParameterForRead(context, uri)) { session ->
      probeAndCheckLimits(callback, uri, session)
    }
  }

  fun convertAsync(
    continuation: CancellableContinuation<TruthResult<ChatMediaItem>>,
    uuid: UUID,
    uri: Uri,
    onStarted: (session: Session) -> Unit,
    onError: (session: Session, error: String?) -> Unit,
    onProgressUpdate: (session: Session, percent: Float) -> Unit,
    onFileSizeUpdate: (session: Session, byteCount: Long) -> Unit,
    onFileDurationUpdate: (session: Session, duration: Double) -> Unit
  ) {
    startTranscode(
      uri,
      TranscodeSessionCallback(
        transactionId = uuid,
        uri = uri,
        onStarted = onStarted,
        onError = onError,
        onProgress = onProgressUpdate,
        onBytesReceivedTotal = onFileSizeUpdate,
        onDuration = onFileDurationUpdate,
        continuation = continuation,
      )
    )
  }

  /**
   * convertAsync for callers whose callbacks read the running session as their receiver, e.g. to
   * cancel it by sessionId.
   */
  fun transcodeWithCallbacks(
    continuation: CancellableContinuation<TruthResult<ChatMediaItem>>,
    id: UUID,
    fileUri: Uri,
    onTaskStarted: Session.() -> Unit,
    onError: Session.(error: String?) -> Unit,
    onProgress: Session.(percent: Float) -> Unit,
    onVideoSize: Session.(byteCount: Long) -> Unit,
    onVideoDuration: Session.(duration: Double) -> Unit,
  ) = convertAsync(continuation, id, fileUri, onTaskStarted, onError, onProgress, onVideoSize, onVideoDuration)

  /**
   * onMediaInfo runs first so the callback sees the probe result even when a limit then rejects
   * the file. The size check allows ten times the configured byte limit, so with a 50 MB limit a
   * 400 MB file still passes and is later encoded with -crf 20.
   */
  private fun probeAndCheckLimits(callback: TranscodeCallback, uri: Uri, session: MediaInformationSession) {
    val mediaInformation = session.mediaInformation
    runCatching {
      // Fails with an exception when the probe returned no media information. It is only logged,
      // and the probe is then reported as a failure below.
      callback.onMediaInfo(mediaInformation!!)
    }.exceptionOrNull()?.let {
      Firebase.crashlytics.log("FFMPEG: Failed to get media information: ${it.message}\nFFMPEG: Exception stack trace: ${it.stackTraceToString()}")
    }
    val fileSize = mediaInformation?.size?.toLong() ?: 0L
    if (mediaInformation == null) {
      callback.onFailed(session, null)
      return
    }
    if (fileSize > configManager.getMaxVideoBytes() * 10) {
      val maxSizeString = configManager.getMaxVideoBytes().divideByUnit().toString()
      callback.onFailed(session, context.getString(StringResources.videoSizeLimitExceeded, maxSizeString))
    } else if (mediaInformation.duration.toDouble() > configManager.getMaxVideoDurationSeconds()) {
      val maxDuration = configManager.getMaxVideoDurationSeconds().toString()
      callback.onFailed(session, context.getString(StringResources.videoDurationLimitExceeded, maxDuration))
    } else {
      // Exceptions thrown while building or launching the command are logged and reported as a
      // failure for the probe session.
      runCatching {
        transcodeVideo(uri, mediaInformation, callback)
      }.exceptionOrNull()?.let {
        Firebase.crashlytics.log("FFMPEG: Failed to get media information: ${it.message}\nFFMPEG: Exception stack trace: ${it.stackTraceToString()}")
        callback.onFailed(session, null)
      }
    }
  }

  private fun transcodeVideo(inputFile: Uri, mediaInformation: MediaInformation, callback: TranscodeCallback) {
    val decodedPath = FFmpegKitConfig.getSafParameterForRead(context, inputFile)
    val outputFile = FileUtils.createTempFile(context, FileCategory.Video)
    val videoStream = mediaInformation.streams.firstOrNull { it.type == "video" }
    val fileSize = mediaInformation.size.toLongOrNull() ?: 0L

    // Files above the plain byte limit are encoded with a constant rate factor, and smaller files
    // use a fixed quantizer setting.
    val crf = if (fileSize > configManager.getMaxVideoBytes()) {
      "-crf 20"
    } else {
      "-qscale:v 0"
    }

    // Scaling applies only when the display size reaches 3840*960 = 3,686,400 pixels, and then
    // each side is multiplied by the square root of that limit over the pixel count. A 2000x2000
    // square gives a factor of 0.96 and becomes 1920:1920. Without a video stream the scale is
    // -1:1920, where -1 lets the scale filter keep the aspect ratio.
    val scalingRate = videoStream?.computeOutputSize()?.let {
      val width = it.first
      val height = it.second
      val totalPixels = width * height
      val maxPixels = 3840 * 960
      val scaledWidth = if (totalPixels < maxPixels) {
        width
      } else {
        checkSize(maxPixels, totalPixels, width)
      }

      val scaledHeight = if (totalPixels < maxPixels) {
        height
      } else {
        checkSize(maxPixels, totalPixels, height)
      }

      "$scaledWidth:$scaledHeight"
    } ?: "-1:${kotlin.math.sqrt(3840.0 * 960.0).toLong()}"

    // A real frame rate of "30000/1001" rounds to 30 and is capped by the configured value. When
    // the rate cannot be parsed, or there is no video stream, the cap itself is used.
    val frameRateMax = configManager.getMediaPollIntervalSeconds()
    val frameRate = videoStream?.let { stream ->
      val parts = stream.realFrameRate.split("/")
      val numerator = parts.getOrNull(0)?.toFloatOrNull()
      val denominator = parts.getOrNull(1)?.toFloatOrNull()
      if (numerator != null && denominator != null) {
        Math.min(frameRateMax, (numerator / denominator).roundToInt())
      } else {
        null
      }
    } ?: frameRateMax

    // The parts are joined with spaces into one command string, audio is copied unchanged, and -y
    // lets ffmpeg overwrite the temp file.
    val cmd = listOf(
      "-i $decodedPath",
      "-c:v mpeg4",
      "-preset ultrafast",
      crf,
      "-vf scale=$scalingRate",
      "-r $frameRate",
      "-c:a copy",
      "-y",
      outputFile.absolutePath
    )

    executeWithRetries(cmd.joinToString(" "), outputFile, callback)
  }

  /**
   * With the default of 3, a command runs at most four times, each time writing to the same output
   * file.
   */
  private fun executeWithRetries(cmd: String, outputFile: File, callback: TranscodeCallback, retries: Int = 3) {
    val session = FFmpegKit.executeAsync(
      cmd,
      { session ->
        onEncodeFinished(retries, cmd, outputFile, callback, session)
      },
      {
        // FFmpeg log output is not used.
      },
      { statistics ->
        notifyStatistics(callback, statistics)
      },
    )
    callback.onStarted(session)
  }

  private fun onEncodeFinished(retries:  Int, cmd: String,
    outputFile: File,
    callback: TranscodeCallback, session: FFmpegSession,
  ) {
    when {
      // isValueError excludes success and cancel, so exactly one of these three branches matches
      // any return code.
      session.returnCode.isValueError -> {
        Firebase.crashlytics.log("FFMPEG: FFMPEG: ENCODING FAILED: ${session.returnCode}")
        if (retries > 0) {
          executeWithRetries(cmd, outputFile, callback = callback, retries= retries - 1)
        } else {
          callback.onFailed(session, null)
        }
      }
      session.returnCode.value == ReturnCode.CANCEL -> {
        Firebase.crashlytics.log("FFMPEG: ENCODING CANCELLED: ${session.allLogsAsString}\n\n${session.failStackTrace}")
        callback.onCancelled(session)
      }
      session.returnCode.value == ReturnCode.SUCCESS -> {
        val fileUri = FileUtils.getUriForFile(context, outputFile, appBuildInfo)
        if (fileUri == null) {
          callback.onFailed(session, null)
          return
        }
        callback.onSuccess(session, outputFile = fileUri)
      }
    }
  }

  private fun notifyStatistics(callback: TranscodeCallback, statistics: Statistics) {
    Firebase.crashlytics.log("FFMPEG: $statistics")
    // Statistics are matched to their session by id through FFmpegKit's session list and are
    // dropped if that session is no longer listed.
    val session = FFmpegKit.listSessions().firstOrNull { it.sessionId == statistics.sessionId } ?: return
    callback.onStatistics(session, statistics)
  }

  /**
   * Scaling both sides by sqrt(maxSize / totalPixels) makes their product roughly maxSize.
   */
  private fun checkSize(maxSize: Int, totalPixels: Long, side: Long): Long {
    return (side * kotlin.math.sqrt(maxSize.toDouble() / totalPixels)).toLong()
  }

  /**
   * The result item starts with the transaction id and source URI, and it is filled in from the
   * probe and from a successful encode.
   */
  private class TranscodeSessionCallback(
    transactionId: UUID,
    private val uri: Uri,
    private val onStarted: (session: Session) -> Unit,
    private val onError: (session: Session, error: String?) -> Unit,
    private val onProgress: (session: Session, percent: Float) -> Unit,
    private val onBytesReceivedTotal: (session: Session, byteCount: Long) -> Unit,
    private val onDuration: (session: Session, duration: Double) -> Unit,
    private val continuation: CancellableContinuation<TruthResult<ChatMediaItem>>
  ): TranscodeCallback {

    private val result = StandardVideoItem(transactionId.toString(), uri.toString(), null, null)

    /**
     * This holds the stream duration in seconds from the probe, and it stays null if the probe has
     * no duration property, which turns off progress fractions.
     */
    private var durationSeconds: Double? = null

    /**
     * Only values strictly between 0 and 1 are reported. At 15 s of 60 this gives 0.25, and at 60
     * s it gives null, since only onSuccess sends 1.0.
     */
    private fun progressFraction(timeSeconds: Double): Float? {
      val duration = durationSeconds?.takeIf { it > 0.0 } ?: return null
      val progress = (timeSeconds / duration).toFloat()
      return progress.takeIf { it > 0f && it < 1f }
    }

    private fun logSessionMessage(session: Session, message: String) {
      val body = "${message}\n${session.allLogsAsString}"
      Firebase.crashlytics.log(body)
    }

    override fun onSuccess(session: Session, outputFile: Uri) {
      onProgress.invoke(session, 1.0f)
      result.videoUrl = outputFile.toString()
      continuation.resume(TruthResult.success(ChatMediaItem.NewVideoMedia(outputFile, result)))
    }

    override fun onStarted(session: Session) {
      logSessionMessage(session, "FFMPEG encoding started.")
      onStarted.invoke(session)
    }

    override fun onFailed(session: Session, errorMessage: String?) {
      logSessionMessage(session, errorMessage ?: "FFMPEG encoding failed.")
      onError.invoke(session, errorMessage)
      continuation.resume(TruthResult.success(ChatMediaItem.NewMediaFailed(uri, UriType.VIDEO)))
    }

    /**
     * The statistics time is in milliseconds and is converted to seconds, and onDuration receives
     * the elapsed encoded time, not the total length.
     */
    override fun onStatistics(session: Session, statistics: Statistics) {
      val time = statistics.time

      val size = statistics.size
      if (size > 0) {
        onBytesReceivedTotal.invoke(session, size)
      }

      if (time > 0) {
        progressFraction(time / 1000.0)?.let { onProgress.invoke(session, it) }
        onDuration.invoke(session, time / 1000.0)
      }
    }

    override fun onMediaInfo(mediaInformation: MediaInformation) {
      mediaInformation.streams.firstOrNull { it.type == "video" }?.let { stream ->
        val size = stream.computeOutputSize()
        // The progress field receives the width-to-height ratio of the display size, for example
        // 1080/607 ≈ 1.78.
        result.progress = size.first.toFloat() / size.second.toFloat()
        durationSeconds = runCatching {
          stream.allProperties.getDouble("duration")
        }.getOrNull()
      }
    }

    /**
     * Cancellation resumes the continuation with a failure, while onFailed resumes it with a
     * success that carries a NewMediaFailed item.
     */
    override fun onCancelled(session: Session) {
      logSessionMessage(session, "FFMPEG encoding cancelled.")
      continuation.resume(TruthResult.failure(ApiErrorAuth))
    }
  }
}

package com.torletor.app.features.timeline.galtanex.workmanager

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.work.WorkerParameters
import buildinfo.AppBuildInfo
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.core.data.models.TruthMediaType
import app.data.datasource.PlaceholderUpdate
import app.data.datasource.PlaceholdersLocalDataSource
import app.holder.ObjectWrapper
import io.tus.java.client.FingerprintNotFoundException
import io.tus.java.client.ProtocolException
import io.tus.java.client.ResumingNotEnabledException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.runBlocking
import app.support2.Logger2
import resources.StringResources
import app.session.SessionManager
import tus.TusClient
import tus.TusExecutor
import upload.TusUpload
import work.ProgressData
import work.WorkerFailure
import work.WorkerResult
import work.WorkerRetry
import work.WorkerSuccess

class MediaUploadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val firebaseLogger: Logger2,
    private val sessionManager: SessionManager,
    private val appBuildInfo: AppBuildInfo,
    private val placeholdersDataSource: PlaceholdersLocalDataSource
) : TruthCoroutineWorker(appContext, workerParams) {

    override suspend fun performWork(): WorkerResult {
        // Without an id or a stored placeholder there is no row to mark Failed, so the worker
        // fails immediately.
        val placeholder = kotlin.runCatching {
            val placeholderId = checkNotNull(inputData.getString("media_placeholder_id"))
            placeholdersDataSource.getMediaPlaceholderById(placeholderId)
        }.getOrNull() ?: return WorkerFailure()

        return try {
            val preferences = checkNotNull(appContext.getSharedPreferences("tus", Context.MODE_PRIVATE))
            val authToken = checkNotNull(sessionManager.authToken)
            val domain =
                checkNotNull(Uri.parse(appBuildInfo.webDomain).host)
            val statusId = checkNotNull(placeholder.placeholderId)
            val fileUri = checkNotNull(placeholder.compressedUri?.let { Uri.parse(it) })
            // GIF types are always sent as image/gif. Other types try the detected type first and
            // then fall back to a default for their kind.
            val mimeType = when (placeholder.type) {
                TruthMediaType.Image -> appContext.getMimeType(fileUri) ?: "image/jpeg"
                TruthMediaType.Gif, TruthMediaType.GifV -> "image/gif"
                TruthMediaType.Video, TruthMediaType.TV -> appContext.getMimeType(fileUri)
                    ?: "video/mp4"
                else -> appContext.getMimeType(fileUri) ?: "application/octet-stream"
            }

            // The placeholder is marked Uploading before any network call, so a failure below
            // always moves it out of that state through the catch.
            placeholdersDataSource.updateMediaPlaceholder(
                PlaceholderUpdate.Builder(placeholder.id).setState(MediaPlaceholderEntityState.Uploading).build()
            )

            val client = TusClient().also {
                it.headers = mutableMapOf("Authorization" to "Bearer $authToken")

                val uploadEndpoint = "https://uploads.$domain/api/v1/uploads/status/$statusId/media/${placeholder.id}"
                it.uploadCreationUrl = URL(uploadEndpoint)

                // Enable resumable uploads by storing the upload URLs in shared preferences, so
                // uploads can be resumed after the app has been closed.
                it.resumable = true
                // The shared preferences store lets a later run find the upload URL by fingerprint
                // and resume from the server's offset.
                it.store = ObjectWrapper(0, false).also { w -> w.value = preferences }
            }

            val upload = TusUpload(
                fileUri,
                appContext,
                placeholderId = placeholder.id
            ).also {
                it.setMetadata(
                    mapOf(
                        "filetype" to mimeType,
                        "filename" to (fileUri.lastPathSegment ?: "media_${placeholder.id}"),
                        "accountId" to sessionManager.getUserId()
                    )
                )
            }

            val executor = object : TusExecutor() {
                override fun makeAttempt() {
                    // Update number of attempts to upload
                    runBlocking {
                        // Counting the attempt is best-effort. A storage failure here must not
                        // stop the upload itself.
                        runCatching {
                            val update = PlaceholderUpdate.Builder(placeholder.id)
                                .incrementUploadAttempts().build()
                            placeholdersDataSource.updateMediaPlaceholder(update)
                        }
                    }

                    val uploader = try {
                        client.resumeUpload(upload)
                    } catch (e: FingerprintNotFoundException) {
                        client.createUpload(upload)
                    } catch (e: ResumingNotEnabledException) {
                        // It is not allowed to resume uploads with this TusClient instance so an upload
                        // has to be made regardless.
                        client.createUpload(upload)
                    } catch (e: ProtocolException) {
                        // If the error is a ProtocolException, createUpload has to be called if the response code
                        // states that the upload doesn't exist anymore (HTTP 404 Not Found).
                        val connection = e.causingConnection
                        // Only a 404 means the stored upload is gone and should be recreated. Any
                        // other protocol error propagates to the outer catch and ends as Failed.
                        if (connection == null || connection.responseCode != HttpURLConnection.HTTP_NOT_FOUND) {
                            throw e
                        }

                        client.createUpload(upload)
                    }

                    val uploadUrl = uploader.uploadUrl
                    // The read buffer is 512,000 bytes. A full 10 MiB chunk therefore takes 20
                    // full reads (10,240,000 bytes) plus one read of 245,760 bytes.
                    uploader.chunkBuffer = ByteArray(2 * 250 * 1024)
                    Log.d("MediaUploadWorker", "Upload url: $uploadUrl")

                    loop@ do {
                        // check if worker is stopped before uploading next chunk
                        if (isStopped) {
                            break@loop
                        }

                        val inputStream = uploader.inputStream

                        // If no connection to the remote server is established yet, a new PATCH is
                        // started for uploading a chunk of data.
                        if (uploader.connection == null) {
                            // Each PATCH request carries at most 10 MiB (10,485,760 bytes). After
                            // that the connection is closed and the next pass opens a new request
                            // at the updated offset.
                            uploader.bytesLeftInChunk = 1024 * 1024 * 10
                            inputStream.markPosition = inputStream.position
                            // Marking with the chunk size as the read limit lets the stream be
                            // rewound to markPosition if this request fails partway, as long as no
                            // more than one chunk has been read since the mark.
                            inputStream.stream.mark(uploader.bytesLeftInChunk)

                            val url = uploadUrl.openConnection()
                            // The connection is wrapped for Firebase Performance monitoring. The
                            // cast relies on the upload URL being HTTP(S).
                            uploader.connection = FirebasePerfUrlConnection.instrument(url) as HttpURLConnection
                            uploader.client.prepareConnection(uploader.connection)
                            uploader.connection.setRequestProperty(
                                    "Upload-Offset",
                                    uploader.offset.toString()
                            )
                            uploader.connection.setRequestProperty(
                                    "Content-Type",
                                    "application/offset+octet-stream"
                            )
                            uploader.connection.setRequestProperty(
                                    "Expect",
                                    "100-continue"
                            )

                            // Fall back to POST with a method override header where PATCH is rejected
                            try {
                                uploader.connection.requestMethod = "PATCH"
                            } catch (e: java.net.ProtocolException) {
                                uploader.connection.requestMethod = "POST"
                                uploader.connection.setRequestProperty("X-HTTP-Method-Override", "PATCH")
                            }

                            uploader.connection.doOutput = true
                            // Stream the request body in chunks of the default size
                            uploader.connection.setChunkedStreamingMode(0)

                            try {
                                    uploader.outputStream = uploader.connection.outputStream
                            } catch (e: java.net.ProtocolException) {
                                // When the server has already answered, release the connection
                                // and the input before rethrowing.
                                if (uploader.connection.responseCode != -1) {
                                    uploader.closeConnection()
                                    uploader.listener.onFinish()
                                    uploader.inputStream.stream.close()
                                }
                                throw e
                            }
                        }

                        val bytesToRead = min(uploader.chunkBuffer.size, uploader.bytesLeftInChunk)
                        val bytesRead = inputStream.stream.read(
                                uploader.chunkBuffer, 0, bytesToRead
                        )
                        inputStream.position += bytesRead.toLong()

                        if (bytesRead != -1) {
                            // Write the bytes to the server
                            uploader.outputStream.write(uploader.chunkBuffer, 0, bytesRead)
                            uploader.outputStream.flush()
                            uploader.offset += bytesRead.toLong()
                            uploader.bytesLeftInChunk -= bytesRead

                            // If we have uploaded the complete chunk, we should read the server response
                            if (uploader.bytesLeftInChunk <= 0) {
                                // Closing here leaves connection null, so the next loop pass
                                // starts a new PATCH request from the new offset.
                                uploader.closeConnection()
                            }
                        }

                        // End of stream (-1) or a stop request ends the loop before progress is
                        // written, so the last progress value comes from the previous full pass.
                        if (bytesRead <= -1 || isStopped) {
                            break@loop
                        }

                        // prevent division by 0
                        val size = if (upload.size < 1L) 1L else upload.size

                        // never report a negative progress
                        val offset = if ( uploader.offset < 0L) 0L else uploader.offset
                        // For example, an offset of 5,242,880 bytes in a 10,485,760-byte upload
                        // gives a progress of 0.5.
                        val uploadProgress = offset.toFloat() / size

                        runBlocking {
                            // Progress writes are best-effort, so a failed database update never
                            // interrupts the byte transfer.
                            runCatching {
                                val update = PlaceholderUpdate.Builder(placeholder.id)
                                    .setUploadProgress(uploadProgress)
                                    .build()
                                placeholdersDataSource.updateMediaPlaceholder(update)
                            }
                        }
                    } while (true)

                    // if worker is stopped, don't do anything else
                    if (isStopped) {
                        return
                    }

                    // Release all held resources
                    uploader.closeConnection()
                    uploader.listener.onFinish()
                    uploader.inputStream.stream.close()

                    // The upload counts as successful only when every byte of the upload size was
                    // sent. A shorter total marks the placeholder Failed.
                    val success = upload.size == uploader.offset
                    runBlocking {
                        val update = PlaceholderUpdate.Builder(placeholder.id)
                            .setState(
                                if (success) MediaPlaceholderEntityState.UploadCompleted
                                else MediaPlaceholderEntityState.Failed
                            )
                            .build()
                        placeholdersDataSource.updateMediaPlaceholder(update)
                    }
                }
            }

            executor.also {
                // No retry delays are set, so a failing attempt is not retried here. Its exception
                // reaches the outer catch, which chooses between a retry and a failure.
                it.setDelays(IntArray(0))
            }.makeAttempts()

            WorkerSuccess(ProgressData.EMPTY)
        } catch (t: Throwable) {
            t.printStackTrace()
            firebaseLogger.error("MediaUploadWorker", t)
            when (t) {
                is SocketTimeoutException,
                is UnknownHostException -> {
                    // This is wrapped so a failing state write cannot replace the retry or failure
                    // result being returned.
                    kotlin.runCatching {
                        placeholdersDataSource.updateMediaPlaceholder(
                            PlaceholderUpdate.Builder(placeholder.id)
                                .setState(MediaPlaceholderEntityState.WaitingForInternet)
                                .build()
                        )
                    }

                    WorkerRetry()
                }
                else -> {
                    kotlin.runCatching {
                        placeholdersDataSource.updateMediaPlaceholder(
                            PlaceholderUpdate.Builder(placeholder.id)
                                .setState(MediaPlaceholderEntityState.Failed)
                                .build()
                        )
                    }

                    WorkerFailure()
                }
            }
        }
    }

    private fun Context.getMimeType(uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.getType(uri)
        } else {
            // The extension is lowercased because the MIME map is keyed by lowercase extensions;
            // "Photo.JPG" is looked up as "jpg".
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.ROOT)
            )
        }
    }

    override fun getNotificationTitle(): Int {
        return StringResources.media_upload_notification_title
    }

    override fun getNotificationText(): Int {
        return StringResources.media_upload_notification_text
    }
}

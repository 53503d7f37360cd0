/*
 * Uploads one media placeholder's compressed file with the tus resumable protocol and records
 * progress and outcome on the placeholder row. performWork loads the placeholder named in the
 * input data and marks it Uploading. It then builds a TusClient with a bearer header and a
 * per-status, per-media creation URL, and runs a one-attempt TusExecutor whose makeAttempt resumes
 * or creates the upload, sends chunks while saving progress, then sets UploadCompleted or Failed.
 * Exceptions that escape set WaitingForInternet and request a retry for timeouts or unknown hosts;
 * anything else sets Failed and fails the work.
 */
package com.torletor.app.features.timeline.galtanex.workmanager

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.work.WorkerParameters
import buildinfo.AppBuildInfo
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.core.data.models.TruthMediaType
import app.data.datasource.PlaceholderUpdate
import app.data.datasource.PlaceholdersLocalDataSource
import io.tus.java.client.FingerprintNotFoundException
import io.tus.java.client.ProtocolException
import io.tus.java.client.ResumingNotEnabledException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.runBlocking
import app.support2.Logger
import resources.R.string as StringResources
import app.session.SessionManager
import io.tus.java.client.TusClient
import io.tus.java.client.TusExecutor
import upload.TusPreferencesURLStore
import upload.TusUpload
import androidx.work.ListenableWorker.Result as WorkerResult

class MediaUploadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val firebaseLogger: Logger,
    private val sessionManager: SessionManager,
    private val appBuildInfo: AppBuildInfo,
    private val placeholdersDataSource: PlaceholdersLocalDataSource
) : TruthCoroutineWorker(appContext, workerParams) {

    override suspend fun performWork(): WorkerResult {
        // A missing "media_placeholder_id", a lookup that throws, or a null result all end in
        // failure() without touching any placeholder, since there is no row to update.
        val placeholder = kotlin.runCatching {
            val placeholderId = checkNotNull(inputData.getString("media_placeholder_id"))
            placeholdersDataSource.getMediaPlaceholderById(placeholderId)
        }.getOrNull() ?: return WorkerResult.failure()

        return try {
            val preferences = checkNotNull(appContext.getSharedPreferences("tus", Context.MODE_PRIVATE))
            val authToken = checkNotNull(sessionManager.authToken)
            // The uploads go to the API's own base url (a setting), not to a fixed host.
            val uploadsBaseUrl = appBuildInfo.baseUrl
            // A placeholder without placeholderId or compressedUri throws here, and the catch
            // below turns that into the Failed state and failure().
            val statusId = checkNotNull(placeholder.placeholderId)
            val fileUri = checkNotNull(placeholder.compressedUri?.let { Uri.parse(it) })
            // Gif and GifV are always sent as image/gif without a lookup. Other types ask
            // getMimeType and fall back per type, so a video whose extension is unknown is sent as
            // video/mp4.
            val mimeType = when (placeholder.type) {
                TruthMediaType.Image -> appContext.getMimeType(fileUri) ?: "image/jpeg"
                TruthMediaType.Gif, TruthMediaType.GifV -> "image/gif"
                TruthMediaType.Video, TruthMediaType.TV -> appContext.getMimeType(fileUri)
                    ?: "video/mp4"
                else -> appContext.getMimeType(fileUri) ?: "application/octet-stream"
            }

            placeholdersDataSource.updateMediaPlaceholder(
                PlaceholderUpdate.Builder(placeholder.id).setState(MediaPlaceholderEntityState.Uploading).build()
            )

            val client = TusClient().also {
                it.headers = mutableMapOf("Authorization" to "Bearer $authToken")

                // The base url is joined without a separator, so it must end in "/". With base
                // "B/", statusId S and id M this gives "B/api/v1/uploads/status/S/media/M".
                val uploadEndpoint = "${uploadsBaseUrl}api/v1/uploads/status/$statusId/media/${placeholder.id}"
                it.uploadCreationURL = URL(uploadEndpoint)

                // Enable resumable uploads by storing the upload URLs in shared preferences, so
                // uploads can be resumed after the app has been closed.
                // The shared preferences store lets a later run find the upload URL by fingerprint
                // and resume from the server's offset.
                it.enableResuming(TusPreferencesURLStore(preferences))
            }

            val upload = TusUpload(
                fileUri,
                appContext,
                placeholderId = placeholder.id
            ).also {
                // If the uri has no last path segment, filename falls back to "media_" plus the
                // placeholder id. accountId is an empty string when the session has no user id.
                it.setMetadata(
                    mapOf(
                        "filetype" to mimeType,
                        "filename" to (fileUri.lastPathSegment ?: "media_${placeholder.id}"),
                        "accountId" to sessionManager.userId.orEmpty()
                    )
                )
            }

            val executor = object : TusExecutor() {
                override fun makeAttempt() {
                    // Update number of attempts to upload
                    runBlocking {
                        runCatching {
                            val update = PlaceholderUpdate.Builder(placeholder.id)
                                .incrementUploadAttempts().build()
                            placeholdersDataSource.updateMediaPlaceholder(update)
                        }
                    }

                    // Resuming is tried first, using the URL saved under this upload's
                    // fingerprint. A new upload is created when no fingerprint is stored, when
                    // resuming is disabled, or when the server answers 404 for the stored URL.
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
                        // A null connection or any status other than 404 rethrows. The exception
                        // leaves makeAttempts and reaches the outer catch, which sets the Failed
                        // state.
                        if (connection == null || connection.responseCode != HttpURLConnection.HTTP_NOT_FOUND) {
                            throw e
                        }

                        client.createUpload(upload)
                    }

                    val uploadUrl = uploader.uploadURL
                    // The read buffer is 512,000 bytes; each PATCH request carries at most 10 MiB
                    // (10,485,760 bytes), after which the next request starts at the new offset.
                    uploader.chunkSize = 2 * 250 * 1024
                    uploader.requestPayloadSize = 1024 * 1024 * 10
                    Log.d("MediaUploadWorker", "Upload url: $uploadUrl")

                    loop@ do {
                        // check if worker is stopped before uploading next chunk
                        if (isStopped) {
                            break@loop
                        }

                        // uploadChunk returns -1 once no bytes remain to send, which ends the loop
                        // normally.
                        val bytesRead = uploader.uploadChunk()

                        // isStopped is checked again after the network call so that a cancelled
                        // worker writes no more progress.
                        if (bytesRead <= -1 || isStopped) {
                            break@loop
                        }

                        // prevent division by 0
                        val size = if (upload.size < 1L) 1L else upload.size

                        // never report a negative progress
                        val offset = if ( uploader.offset < 0L) 0L else uploader.offset
                        // Progress is a fraction from 0 to 1, not a percent: an offset of
                        // 5,120,000 bytes on a 10,240,000-byte file stores 0.5.
                        val uploadProgress = offset.toFloat() / size

                        runBlocking {
                            runCatching {
                                val update = PlaceholderUpdate.Builder(placeholder.id)
                                    .setUploadProgress(uploadProgress)
                                    .build()
                                placeholdersDataSource.updateMediaPlaceholder(update)
                            }
                        }
                    } while (true)

                    // if worker is stopped, only release the held resources and do nothing else
                    if (isStopped) {
                        // finish may throw on a broken connection, so runCatching wraps it.
                        // Returning normally ends makeAttempts, so performWork still returns
                        // success() and this path leaves the placeholder state as it was.
                        runCatching { uploader.finish() }
                        return
                    }

                    // Release all held resources (the last request's answer is read here)
                    uploader.finish()

                    // The upload counts as complete only when the server offset equals the full
                    // size. An upload that stops at 9,000,000 of 10,240,000 bytes is stored as
                    // Failed, yet the worker still returns success().
                    val success = upload.size == uploader.offset
                    // This state write has no runCatching, so if it throws, the error goes through
                    // makeAttempts into the outer catch.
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
                // An empty delay array gives makeAttempts exactly one try, with no retries inside
                // the executor. Any exception goes straight to the catch below, and WorkManager
                // decides whether to retry.
                it.setDelays(IntArray(0))
            }.makeAttempts()

            WorkerResult.success()
        } catch (t: Throwable) {
            t.printStackTrace()
            firebaseLogger.error("MediaUploadWorker", t)
            when (t) {
                is SocketTimeoutException,
                is UnknownHostException -> {
                    // runCatching keeps a failed state write from replacing the retry() result.
                    kotlin.runCatching {
                        placeholdersDataSource.updateMediaPlaceholder(
                            PlaceholderUpdate.Builder(placeholder.id)
                                .setState(MediaPlaceholderEntityState.WaitingForInternet)
                                .build()
                        )
                    }

                    // Only SocketTimeoutException and UnknownHostException lead here. On a later
                    // run, resumeUpload can continue from the URL saved in the "tus" preferences.
                    WorkerResult.retry()
                }
                else -> {
                    // Every other Throwable, including protocol errors and missing session or
                    // placeholder fields, marks the placeholder Failed and ends the work with
                    // failure().
                    kotlin.runCatching {
                        placeholdersDataSource.updateMediaPlaceholder(
                            PlaceholderUpdate.Builder(placeholder.id)
                                .setState(MediaPlaceholderEntityState.Failed)
                                .build()
                        )
                    }

                    WorkerResult.failure()
                }
            }
        }
    }

    /**
     * Content uris ask the ContentResolver. Any other uri takes its extension from the uri string,
     * lowercased with Locale.ROOT so the map lookup does not depend on the device language. The
     * result is null when the type is unknown, and the caller then picks a default for the media
     * type.
     */
    private fun Context.getMimeType(uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.getType(uri)
        } else {
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.ROOT)
            )
        }
    }

    /**
     * Supplies string resource ids for the title and text of this worker's upload notification.
     */
    override fun notificationTitleRes(): Int {
        return StringResources.media_upload_notification_title
    }

    override fun notificationTextRes(): Int {
        return StringResources.media_upload_notification_text
    }
}

/*
 * Checks whether a media placeholder's upload can go ahead, looking at free storage, internet
 * connectivity and the metered-network preference in that order. It reads the placeholder id from
 * the worker's input data, loads the placeholder and compares the size of its input file with the
 * allocatable bytes. On each blocking condition it writes a matching placeholder state and returns
 * retry. When the checks pass it returns success with the same id as output data. Unexpected
 * exceptions are logged to Crashlytics and end in failure.
 */
package com.torletor.app.features.timeline.galtanex.workmanager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.storage.StorageManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.data.datasource.PlaceholderUpdate
import app.data.datasource.PlaceholdersLocalDataSource
import app.images.UriAccessor
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.UploadOverMeteredNetwork
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import network.NetworkObserverManager
import resources.R.string as StringResources
import kotlin.time.Duration.Companion.minutes

class PrerequisiteWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val storageManager: StorageManager,
    private val networkObserverManager: NetworkObserverManager,
    private val preferenceManager: PreferencesManager,
    private val connectivityManager: ConnectivityManager,
    private val uriAccessor: UriAccessor,
    private val placeholdersDataSource: PlaceholdersLocalDataSource,
) : TruthCoroutineWorker(appContext, workerParams) {

    override fun notificationTextRes(): Int = StringResources.prerequisiteNotificationBody

    override fun notificationTitleRes(): Int = StringResources.prerequisiteNotificationTitle

    override suspend fun performWork(): Result {
        // A missing id makes checkNotNull throw, and runCatching turns that or a lookup exception
        // into null, so these cases fail without any Crashlytics logging. The placeholder is
        // resolved outside the try because the catch block reads placeholder.id.
        val placeholder = runCatching {
            val placeholderId = inputData.getString("media_placeholder_id")
            placeholdersDataSource.getMediaPlaceholderById(
                checkNotNull(
                    placeholderId,
                ),
            )
        }.getOrNull() ?: return Result.failure()

        return try {
            // A null inputUri throws IllegalStateException here, which the catch below turns into
            // failure.
            val file = checkNotNull(placeholder.inputUri?.let { Uri.parse(it) })
            // Проверим наличие места
            val allocatableBytes = storageManager.getAllocatableBytes(storageManager.getUuidForPath(appContext.filesDir))
            // The fallback is 10 × 1024 × 1024 = 10,485,760 bytes, used when the size cannot be
            // read.
            val fileSize = uriAccessor.getUriSize(file) ?: (10L * 1024 * 1024) // Если не удалось получить размер, используем значение по умолчанию

            // For example, 5,000,000 allocatable bytes against the 10,485,760 fallback marks the
            // placeholder LowStorage and asks for a retry.
            if (allocatableBytes < fileSize) {
                val update = PlaceholderUpdate.Builder(placeholder.id)
                    .state(MediaPlaceholderEntityState.LowStorage)
                    .build()
                placeholdersDataSource.updateMediaPlaceholder(update)

                return Result.retry()
            }
            // The wait below runs only when the current value is false. With a connection already
            // present, the state is not changed to Uploading here.
            if (networkObserverManager.hasInternetCapability.value.not()) {
                val update = PlaceholderUpdate.Builder(placeholder.id)
                    .state(MediaPlaceholderEntityState.WaitingForInternet)
                    .build()
                placeholdersDataSource.updateMediaPlaceholder(update)

                // Ждем подключения к интернету с таймаутом
                val connected = withTimeoutOrNull(5.minutes) {
                    networkObserverManager.hasInternetCapability.first { it }
                }

                if (connected == null) {
                    // Таймаут истек - логируем в Crashlytics и возвращаем retry
                    val crashlytics = Firebase.crashlytics
                    crashlytics.log("PrerequisiteWorker: Network wait timeout for media placeholder ${placeholder.id}")
                    crashlytics.log("NetworkObserverManager.hasInternetCapability.value: ${networkObserverManager.hasInternetCapability.value}")
                    crashlytics.log("Input file size: $fileSize bytes")
                    crashlytics.recordException(RuntimeException("PrerequisiteWorker network wait timeout after 5 minutes"))
                    return Result.retry()
                }

                // Uploading is set only after a successful wait.
                val uploadingUpdate = PlaceholderUpdate.Builder(placeholder.id)
                    .state(MediaPlaceholderEntityState.Uploading)
                    .build()
                placeholdersDataSource.updateMediaPlaceholder(uploadingUpdate)
            }

            // A missing preference counts as allowing metered uploads.
            val useMeteredNetwork = preferenceManager.getValue(UploadOverMeteredNetwork) ?: true

            if (useMeteredNetwork.not() && connectivityManager.isActiveNetworkMetered) {
                // Проверяем размер файла: если больше 10 МБ - откладываем
                if (fileSize > 10L * 1024 * 1024) { // 10 МБ
                    val update = PlaceholderUpdate.Builder(placeholder.id)
                        .state(MediaPlaceholderEntityState.MeteredNetwork)
                        .build()
                    placeholdersDataSource.updateMediaPlaceholder(update)

                    return Result.retry()
                }
            }

            Result.success(
                workDataOf(
                    "media_placeholder_id" to placeholder.id,
                ),
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so that stopping the worker is not reported as an error or
            // turned into failure.
            if (e is CancellationException) throw e
            // Логируем ошибку в Crashlytics
            val crashlytics = Firebase.crashlytics
            crashlytics.log("PrerequisiteWorker: Exception in performWork() for media placeholder ${placeholder.id}")
            crashlytics.log("Exception type: ${e::class.java.simpleName}")
            crashlytics.log("Exception message: ${e.message}")
            crashlytics.recordException(e)

            e.printStackTrace()
            // Unexpected errors return failure rather than retry, so this run is not repeated.
            return Result.failure()
        }
    }
}

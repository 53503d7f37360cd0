/*
 * Runs subclass work behind one entry point that turns any thrown Exception into a failed result.
 * It also supplies the notification WorkManager shows when the work runs in the foreground.
 * Subclasses implement performWork and the two string-resource hooks. getForegroundInfo first
 * registers the channel under channelId, then builds a notification on that channel with the
 * hooks' strings.
 */
package com.torletor.app.features.timeline.galtanex.workmanager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlin.random.Random
import resources.R.drawable as Icons
import resources.R.string as StringResources

abstract class TruthCoroutineWorker(appContext: Context, workerParams: WorkerParameters): CoroutineWorker(appContext, workerParams) {
    private val context = appContext
    /**
     * Used both to register the channel and to build the notification, so the two must match or
     * the notification targets a channel that was never created.
     */
    private val channelId = "upload_notification_channel_id"

    override suspend fun doWork(): Result {
        // Exceptions from performWork become Result.failure() here, while Errors, which are not
        // Exceptions, still propagate.
        return try {
            val result = performWork()
            return result
        } catch (e: Exception) {
            return Result.failure()
        }
    }

    abstract suspend fun performWork(): Result

    @SuppressLint("ObsoleteSdkInt")
    private fun createNotificationChannel(context: Context) {
        Log.d("TruthCoroutineWorker", "getForegroundInfo - createNotificationChannel")
        val channelName = context.getString(StringResources.uploadNotificationChannelName)
        val channelDescription = context.getString(StringResources.uploadNotificationChannelDescription)
        val channelPriority = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(channelId, channelName, channelPriority)
        channel.description = channelDescription

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registering an id that already exists does not add a second channel, so this runs on
        // every getForegroundInfo call.
        notificationManager.createNotificationChannel(channel)
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        createNotificationChannel(context)
        // A new id in 0..9999 is drawn on each call, so the notification id is not stable between
        // calls.
        val id = Random.nextInt(0, 10000)
        val notification = NotificationCompat.Builder(applicationContext, channelId).apply {
            setContentTitle(context.getString(notificationTitleRes()))
            setContentText(context.getString(notificationTextRes()))
            setSmallIcon(Icons.ic_logo_mark)
        }.build()

        return ForegroundInfo(id, notification)
    }

    @StringRes abstract fun notificationTitleRes(): Int
    @StringRes abstract fun notificationTextRes(): Int
}

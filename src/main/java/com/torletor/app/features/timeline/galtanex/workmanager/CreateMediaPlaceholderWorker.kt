/*
 * Supplies string resource ids for the base worker's notification title and text. Its performWork
 * does nothing: it returns success with empty output at once, without reading any input data.
 */
package com.torletor.app.features.timeline.galtanex.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import resources.R.string as StringResources
import androidx.hilt.work.HiltWorker

@HiltWorker
class CreateMediaPlaceholderWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : TruthCoroutineWorker(appContext, workerParams) {

    override fun notificationTextRes(): Int =
         StringResources.mediaProgressDescription

    override fun notificationTitleRes(): Int =
         StringResources.mediaPlaceholderProgressTitle

    override suspend fun performWork(): Result {
        // Data.EMPTY means no output keys, so work chained after this one receives nothing from
        // it.
        return Result.success(Data.EMPTY)
    }

}

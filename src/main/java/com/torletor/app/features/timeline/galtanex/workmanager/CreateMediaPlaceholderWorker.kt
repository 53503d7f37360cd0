package com.torletor.app.features.timeline.galtanex.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import resources.StringResources
import te.a_2

@a_2
class CreateMediaPlaceholderWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : TruthCoroutineWorker(appContext, workerParams) {

    override val progressDescRes: Int
        get() = StringResources.mediaProgressDescription

    override val progressTitleRes: Int
        get() = StringResources.mediaPlaceholderProgressTitle

    /**
     * Always succeeds with empty output data and reads no input data.
     */
    override suspend fun performWork(): Result {
        return Result.success(Data.EMPTY)
    }

}

package com.zoho.apptics.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zoho.apptics.core.di.AppticsCoreGraph

/**
 * The background stats sync scheduled by AppticsModule.scheduleStatsSync: runs one sync pass and
 * asks to be retried (with the request's backoff) when the pass did not complete.
 */
internal class StatsSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return if (AppticsCoreGraph.syncManager.doSync()) Result.success() else Result.retry()
    }
}

/*
 * Schedules background work through WorkManager: a periodic worker whose interval comes from the
 * remote base config, and a one-time worker that runs right away. Each request is enqueued as
 * unique work named after its worker's simple class name, so repeat calls replace or keep the
 * existing entry instead of stacking duplicates. activateEatlineWorker calls both in turn.
 */
package com.selrizo.eatline.posting.helpers

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.selrizo.eatline.workers.EatlineGetWorker
import com.selrizo.eatline.workers.EatlineWorker
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class EatlineWorkerHelper {

    companion object {
        /**
         * Activate the periodic scheduled worker; period and time unit come from the base config
         */
        fun activateEatlineScheduledWorker(context: Context, policy: ExistingPeriodicWorkPolicy) {
            // Gson returns null for a null config string, so a missing config falls through to the
            // defaults below.
            val baseConfig = Gson().fromJson(FirebaseHelper.getStringConfig("base_config"), BaseConfig::class.java)
            val period = baseConfig?.get_eatline_hour_v2 ?: 1
            // Only a time_unit of exactly 2 means minutes, and any other value or a missing config
            // means hours; for example, a period of 3 with unit 2 runs every 3 minutes, though
            // WorkManager raises periods under 15 minutes to 15.
            val unit = if (baseConfig?.time_unit == 2) TimeUnit.MINUTES else TimeUnit.HOURS
            val periodicTypeRequest = PeriodicWorkRequestBuilder<EatlineWorker>(period.toLong(), unit)
                .addTag(EatlineWorker::class.java.simpleName).build()
            WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
                EatlineWorker::class.java.simpleName, policy, periodicTypeRequest
            )
        }

        /**
         * Run the get worker once, right away
         */
        fun activateEatlineGetWorker(context: Context) {
            val getEatlinePostRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<EatlineGetWorker>().addTag(EatlineGetWorker::class.java.simpleName).build()
            // REPLACE cancels any pending or running get worker before this new run is enqueued.
            WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                EatlineGetWorker::class.java.simpleName,
                ExistingWorkPolicy.REPLACE,
                getEatlinePostRequest
            )
        }

        /**
         * Activate all Eatline workers
         */
        fun activateEatlineWorker(context: Context, policy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.REPLACE) {
            activateEatlineScheduledWorker(context, policy)
            activateEatlineGetWorker(context)
        }
    }

}

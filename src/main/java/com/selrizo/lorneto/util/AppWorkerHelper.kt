/*
 * Schedules one background RabbitWorker job after an API lookup. rabbitCreateConnection passes
 * data through UIExtensions.normalizationPhonePrefix62 and asks ApiHelper for an order-id list. It
 * then hands that list's order_id to RabbitWorker.isOrderId. Inside that callback it packs the
 * caller's arguments, two integers from the lookups and the JSON of hostRabbitConfig into a
 * WorkManager request tagged "RABBIT_REALTIME". The request is enqueued as unique work named after
 * the worker class.
 */
package com.selrizo.lorneto.util

import android.app.Activity
import android.os.StrictMode
import androidx.lifecycle.LifecycleOwner
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.worker.RabbitWorker

class AppWorkerHelper {

    companion object {

        fun rabbitCreateConnection(
            activity: Activity,
            lifecycleOwner: LifecycleOwner,
            apiHelper: ApiHelper,
            policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
            data: String,
            orderId: String,
            type: String,
            queueName: String = "",
            formatHandler: ByteArray = byteArrayOf()
        ) {

            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

            // The request is only built and enqueued inside this callback and the nested isOrderId
            // callback, so if neither callback runs, nothing is scheduled.
            apiHelper.getListOrderId(
                activity,
                lifecycleOwner,
                UIExtensions.normalizationPhonePrefix62(data)
            ) { listOrderId ->

                RabbitWorker.isOrderId(listOrderId.order_id) { listOfOrderId ->

                    val workRequest = OneTimeWorkRequestBuilder<RabbitWorker>()
                        .setInputData(
                            Data.Builder()
                                .putString("order_id", orderId)
                                .putString("detail_data", data)
                                .putString("detail_from", type)
                                .putInt("order_id_lis", listOfOrderId)
                                .putInt("consumers", listOrderId.consumers)
                                .putString("queue_name", queueName)
                                .putByteArray("format_handler", formatHandler)
                                .putString("rabbit_config", apiHelper.hostRabbitConfig.toJson())
                                .build()
                        )
                        .addTag("RABBIT_REALTIME")
                        .build()

                    // Every call from this helper uses the same unique name, so calls share one
                    // slot: with the default REPLACE policy any earlier pending or running request
                    // is cancelled, while KEEP leaves it and drops this one.
                    WorkManager.getInstance(activity.applicationContext).enqueueUniqueWork(
                        RabbitWorker::class.java.simpleName,
                        policy,
                        workRequest
                    )
                }
            }

        }

    }

}

/*
 * Keeps a RabbitMQ consumer running for the signed-in user's order updates, and publishes order
 * messages and delivery callbacks through the channel that RabbitMQManager hands out. Callers such
 * as startService, startServiceConsumersForce and sendMessage first ask ApiHelper for the user's
 * order list and consumer count. They store phone, orderId and activity in this instance and
 * reconnect when no consumer exists. connectRabbit then consumes the queue named from phone, and
 * each delivery is acknowledged, shown as a notification, stored encrypted and broadcast inside
 * the app, and may end with checkStopService closing the connection. Connection failures go
 * through rabbitError and one delayed retry timed by a main-thread Handler.
 */
package com.selrizo.lorneto.service

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkBuilder
import com.selrizo.lorneto.AppApplication
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefix62
import com.selrizo.lorneto.core.data.form.DataRabbitCallback
import com.selrizo.lorneto.core.data.form.DataRabbitForm
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.NotificationHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.order.OrderOngoingBaseFragment
import com.selrizo.lorneto.utils.STATE_ORDER
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.AlreadyClosedException
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Consumer
import com.rabbitmq.client.Envelope
import com.rabbitmq.client.ShutdownSignalException
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap
import kotlin.Lazy
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

/**
 * Runs as a LifecycleService so it can pass itself as the LifecycleOwner to checkStopService. Its
 * fields phone, orderId, activity and contexts are shared mutable state: the start methods write
 * them, and IO coroutines and the consumer callback read them.
 */
class RabbitService : LifecycleService() {

    /**
     * Receives the service callbacks forwarded from onBind, onCreate and onDestroy.
     */
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    /**
     * Resolved from Koin's root scope on first access through preferenceVM; only
     * showNotifOrderStatus uses it.
     */
    private val preferenceVMLazy: Lazy<DataStoreViewModel> = lazy { getKoin().scopeRegistry.rootScope.get() }
    /**
     * Although declared lazy, it is forced while the instance is being constructed, because the
     * initializers of hostConfig and user below read apiHelper.
     */
    private val apiHelperLazy: Lazy<ApiHelper> = lazy { getKoin().scopeRegistry.rootScope.get() }

    private val preferenceVM: DataStoreViewModel
        get() = preferenceVMLazy.value

    private val apiHelper: ApiHelper
        get() = apiHelperLazy.value

    /**
     * Defaults to "0", so until a start method sets it the consumed queue is "notif.user.0".
     */
    private var phone: String = "0"
    /**
     * Written by the start methods and sendMessage; showNotifOrderStatus declares its own local
     * orderId taken from the message instead.
     */
    private var orderId: String = "0"
    private var userQueuePrefix = "notif.user."

    /**
     * Read once at construction and passed to every RabbitMQManager.getChannel call in this class.
     */
    private val hostConfig = apiHelper.hostRabbitConfig

    /**
     * Also read once; its phone goes into the callback payload and into the order-list lookups
     * made by sendMessage and the stop check.
     */
    private val user = apiHelper.dataUser

    /**
     * For phone "628123" this yields "notif.user.628123". listenToJsonQueue consumes from this
     * name.
     */
    private fun getQueueName(): String {
        return userQueuePrefix + phone
    }

    /**
     * Set in onCreate and again in startService and sendMessage. rabbitError, handleConsumeOk and
     * showNotifOrderStatus read it, so they need one of those assignments to have happened first.
     */
    lateinit var contexts: Context
    /**
     * Assigned only inside the callbacks of the ApiHelper order-list calls.
     */
    lateinit var activity: Activity

    // Handle shutdown signal
    fun handleChannelShutdown(cause: ShutdownSignalException) {
        logError(this, "RabbitService handleShutdownSignal: ${cause.message}")
        // Closes the shared connection first and then reconnects. connectRabbit returns before the
        // new consumer exists.
        RabbitMQManager.closeConnection()
        connectRabbit()
    }

    @SuppressLint("CheckResult")
    private fun publishToQueue(queueName: String, message: ByteArray) {
        // Publishing runs on a fresh IO coroutine, so the method returns at once and callers get
        // no result; failures are only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The listener registered next handles every shutdown of this channel. An
                // application-initiated hard error is only logged; any other shutdown triggers
                // handleChannelShutdown and so a reconnect.
                val channel = RabbitMQManager.getChannel(hostConfig)
                // Add shutdown listener
                channel.addShutdownListener { cause ->
                    if (cause.isHardError() && cause.isInitiatedByApplication()) {
                        logError(this, "Channel shutdown initiated by the application.")
                    } else {
                        logError(this, "Channel shutdown by RabbitMQ: ${cause.message}")
                        handleChannelShutdown(cause)
                    }
                }
                // The empty exchange name selects the default exchange, which routes straight to
                // the queue whose name equals queueName. No message properties are set.
                channel.basicPublish("", queueName, null, message)
                logError(this, "RabbitService sendMessage success: $queueName | ${String(message)}")
            } catch (e: AlreadyClosedException) {
                logError(this, "RabbitService sendMessage AlreadyClosedException: ${e.message}")
                // Recovery closes the connection, reconnects and republishes once. connectRabbit
                // and retryPublish each launch their own coroutine, so the republish may run
                // before the new consumer is set up; it only needs getChannel to succeed.
                RabbitMQManager.closeConnection()
                connectRabbit()
                retryPublish(queueName, message)
            } catch (e: IOException) {
                logError(this, "RabbitService sendMessage IOException: ${e.message}")
                RabbitMQManager.closeConnection()
                connectRabbit()
                retryPublish(queueName, message)
            }
        }
    }

    /**
     * This is the second and last attempt. It catches every exception and only logs it, so a
     * failure here drops the message without another retry.
     */
    fun retryPublish(queueName: String, message: ByteArray) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val channel = RabbitMQManager.getChannel(hostConfig)
                // Add shutdown listener after creating or getting the channel
                channel.addShutdownListener { cause ->
                    if (cause.isHardError() && cause.isInitiatedByApplication()) {
                        logError(this, "Channel shutdown initiated by the application.")
                    } else {
                        logError(this, "Channel shutdown by RabbitMQ: ${cause.message}")
                        handleChannelShutdown(cause)
                    }
                }
                channel.basicPublish("", queueName, null, message)
                logError(this, "RabbitService sendMessage retry success: $queueName | ${String(message)}")
            } catch (e: Exception) {
                logError(this, "RabbitService sendMessage retry failed: ${e.message}")
            }
        }
    }

    @SuppressLint("CheckResult")
    fun connectRabbit() {
        // basicConsume does blocking network work, so setup runs on an IO coroutine and callers
        // return immediately.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val channel = RabbitMQManager.getChannel(hostConfig)

                startConsuming(channel)
                // A successful setup resets the counter, so a later failure gets its delayed retry
                // again.
                retryCount = 0
                logError(this, "RabbitService RabbitMQ connection established.")
            } catch (e: Exception) {
                // e.cause may be null, which gives the string "null". That matches none of
                // rabbitError's phrases, so rabbitError only cancels the notification.
                rabbitError(e.cause.toString())
                logError(this, "RabbitService Error setting up RabbitMQ connection: ${e.message} ___ ${e.cause}")
                // Queues at most one delayed reconnect; the limit is checked in scheduleRetry.
                scheduleRetry()
            }
        }
    }

    /**
     * Counts delayed retries since the last successful connectRabbit; only retryRunnable
     * increments it.
     */
    private var retryCount = 0
    /**
     * The main-looper handler only times the retry; connectRabbit itself moves the work to IO.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * With maxRetries 1, a failed connect gets one delayed retry. If that retry also fails,
     * retryCount is 1 and scheduleRetry posts nothing more until a success resets it.
     */
    private val maxRetries = 1
    private val retryDelayMs = 3000L
    /**
     * With a factor of 1.0 the computed delay stays 3000 ms for any retryCount, since 1.0 raised
     * to any power is 1.
     */
    private val backoffFactor = 1.0 // Exponential backoff factor

    /**
     * Classifies a failure by substring. A reason containing "connection error" or "clean channel
     * shutdown" only cancels the RabbitMQ notification, even if it also mentions "channel error".
     * Otherwise "channel error" closes the connection and reconnects immediately, and any other
     * text, such as "" or "null", just cancels the notification.
     */
    fun rabbitError(reason: String = "") {
        if (!(reason.contains("connection error") || reason.contains("clean channel shutdown"))) {
            if (reason.contains("channel error") || reason.contains("channel is already closed due to channel error")) {
                RabbitMQManager.closeConnection()
                connectRabbit()
            } else {
                NotificationManagerCompat.from(contexts).cancel(NotificationHelper.DEFAULT_NOTIFICATION_RABBIT_ID)
            }
        } else {
            NotificationManagerCompat.from(contexts).cancel(NotificationHelper.DEFAULT_NOTIFICATION_RABBIT_ID)
        }
    }

    /**
     * Re-checks the limit when it fires and counts the attempt before reconnecting, so
     * scheduleRetry sees the new count if this attempt fails too.
     */
    private val retryRunnable = Runnable {
        if (retryCount < maxRetries) {
            retryCount++
            connectRabbit()
        }
    }

    fun scheduleRetry() {
        if (retryCount < maxRetries) {
            // delay = retryDelayMs × backoffFactor^retryCount; for the first retry this is 3000 ×
            // 1.0^0 = 3000 ms.
            val delay = (retryDelayMs * backoffFactor.pow(retryCount.toDouble())).toLong()
            logError(this, "RabbitService Retrying in $delay ms.")
            // Posting the same Runnable instance lets onDestroy cancel it with removeCallbacks.
            handler.postDelayed(retryRunnable, delay)
        }
    }

    /**
     * A single consumer instance is reused for every basicConsume call. Its callbacks run on the
     * RabbitMQ client's consumer threads, not on the main thread.
     */
    private val jsonConsumer = object : Consumer {
        override fun handleConsumeOk(consumerTag: String?) {
            // The broker has confirmed the consumer registration, so any RabbitMQ notification
            // still showing is dismissed.
            NotificationManagerCompat.from(contexts).cancel(NotificationHelper.DEFAULT_NOTIFICATION_RABBIT_ID)
        }

        override fun handleCancelOk(consumerTag: String?) {
        }

        override fun handleCancel(consumerTag: String?) {
        }

        override fun handleShutdownSignal(consumerTag: String?, sig: ShutdownSignalException?) {
            logError(this,"consumerTag handleShutdownSignal: ${sig?.cause} | ${sig?.message}")
            // The connection is closed first, then rabbitError decides from the message text
            // whether to reconnect. A null signal gives the text "null", which only cancels the
            // notification.
            RabbitMQManager.closeConnection()
            rabbitError(sig?.message.toString())
        }

        override fun handleRecoverOk(consumerTag: String?) {
        }

        override fun handleDelivery(
            consumerTag: String?,
            envelope: Envelope?,
            properties: AMQP.BasicProperties?,
            body: ByteArray?
        ) {
            // A null body is ignored entirely: no acknowledgement and no notification.
            body?.let {
                val message = String(it, StandardCharsets.UTF_8)

                // basicConsume was called with autoAck false, so each delivery has to be
                // acknowledged here. With a null envelope there is no tag, so the message is
                // neither acked nor shown.
                envelope?.deliveryTag?.let { deliveryTag ->
                    try {
                        // The ack runs in its own IO coroutine and fetches the channel from
                        // RabbitMQManager again. The surrounding catch only sees errors from
                        // launching; ack errors are logged inside the coroutine.
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                val channel = RabbitMQManager.getChannel(hostConfig)
                                channel.basicAck(deliveryTag, false)
                            } catch (e: Exception) {
                                logError(this, "RabbitService Error message: ${e.message}")
                            }
                        }
                    } catch (e: Exception) {
                        logError(this, "RabbitService Error message: ${e.message}")
                    } finally {
                        try {
                            // This runs in finally, so the message is processed right after the
                            // ack is launched, without waiting for the ack to finish. A processing
                            // failure does not undo the ack.
                            showNotifOrderStatus(message)
                            logError(this, "RabbitService acknowledging message success: ${hostConfig.toJson()}")
                        } catch (e: Exception) {
                            logError(this, "RabbitService Error acknowledging message: ${e.message}")
                        }
                    }
                }
                // Logged for every non-null body, whether or not an envelope was present.
                logError(this, "$consumerTag Received Message : $message ${envelope?.deliveryTag}")
            }
        }

    }

    /**
     * Thin public wrapper over publishToQueue; showNotifOrderStatus uses it for the callback
     * message.
     */
    fun publishMessage(queueName: String, formatHandler: ByteArray) {
        publishToQueue(queueName, formatHandler)
    }

    fun listenToJsonQueue(channel: Channel) {
        logError(this,"listenToJsonQueue: ${getQueueName()} | isOpen = ${channel.isOpen} | connection open = ${channel.connection.isOpen}")
        // The queue name is read at this moment, so phone must be set before connectRabbit runs.
        // Changing phone later does not move an existing consumer.
        channel.basicConsume(getQueueName(), false, jsonConsumer)
    }

    /**
     * connectRabbit begins consuming through this method, which delegates to listenToJsonQueue.
     */
    fun startConsuming(channel: Channel) {
        listenToJsonQueue(channel)
    }

    override fun onBind(intent: Intent): IBinder? {
        lifecycleDispatcher.onServicePreSuperOnBind()
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleDispatcher.onServicePreSuperOnCreate()
        // Gives contexts a value early, so rabbitError and handleConsumeOk can use it before any
        // start method runs.
        contexts = AppApplication.appContext
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending delayed reconnect so none fires after the service is gone, then
        // drops the shared connection.
        handler.removeCallbacks(retryRunnable)
        RabbitMQManager.closeConnection()
        lifecycleDispatcher.onServicePreSuperOnDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service on its own.
        return START_NOT_STICKY
    }

    /**
     * Turns one delivered JSON message into app effects. Only messages with a non-empty order_id
     * other than "0" produce the stored copy and the broadcast, and also the notification when
     * notif_type is "notif". Clearing the stored order and the stop check run for any message that
     * reaches them. Any exception ends processing after a log line.
     */
    private fun showNotifOrderStatus(message: String) {
        try {

            // Read up front: if activity was never assigned, this throws, the catch logs it and
            // the whole message is skipped.
            val currentActivity = activity

            val dataMessage = message.toJsonObject()

            // region value notif
            val idJenisLayanan = dataMessage.get("id_jenis_layanan").toString().toInt(0)
            // This local orderId shadows the field and comes from the message, not from what a
            // start method stored.
            val orderId = dataMessage.get("order_id").toString().toString("")
            val notifType = dataMessage.get("notif_type").toString().toString("")
            val statusBayar = dataMessage.get("status_bayar").toString().toInt().toInt(-1)
            val typeOrder = dataMessage.get("type").toString().toInt().toInt(0)
            val stateOrder = dataMessage.get("state_order").toString().toString("")
            // driver_info is itself a JSON object; its string form is turned into a map for the
            // driver fields below.
            val driverInfo = jsonToMap(dataMessage.get("driver_info").toString())
            val idDriver = driverInfo["id_driver"].toString().toInt(-1)
            val namaDriver = driverInfo["nama_driver"].toString().toString("")
            val nopol = driverInfo["nopol"].toString().toString("")
            val kategoriKendaraan = driverInfo["kategori_kendaraan"].toString().toString("")
            val jenisKendaraan = driverInfo["jenis_kendaraan"].toString().toString("")
            val warnanKendaraan = driverInfo["warna_kendaraan"].toString().toString("")
            val phoneDriver = driverInfo["no_hp"].toString().toString("")
            val fotoProfil = driverInfo["foto_profil"].toString().toString("")
            //endregion

            if (orderId.isNotEmpty() && orderId != "0") {

                //region new notif
                if (notifType == "notif") {

                    // typeOrder 1 with a SUCCESS state gets the completion title and body. Every
                    // other case uses the generic title and the message's own order_status text.
                    val title =
                        if (typeOrder == 1 && stateOrder == STATE_ORDER().SUCCESS) "Yey! Pesananmu Selesai"
                        else "Status Pesananmu"

                    val desc =
                        if (typeOrder == 1 && stateOrder == STATE_ORDER().SUCCESS) "Yuk cek riwayat pesananmu sekarang"
                        else dataMessage.get("order_status").toString().toString("")

                    // Passed to FirebaseCore together with the chosen PendingIntent; the raw
                    // message goes along under KEY_DATA_ORDER.
                    val fcmData = HashMap<String, String>()
                    fcmData[FirebaseCore.KEY_TITLE] = title
                    fcmData[FirebaseCore.KEY_BODY] = desc
                    fcmData[FirebaseCore.KEY_ORDER_ID] = orderId
                    fcmData[FirebaseCore.KEY_DATA_ORDER] = message

                    // Finished orders, failed payments with statusBayar 1, driver-not-found orders
                    // and cancelled orders open the order history. Every other state deep-links to
                    // the ongoing-order screen for the service type. For example, typeOrder 1 with
                    // PAYMENT_FAILED_OR_EXPIRED and statusBayar 0 falls through to the deep link.
                    val intent =
                        when {
                            typeOrder == 1 && stateOrder == STATE_ORDER().SUCCESS -> {
                                FirebaseCore.createPendingIntentHistory(contexts)
                            }

                            typeOrder == 1 && stateOrder == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED && statusBayar == 1 -> {
                                FirebaseCore.createPendingIntentHistory(contexts)
                            }

                            stateOrder == STATE_ORDER().DRIVER_NOT_FOUND || stateOrder == STATE_ORDER().CANCEL_BY_DRIVER || stateOrder == STATE_ORDER().CANCEL_BY_USER -> {
                                FirebaseCore.createPendingIntentHistory(contexts)
                            }

                            else -> {
                                // The !! throws if checkIdLayanan returns null. The outer catch
                                // then skips the rest of this message, including the stored copy
                                // and the broadcast.
                                checkIdLayanan(
                                    idJenisLayanan, contexts, FirebaseCore.sendBundleObjDriver(
                                        idDriver,
                                        namaDriver,
                                        nopol,
                                        kategoriKendaraan,
                                        jenisKendaraan,
                                        warnanKendaraan,
                                        phoneDriver,
                                        fotoProfil,
                                        idJenisLayanan,
                                        orderId,
                                        notifType
                                    )
                                )!!
                            }
                        }

                    FirebaseCore(contexts, fcmData).sendStatusOrder(intent)

                    // After the notification, a callback carrying the order id, the signed-in
                    // user's phone and the state is published to the callback queue.
                    logError(this,"CALLBACK KK3")
                    // publish receiver callback
                    publishMessage(channelNameCallback, getJsonMessageCallback(orderId.toInt(0), user.phone, stateOrder))
                }
                //endregion

                //region save to datastore order periodic
                preferenceVM.viewModelScope.launch {
                    // Stored only when a key exists and encryption returns a value; otherwise this
                    // message is not kept. The save runs in a launched coroutine, so the method
                    // carries on before it finishes.
                    val dataStoreRepository = preferenceVM.dataStoreRepository
                    val secretKeySpec = dataStoreRepository.secretKeySpec
                    if (secretKeySpec != null) {
                        val encrypted = dataStoreRepository.security.encryptAES(message, secretKeySpec)
                        if (encrypted != null) {
                            dataStoreRepository.setSecureValue(
                                dataStoreRepository.dataStore,
                                PrefKey.DATA_ORDER_PERIODIC,
                                encrypted
                            )
                        }
                    }
                }
                //endregion

                // region orderNotifReceiver
                val intent = Intent(ORDER_NOTIF_RECEIVER)
                // The next line replaces the constructor's action with "notif", so receivers must
                // match that action. setPackage limits delivery to this app.
                intent.putExtra(ORDER_NOTIF_DATA, message)
                intent.action = "notif"
                intent.setPackage(contexts.packageName)
                contexts.sendBroadcast(intent)
                //endregion

            }

            //region hapus data order periodic jika state akhir
            if (typeOrder == 1 || typeOrder == 2) {
                // typeOrder 1 or 2 clears the stored periodic order whatever order_id the message
                // carried.
                preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
            }
            //endregion

            //region stop check
            val phone = user.phone
            // When IN_APP is false, SUCCESS and PAYMENT_FAILED_OR_EXPIRED with statusBayar 1 call
            // checkStopService directly. Only driver-not-found and driver-cancel wait for the
            // ongoing fragment to be hidden. When IN_APP is true, all three cases wait for that.
            // CANCEL_BY_USER is not a stop case in either branch.
            if (!AppApplication.IN_APP) {
                when {
                    typeOrder == 1 && stateOrder == STATE_ORDER().SUCCESS -> {
                        checkStopService(
                            currentActivity, this, phone, ""
                        )
                    }

                    (stateOrder == STATE_ORDER().DRIVER_NOT_FOUND || stateOrder == STATE_ORDER().CANCEL_BY_DRIVER) -> {
                        if (OrderOngoingBaseFragment.isViewFragment()) {
                        } else {
                            checkStopService(
                                currentActivity, this, phone, ""
                            )
                        }
                    }

                    stateOrder == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED && statusBayar == 1 -> {
                        checkStopService(
                            currentActivity, this, phone, ""
                        )
                    }
                }
            } else {
                when {
                    typeOrder == 1 && stateOrder == STATE_ORDER().SUCCESS -> {
                        if (OrderOngoingBaseFragment.isViewFragment()) {

                        } else {
                            checkStopService(currentActivity, this, phone, "")
                        }
                    }

                    (stateOrder == STATE_ORDER().DRIVER_NOT_FOUND || stateOrder == STATE_ORDER().CANCEL_BY_DRIVER) -> {
                        if (OrderOngoingBaseFragment.isViewFragment()) {

                        } else {
                        checkStopService(currentActivity, this, phone, "")
                        }
                    }

                    stateOrder == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED && statusBayar == 1 -> {
                        if (OrderOngoingBaseFragment.isViewFragment()) {

                        } else {
                            checkStopService(currentActivity, this, phone, "")
                        }
                    }
                }
            }
            //endregion
        } catch (e: java.lang.Exception) {
            // Every failure above ends here, so one bad field stops all remaining steps for this
            // message.
            logError(this,"amq Rabbit TRX __ ${e.message}")
            return
        }
    }

    /**
     * Menutup koneksi RabbitMQ jika pengguna sudah tidak memiliki order.
     */
    fun checkStopService(act: Activity, lifecycle: LifecycleOwner, data: String, orderId: String) {
        // The decision uses the server's answer. For example, consumers 1 with order_id [] closes
        // the connection, while consumers 0, or any listed order, keeps it open.
        apiHelper.getListOrderId(
            act,
            lifecycle,
            UIExtensions.normalizationPhonePrefix62(data),
        ) { result ->
            activity = act
            if (result.consumers != 0) {
                isOrderId(result.order_id) {
                    if (it == 0) {
                        closeRabbitAmq()
                    }
                }
            }
        }
    }

    /**
     * Menghubungkan ulang RabbitMQ jika ada order tetapi belum ada konsumen.
     */
    fun startService(act: Activity, lifecycle: LifecycleOwner, data: String, orderIds: String) {
        // For example, order_id [41] with consumers 0 reconnects, while [] or consumers 1 leaves
        // the connection as it is. phone is set before connectRabbit runs, so the queue name uses
        // the new number.
        apiHelper.getListOrderId(
            act,
            lifecycle,
            UIExtensions.normalizationPhonePrefix62(data),
        ) { result ->
            contexts = AppApplication.appContext
            activity = act
            phone = UIExtensions.normalizationPhonePrefix62(data)
            // An empty orderIds is stored as "0".
            orderId = orderIds.ifEmpty { "0" }

            // Ensure RabbitMQ connection is set up
            isOrderId(result.order_id) {
                if (it != 0) {
                    if (result.consumers == 0) {
                        RabbitMQManager.closeConnection()
                        connectRabbit()
                    }
                }
            }
        }
    }

    /**
     * Memulai layanan konsumen secara paksa dan di tengah jalan dengan tugas tambahan.
     */
    fun startServiceConsumersForce(act: Activity, lifecycle: LifecycleOwner, data: String, orderIds: String, callback: () -> Unit) {
        try {
            apiHelper.getListOrderId(
                act,
                lifecycle,
                UIExtensions.normalizationPhonePrefix62(data),
            ) { result ->
                activity = act
                phone = UIExtensions.normalizationPhonePrefix62(data)
                orderId = orderIds.ifEmpty { "0" }

                // Ensure RabbitMQ connection is set up
                if (result.consumers == 0) {
                    // callback runs in both branches. Here it follows connectRabbit, which has
                    // only launched the reconnect, so the caller's publish does not wait for the
                    // new consumer.
                    RabbitMQManager.closeConnection()
                    connectRabbit()
                    callback()
                    return@getListOrderId
                }
                callback()
            }
        } catch (e: Exception) {
            logError(this,"RabbitService Error in startServiceConsumersForce: ${e.message}")
        }
    }

    fun sendMessage(activity: Activity, queueName: String, formatHandler: ByteArray) {
        contexts = AppApplication.appContext
        val data = String(formatHandler, StandardCharsets.UTF_8)
        // phone and order id are taken from the outgoing payload, and an empty payload gives "0"
        // for both. The callback of startServiceConsumersForce later overwrites phone with the
        // normalized user.phone.
        phone = UIExtensions.normalizationPhonePrefix62((if (data.isNotEmpty()) data.toJsonObject().get("no_hp").toString() else "0"))
        orderId = if (data.isNotEmpty()) data.toJsonObject().get("order_id").toString() else "0"
        // The activity must implement LifecycleOwner, or the cast throws. The payload is published
        // only after the order-list lookup answers.
        startServiceConsumersForce(activity, (activity as LifecycleOwner), user.phone, orderId) {
            publishToQueue(queueName, formatHandler)
        }
    }

    //region companion
    companion object {
        // const val
        const val ORDER_NOTIF_RECEIVER = "order_notif_receiver"
        const val ORDER_NOTIF_DATA = "order_notif_data"
        const val CHAT_UPDATE_RECEIVER = "chat_update_receiver"
        const val CHAT_UPDATE_DATA = "chat_update_data"
        const val RABBIT_ERROR_RECEIVER = "rabbit_error_receiver"

        const val ORDER_UPDATE_RECEIVER = "order_update_receiver"
        const val ORDER_UPDATE_DATA = "order_update_data"
        const val DATA_MESSAGE = "data_message"
        const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"

        /**
         * channelNameCallback is the queue that receives the getJsonMessageCallback payloads sent
         * from showNotifOrderStatus.
         */
        const val channelName = "notif.resend"
        const val channelNameCallback = "notif.user.callback"

        /**
         * Also used as a log prefix in getJsonMessageCallback.
         */
        const val consumerTag = "amq Rabbit TRX"

        const val READ_CHAT = 1

        /**
         * Errors while closing are swallowed, so the stop path in checkStopService never fails at
         * this step.
         */
        fun closeRabbitAmq() {
            try {
                RabbitMQManager.closeConnection()
            } catch (e: Exception) {
                // Kegagalan saat menutup koneksi diabaikan
            }
        }

        /**
         * Reduces the list to a count: [] gives 0 and [12, 15] gives 2. Callers only test zero
         * against non-zero.
         */
        fun isOrderId(listOrder: ArrayList<Int>, callback: (Int) -> Unit) {
            if (listOrder.isEmpty()) {
                callback(0)
            } else {
                callback(listOrder.size.toInt(0))
            }
        }

        /**
         * Builds the UTF-8 JSON bytes of a DataRabbitForm with the phone normalized; isRead
         * defaults to 0.
         */
        fun getJsonMessageDefault(orderId: Int, noHp: String, isRead: Int = 0): ByteArray =
            DataRabbitForm(orderId, UIExtensions.normalizationPhonePrefix62(noHp), isRead).toJson().toByteArray()

        /**
         * Same pattern for the callback queue, carrying the state string instead of a read flag.
         * The JSON is logged before it is encoded.
         */
        fun getJsonMessageCallback(orderId: Int, noHp: String, stateOrder: String): ByteArray =
            DataRabbitCallback(orderId, UIExtensions.normalizationPhonePrefix62(noHp), stateOrder).toJson().apply {
                logError(this@Companion,"$consumerTag callback $this")
            }.toByteArray()

    }

    //endregion

    //region check layanan

    fun checkIdLayanan(
        idJenisLayanan: Int,
        context: Context,
        bundle: Bundle
    ): PendingIntent? {

        // Stays null unless checkIsIdLayanan calls one of the lambdas before it returns. The
        // caller's !! then throws.
        var intent: PendingIntent? = null

        // Each of the five lambdas builds a deep link into the home graph, differing only in
        // destination, with the driver bundle as arguments. OrderPaymentHelper.checkIsIdLayanan
        // decides from idJenisLayanan which one runs, if any.
        OrderPaymentHelper.checkIsIdLayanan(idLayanan = idJenisLayanan,
            {
                intent = NavDeepLinkBuilder(context).setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.orderOngoingRideFragment).setArguments(bundle)
                    .createPendingIntent()
            },
            {
                intent = NavDeepLinkBuilder(context).setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.orderOngoingCarFragment).setArguments(bundle)
                    .createPendingIntent()
            },
            {
                intent = NavDeepLinkBuilder(context).setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.orderOngoingFragment).setArguments(bundle)
                    .createPendingIntent()
            },
            {
                intent = NavDeepLinkBuilder(context).setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.orderOngoingCourierFragment).setArguments(bundle)
                    .createPendingIntent()
            },
            {
                intent = NavDeepLinkBuilder(context).setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.orderOngoingShopFragment).setArguments(bundle)
                    .createPendingIntent()
            })
        return intent
    }

    //endregion
}

/*
 * Runs as a WorkManager coroutine job that publishes an order payload to a RabbitMQ queue, starts
 * a consumer on the user's notification queue, or closes the connection, depending on the
 * "detail_from" input. The connection and channel live in the companion object, so every worker
 * instance and the static helpers share and replace the same pair. Consuming starts after doWork
 * returns: a main-looper post spawns a thread that reconnects, subscribes with manual acks, and
 * hands each delivery to showNotifOrderStatus. That method turns the order JSON into a
 * notification with a tap destination, an in-app broadcast and an encrypted copy in the data
 * store. Broker, channel and consumer errors all funnel through handleChannelError, which matches
 * on message text to either dismiss the foreground notification or rebuild the channel and
 * subscribe again.
 */
package com.selrizo.lorneto.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DataRabbitForm
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.helper.NotificationHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.toJsonObject
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.service.FirebaseCore
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.STATE_ORDER
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory
import com.rabbitmq.client.Consumer
import com.rabbitmq.client.Envelope
import com.rabbitmq.client.ShutdownSignalException
import com.rabbitmq.client.impl.DefaultExceptionHandler
import java.nio.charset.StandardCharsets
import kotlin.concurrent.fixedRateTimer
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Takes all of its configuration from inputData; context stays a property because notifications,
 * broadcasts and PendingIntents below all need it.
 */
class RabbitWorker(
    val context: Context,
    workerParams: WorkerParameters,
): CoroutineWorker(context, workerParams), KoinComponent {

    companion object {
        /**
         * runAttemptCount starts at 0, so with this limit the job runs at most six times (attempts
         * 0 through 5) before doWork fails outright.
         */
        const val MAX_RETRY = 5
        const val ORDER_NOTIF_RECEIVER = "order_notif_receiver"
        /**
         * Extra key carrying the raw order JSON in the broadcast sent by showNotifOrderStatus.
         */
        const val ORDER_NOTIF_DATA = "order_notif_data"
        const val ORDER_UPDATE_RECEIVER = "order_update_receiver"
        const val ORDER_UPDATE_DATA = "order_update_data"
        const val RABBIT_ERROR_RECEIVER = "rabbit_error_receiver"

        /**
         * Shared by every worker instance; a CLOSE_CONNECTION run closes whatever another run
         * opened, and closing does not reset these references to null.
         */
        var connection: Connection? = null
        var channel : Channel? = null
        var notification: Notification? = null

        const val channelName = "notif.resend"
        /**
         * Also used as the log tag in sendMessage.
         */
        const val consumerTag = "amq Rabbit TRX"
        /**
         * The three values doWork accepts in "detail_from"; any other value, or none, makes it
         * return retry.
         */
        const val BASIC_PUBLISH = "BASIC_PUBLISH"
        const val BASIC_CONSUME = "BASIC_CONSUME"
        const val CLOSE_CONNECTION = "CLOSE_CONNECTION"
        const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"
        const val REQ_STOP = 9999
        const val DATA_MESSAGE = "data_message"

        /**
         * Invokes callback synchronously once, with the list size or with 0 for an empty list.
         */
        fun isOrderId(listOrder: ArrayList<Int>, callback: (Int) -> Unit) {
            if (listOrder.isNotEmpty()) {
                val countList = listOrder.size.toInt(0)
                callback(countList)
            } else {
                callback(0)
            }
        }

        fun closeChannel() {
            try {
                channel?.close()
            } catch (e: Exception) {
                // Closing failures are ignored
            }
        }

        /**
         * Closes the connection before the channel; closing a connection also closes its channels,
         * so the later channel close may throw, and the catch absorbs that.
         */
        fun closeRabbitAmq() {
            try {
                logError(this, "WORKER AMQ STOPED")
                connection?.close()
                channel?.close()
            } catch (e: Exception) {
                // Closing failures are ignored
            }
        }

        /**
         * Serializes DataRabbitForm(orderId) to JSON and returns its UTF-8 bytes, Kotlin's default
         * charset for toByteArray.
         */
        fun getJsonMessageDefault(orderId: Int): ByteArray {
            val dataForm = DataRabbitForm(orderId)
            val jsonFormData = dataForm.toJson()
            return jsonFormData.toByteArray()
        }

        /**
         * Runs reconnectSafely on a new thread, so the blocking connect and subscribe calls stay
         * off the main looper that scheduleReconnect posts to.
         */
        private fun reconnectOnUiThread(worker: RabbitWorker) {
            thread {
                reconnectSafely(worker)
            }
        }

        /**
         * Any failure is reduced to the text of its cause; a null cause becomes "null", which
         * matches no substring and so only cancels the foreground notification.
         */
        private fun reconnectSafely(worker: RabbitWorker) {
            try {
                worker.reconnectAndListen()
            } catch (e: Exception) {
                worker.handleChannelError("${e.cause}")
            }
        }
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Both are var because publishOrder overwrites them from the payload; detailData then becomes
     * the suffix of the queue name from getUserQueueName.
     */
    private var orderId = inputData.getString("order_id")
    private var detailData = inputData.getString("detail_data")

    private val detailFrom = inputData.getString("detail_from")
    /**
     * Missing int keys default to 0; both counts steer whether a reconnect is scheduled instead of
     * publishing.
     */
    private val orderIdCount = inputData.getInt("order_id_lis", 0).toInt(0)
    private val consumerCount = inputData.getInt("consumers", 0).toInt(0)
    /**
     * Target queue and raw payload for BASIC_PUBLISH; publishOrder also parses the payload as
     * JSON.
     */
    private val queueName = inputData.getString("queue_name")
    private val formatHandler = inputData.getByteArray("format_handler")
    /**
     * JSON object with host, port, username and password keys, re-parsed on every
     * createConnectionFactory call.
     */
    private val rabbitConfig = inputData.getString("rabbit_config")
    private var notifPrefix = "notif.user."

    /**
     * Resolved lazily on first use in showNotifOrderStatus, receiving a new IO CoroutineScope from
     * IoScopeParametersFactory.
     */
    private val preferenceVM: DataStoreViewModel by inject(parameters = IoScopeParametersFactory)

    /**
     * Publishes to the default exchange, which routes to the queue named msgQueue. On any
     * throwable it reopens the shared connection once and republishes; a second failure is only
     * logged. A null channel turns the safe call into a no-op, so nothing is sent and no retry
     * happens.
     */
    private fun sendMessage(msgQueue: String, formatHandler: ByteArray) {
        try {
            channel?.basicPublish("", msgQueue, null, formatHandler)
            Log.w(consumerTag, "sendMessage scs: $msgQueue | $formatHandler")
        } catch (e: Throwable) {
            try {
                connectChannel()
                channel?.basicPublish("", msgQueue, null, formatHandler)
            } catch (e2: Throwable) {
                Log.w(consumerTag, "sendMessage failed: $msgQueue", e2)
            }
        }
    }

    /**
     * Blocking call; with connectionTimeout 0 it waits without a time limit, and failures
     * propagate to the caller.
     */
    private fun openConnection(): Connection {
        return createConnectionFactory().newConnection()
    }

    override suspend fun doWork(): Result {
        logError(this, "WORKER AMQ RUN 1 $consumerCount")

        // Example: the seventh run sees runAttemptCount 6 > 5 and fails without touching the
        // broker.
        return if (runAttemptCount > MAX_RETRY) {
            logError(this, "RUNNINF RABBIT FAILURE")
            Result.failure()
        } else {
            when (detailFrom) {
                BASIC_PUBLISH -> {
                    logError(this, "WORKER AMQ RUN 3")
                    // Success is reported as soon as this returns; any reconnect it schedules runs
                    // later on the main looper.
                    publishOrder()
                    Result.success()
                }
                BASIC_CONSUME -> {
                    try {
                        logError(this, "WORKER AMQ RUN 2")
                        // The reconnect is only posted here and runs after doWork returns, while
                        // setForeground shows the notification that handleConsumeOk cancels once
                        // the subscription is confirmed.
                        scheduleReconnectIfNeeded()
                        setForeground(createForegroundInfo("Aplikasi Aktif"))
                        Result.success()
                    } catch (e: Throwable) {
                        Result.retry()
                    }
                }
                CLOSE_CONNECTION -> {
                    logError(this, "WORKER AMQ STOPED")
                    // Closes the companion connection, whichever worker instance opened it.
                    closeRabbitAmq()
                    Result.success()
                }
                else -> {
                    logError(this, "WORKER AMQ RUN 4")
                    Result.retry()
                }
            }
        }
    }

    private fun scheduleReconnectIfNeeded() {
        // Example: order_id_lis 2 with consumers 0 schedules a reconnect; consumers 1, or
        // order_id_lis 0, leaves the connection alone.
        if (orderIdCount != 0 && consumerCount == 0) {
            scheduleReconnect()
        }
    }

    private fun createForegroundInfo(message: String): ForegroundInfo {
        // Same id that handleChannelError and handleConsumeOk cancel, so those calls remove this
        // foreground notification.
        return ForegroundInfo(NotificationHelper.DEFAULT_NOTIFICATION_RABBIT_ID, buildNotification(message))
    }

    private fun buildNotification(message: String): Notification {
        // Tapping the notification opens MainActivity at the home destination of mobile_nav_home.
        val contentIntent = NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.mobile_nav_home)
            .setDestination(R.id.navigation_home)
            .createPendingIntent()

        val title = context.getString(R.string.app_name)
        val cancel = WorkManager.getInstance(context).createCancelPendingIntent(id)

        val builder = NotificationCompat
            .Builder(context, "RabbitService")
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setSilent(true)
            .setVibrate(null)
            .setSound(null)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)

        // NotificationChannel exists only from API 26; older devices skip channel creation and
        // ignore the builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(createNotificationChannel("RabbitService", "Foreground Service Channel").id)
        }

        return builder.build()
    }

    /**
     * Registering an existing channel id again only updates it, so creating it on every build
     * makes no duplicates.
     */
    private fun createNotificationChannel(channelId: String, channelName: String): NotificationChannel {
        val channel = NotificationChannel(
            channelId, channelName, NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
        return channel
    }

    /**
     * Posted to the main thread after doWork has returned, so nothing in doWork observes its result;
     * the connection itself is opened on a new thread.
     */
    private fun scheduleReconnect() {
        Handler(Looper.getMainLooper()).post {
            reconnectOnUiThread(this)
        }
    }

    /**
     * A missing config or key leaves that value null; port is applied only when present, otherwise
     * the factory keeps its default.
     */
    private fun createConnectionFactory(): ConnectionFactory {
        val factory = ConnectionFactory()
        val host = rabbitConfig?.let { config ->
            val jsonObject = config.toJsonObject()
            val sData = jsonObject?.get("host")
            sData?.toString()?.toString("")
        }
        val port = rabbitConfig?.let { config ->
            val jsonObject = config.toJsonObject()
            val sData = jsonObject?.get("port")
            sData?.toString()?.toInt(0)
        }
        val username = rabbitConfig?.let { config ->
            val jsonObject = config.toJsonObject()
            val sData = jsonObject?.get("username")
            sData?.toString()?.toString("")
        }
        val password = rabbitConfig?.let { config ->
            val jsonObject = config.toJsonObject()
            val sData = jsonObject?.get("password")
            sData?.toString()?.toString("")
        }

        factory.apply {
            setHost(host)
            port?.let { setPort(it) }
            virtualHost = "/"
            setUsername(username)
            setPassword(password)
            // Automatic and topology recovery let the client reopen the connection and re-register
            // consumers itself, retrying every 5000 ms; connectionTimeout 0 means no connect
            // timeout.
            isAutomaticRecoveryEnabled = true
            isTopologyRecoveryEnabled = true
            networkRecoveryInterval = 5000
            connectionTimeout = 0
            // eh is declared further down but initialized during construction, before any call
            // here can happen.
            exceptionHandler = eh
        }
        return factory
    }

    /**
     * Example: detailData "abc" gives "notif.user.abc".
     */
    private fun getUserQueueName(): String = "$notifPrefix$detailData"

    /**
     * Works with no channel set too. Connection errors and clean shutdowns only dismiss
     * notification 99; channel errors drop the channel and schedule a fresh connection.
     */
    private fun handleChannelError(message: String) {
        val isChannelOpen = channel?.isOpen
        val isConnectionOpen = channel?.connection?.isOpen
        // Branches are tested in order by substring, so a message holding both "connection error"
        // and "channel error" only cancels the notification.
        when {
            ("connection error" in message) -> {
                NotificationManagerCompat.from(context).cancel(NotificationHelper.DEFAULT_NOTIFICATION_RABBIT_ID)
            }
             ("clean channel shutdown" in message) -> {
                 NotificationManagerCompat.from(context).cancel(NotificationHelper.DEFAULT_NOTIFICATION_RABBIT_ID)
            }
            ("channel error" in message) -> {
                // Drops the broken channel and posts a reconnect, which opens a new connection and
                // subscribes again.
                closeChannel()
                scheduleReconnect()
            }
            ("channel is already closed due to channel error" in message) -> {
                closeChannel()
                scheduleReconnect()
            }
            else -> NotificationManagerCompat.from(context).cancel(NotificationHelper.DEFAULT_NOTIFICATION_RABBIT_ID)
        }
    }

    /**
     * Always replaces the shared connection before subscribing; exceptions propagate to
     * reconnectSafely.
     */
    private fun reconnectAndListen() {
        connectChannel()
        listenToJsonQueue()
    }

    private fun listenToJsonQueue() {
        // Requires channel to be set, as it is right after connectChannel; a null channel throws
        // here.
        val isChannelOpen = channel!!.isOpen
        val isConnectionOpen = channel!!.connection.isOpen
        if (channel != null) {
            if (!channel!!.isOpen) {
                connectChannel()
                // autoAck is false, so each delivery stays unacknowledged until handleDelivery
                // acks it.
                channel?.basicConsume(getUserQueueName(), false, jsonConsumer)
            } else {
                channel?.basicConsume(getUserQueueName(), false, jsonConsumer)
            }
        }
    }

    /**
     * Receives exceptions thrown from consumer callbacks, including handleDelivery, and routes
     * their message text through handleChannelError.
     */
    private val eh = object : DefaultExceptionHandler() {
        override fun handleConsumerException(
            channel: Channel?, exception: Throwable?, consumer: Consumer?, consumerTag: String?, methodName: String?
        ) {
            logError(this, "$consumerTag __ ${exception?.message} ${exception?.cause}")
            handleChannelError("${exception?.message}")
        }
    }

    private val jsonConsumer = object : Consumer {
        override fun handleConsumeOk(consumerTag: String?) {
            // Runs when the broker confirms the subscription, removing the foreground notification
            // shown by doWork.
            NotificationManagerCompat.from(context).cancel(NotificationHelper.DEFAULT_NOTIFICATION_RABBIT_ID)
        }
        override fun handleCancelOk(consumerTag: String?) {
        }
        override fun handleCancel(consumerTag: String?) {
        }
        override fun handleShutdownSignal(consumerTag: String?, sig: ShutdownSignalException?) {
            // A shutdown message containing "channel error" triggers a reconnect; a clean shutdown
            // only clears the notification.
            handleChannelError("${sig?.message}")
        }
        override fun handleRecoverOk(consumerTag: String?) {
        }
        // Acks before processing, so a message that then fails in showNotifOrderStatus is not
        // redelivered and its exception reaches eh. A delivery without an envelope is only logged.
        override fun handleDelivery(consumerTag: String?, envelope: Envelope?, properties: AMQP.BasicProperties?, body: ByteArray?) {
            body?.let {
                val message = String(it, StandardCharsets.UTF_8)
                envelope?.deliveryTag?.let { deliveryTag ->
                    channel?.basicAck(deliveryTag, false)
                    showNotifOrderStatus(message)
                }
                logError(this, "$consumerTag Received Message : $message $channel")
            }
        }
    }

    private suspend fun loopTimer() {
        fixedRateTimer(name = "NONAME", initialDelay = 0, period = 5000) {
            logError(this, "RUNNINF RABBIT KKKK")
        }
    }

    /**
     * Closes a previous connection, then overwrites the shared references.
     */
    private fun connectChannel() {
        try {
            connection?.close()
        } catch (e: Exception) {
            // Closing failures are ignored
        }
        // If openConnection throws, connection still points at the closed old connection and
        // channel keeps its previous value.
        connection = openConnection()
        channel = connection?.createChannel()
    }

    private fun publishOrder() {
        // An empty or missing payload uses "0" for both the contact number (before normalization)
        // and orderId.
        val str = formatHandler?.toString(StandardCharsets.UTF_8)
        val numberContact = if (str != null && str.isNotEmpty()) str.toJsonObject().get("no_hp").toString() else "0"
        detailData = UIExtensions.normalizationPhonePrefix62(numberContact)
        orderId = if (str != null && str.isNotEmpty()) str.toJsonObject().get("order_id").toString() else "0"
        if (detailData != null) {
            // With no consumers reported, this run schedules a consumer on the user queue instead
            // of publishing.
            if (consumerCount == 0) {
                scheduleReconnect()
            } else {
                // Only a closed channel is reopened; a null channel stays null and sendMessage
                // then sends nothing.
                if(channel != null)
                    if (!channel!!.isOpen) {
                        connectChannel()
                    }
                if (queueName != null) {
                    if (formatHandler != null) {
                        sendMessage(queueName, formatHandler)
                    }
                }
            }
        }
    }

    private fun showNotifOrderStatus(message: String) {
        // Each field conversion passes a fallback of "", 0 or -1 to the project's extensions;
        // driver fields come from the nested driver_info object.
        val jsonObject = message.toJsonObject()
        val orderId = jsonObject.get("order_id").toString().toString("")
        val notifType = jsonObject.get("notif_type").toString().toString("")
        val statusBayar = jsonObject.get("status_bayar").toString().toInt().toInt(-1)
        val typeOrder = jsonObject.get("type").toString().toInt().toInt(0)
        val orderStatus = jsonObject.get("state_order").toString().toString("")
        val orderNotifMap = jsonObject.get("driver_info").toString().jsonToMap()

        val idDriver = orderNotifMap["id_driver"].toString().toInt(-1)
        val namaDriver = orderNotifMap["nama_driver"].toString().toString("")
        val nopolDriver = orderNotifMap["nopol"].toString().toString("")
        val kategoriDriver = orderNotifMap["kategori_kendaraan"].toString().toString("")
        val jenisDriver = orderNotifMap["jenis_kendaraan"].toString().toString("")
        val warnaDriver = orderNotifMap["warna_kendaraan"].toString().toString("")
        val hpDriver = orderNotifMap["no_hp"].toString().toString("")
        val fotoDriver = orderNotifMap["foto_profil"].toString().toString("")

        val notifDataMap = hashMapOf<String, String>()
        val title: String
        val body: String

        val intentNotif: PendingIntent
        // Example: type 2 with state SUCCESS misses the first two branches and, unless the state
        // is a cancellation state, opens the ongoing-order screen with driver details.
        when {
            typeOrder == 1 && orderStatus == STATE_ORDER().SUCCESS -> {
                // Only this branch uses fixed texts; the others take the body from order_status.
                title = "Yey! Pesananmu Selesai"
                body = "Yuk cek riwayat pesananmu sekarang"

                notifDataMap[FirebaseCore.KEY_TITLE] = title
                notifDataMap[FirebaseCore.KEY_BODY] = body
                notifDataMap[FirebaseCore.KEY_ORDER_ID] = orderId
                notifDataMap[FirebaseCore.KEY_DATA_ORDER] = message

                val arg = Bundle()
                intentNotif = FirebaseCore.createPendingIntentHistory(context)
            }

            typeOrder == 1 && orderStatus == STATE_ORDER().PAYMENT_FAILED_OR_EXPIRED && statusBayar == 1 -> {
                title = "Status Pesananmu"
                body = jsonObject.get("order_status").toString().toString("")

                notifDataMap[FirebaseCore.KEY_TITLE] = title
                notifDataMap[FirebaseCore.KEY_BODY] = body
                notifDataMap[FirebaseCore.KEY_ORDER_ID] = orderId
                notifDataMap[FirebaseCore.KEY_DATA_ORDER] = message

                val arg = Bundle()
                intentNotif = FirebaseCore.createPendingIntentHistory(context)
            }

            // These three states lead to history whatever typeOrder is.
            orderStatus == STATE_ORDER().DRIVER_NOT_FOUND ||
                orderStatus == STATE_ORDER().CANCEL_BY_DRIVER ||
                orderStatus == STATE_ORDER().CANCEL_BY_USER -> {
                title = "Status Pesananmu"
                body = jsonObject.get("order_status").toString().toString("")

                notifDataMap[FirebaseCore.KEY_TITLE] = title
                notifDataMap[FirebaseCore.KEY_BODY] = body
                notifDataMap[FirebaseCore.KEY_ORDER_ID] = orderId
                notifDataMap[FirebaseCore.KEY_DATA_ORDER] = message

                val arg = Bundle()
                intentNotif = FirebaseCore.createPendingIntentHistory(context)
            }

            else -> {
                title = "Status Pesananmu"
                body = jsonObject.get("order_status").toString().toString("")

                notifDataMap[FirebaseCore.KEY_TITLE] = title
                notifDataMap[FirebaseCore.KEY_BODY] = body
                notifDataMap[FirebaseCore.KEY_ORDER_ID] = orderId
                notifDataMap[FirebaseCore.KEY_DATA_ORDER] = message

                // Only this branch passes driver details and ids, delivered to
                // orderOngoingFragment as deep link arguments.
                val arg = Bundle().apply {
                    putSerializable("driver_info_obj", CustomeDriverInfo(
                        idDriver, namaDriver, nopolDriver, kategoriDriver, jenisDriver, warnaDriver, hpDriver, fotoDriver
                    ))
                    putString("order_id", orderId)
                    putString("notif_type", notifType)
                }

                intentNotif = NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.mobile_nav_home)
                    .setDestination(R.id.orderOngoingFragment)
                    .setArguments(arg)
                    .createPendingIntent()
            }
        }

        // An empty or "0" order_id skips storage, broadcast and notification, but can still clear
        // the stored order below.
        if (orderId.isNotEmpty() && orderId != "0") {
            // Store the raw order message encrypted in the data store
            val viewModel = preferenceVM
            val key = PrefKey.DATA_ORDER_PERIODIC
            // The write runs asynchronously in the view model's scope and is skipped when no key
            // or no ciphertext is available.
            viewModel.viewModelScope.launch {
                val repository = viewModel.dataStoreRepository
                val secretKeySpec = repository.secretKeySpec
                if (secretKeySpec != null) {
                    val encrypted = repository.security.encryptAES(message, secretKeySpec)
                    if (encrypted != null) {
                        repository.setSecureValue(repository.dataStore, key, encrypted)
                    }
                }
            }
            val intent = Intent(ORDER_NOTIF_RECEIVER)
            intent.putExtra(ORDER_NOTIF_DATA, message)
            // Replaces the action set by the constructor, so receivers must filter on "notif";
            // setPackage limits delivery to this app.
            intent.action = "notif"
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)

            // Only notif_type "notif" posts a system notification; other types still get the
            // broadcast.
            when (notifType) {
                "notif" -> {
                    FirebaseCore(context, notifDataMap).sendStatusOrder(intentNotif)
                }
            }
        }

        // Types 1 and 2 clear the stored order data; any other type keeps it.
        if (typeOrder == 1 || typeOrder == 2) preferenceVM.clearDataValue(PrefKey.DATA_ORDER_PERIODIC)
    }
}

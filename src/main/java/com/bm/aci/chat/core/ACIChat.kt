/*
 * Wraps a socket.io chat connection between two parties of one order, plus the HTTP calls that log
 * in and look up the chat room. A caller picks its own role with an iAm* method and the target
 * with a to* method, then calls build() and then connect(). connect, send, typing and the listen*
 * methods throw until build() has set baseUrl and ioPath. connect() normalises the Credential,
 * reads key, uuid and quick messages from secure preferences, and opens a socket whose query
 * carries key and uuid; every emit and listener then uses that one socket, which lives in the
 * companion object. getRoom and loginChatAci keep room, key, uuid, chatHistory and quickMessages
 * current, and handleException routes failures to ErrorCallback.
 */
package com.bm.aci.chat.core

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.bm.aci.chat.api.Retrofit
import com.bm.aci.chat.api.form.FormUploadImageGCS
import com.bm.aci.chat.api.response.Chat
import com.bm.aci.chat.api.response.Room
import com.bm.aci.chat.core.data.Credential
import com.bm.aci.chat.core.data.RoomDetail
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.socket.client.IO
import io.socket.client.Socket
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import retrofit2.HttpException

/**
 * orderId is sent with every chat message from send(); the other constructor values steer which
 * server build() targets and whether events are logged.
 */
class ACIChat(
    remoteBaseUrl: String,
    private val enableLogging: Boolean,
    private val isDevelopment: Boolean,
    private val errorCallback: ErrorCallback,
    private val preferenceVM: DataStoreViewModel,
    private val orderId: Int) {

    /**
     * Results of connect(): onConnected gets the room once the socket connects, and the failure
     * methods report which stage of connecting stopped.
     */
    interface SocketCallback<T> {
        fun onConnected(value: T)
        fun onConnectError()
        fun onDisconnect()
        fun onCredentialFailed(message: String)
        fun onSocketFailed(message: String)
        fun onGetRoomFailed()
    }

    /**
     * Receives errors that handleException classifies; an HTTP 401 goes to on401Error instead of
     * onError.
     */
    interface ErrorCallback {
        fun onError(error: String)
        fun on401Error()
    }

    interface MessageListener {
        fun onMessageReceived(chat: Chat)
    }

    interface TypingListener {
        fun onTyping(isTyping: Boolean)
    }

    /**
     * Receives the three values of a "readchat" socket event, in the order the server sends them.
     */
    interface ReadChatListener {
        fun onRead(roomId: String, roomName: String, roomUser: String)
    }

    /**
     * Per-call result for send, typing, readChat and uploadImageGcs; none of them calls it when
     * the socket is null, and send and typing also skip it when the socket is not connected.
     */
    interface Callback <T> {
        fun onSuccess(value: T)
        fun onFailed(error: String)
    }

    val tag = "ACIChat"

    /**
     * Stays empty until build(); the built-check in the socket methods relies on that.
     */
    private var baseUrl = ""
    private var ioPath = ""
    /**
     * Role labels set by the iAm* and to* methods; the append* values are suffixes that
     * checkCredential adds to ids.
     */
    private var userType = ""
    private var user2Type = ""
    private var appendUserType = ""
    private var appendUser2Type = ""
    /**
     * Filled by loginChatAci and passed in the socket query and in getRoom requests.
     */
    internal var key = ""
    internal var uuid = ""
    /**
     * Set only by checkCredential during connect(); reading it earlier throws
     * UninitializedPropertyAccessException, so addUser, send, the listeners and getRoom need
     * connect() to have run first.
     */
    lateinit var credential: Credential
        private set
    /**
     * Starts with an empty _id; getRoom replaces it when the server returns a room matching this
     * sender and receiver.
     */
    private var room = Room()
    private var isLoggingEnabled = false
    /**
     * Replaced as a whole by getRoom whenever it finds a room, so it holds the latest server
     * history rather than an accumulated log.
     */
    val chatHistory by lazy { mutableListOf<Chat>() }
    /**
     * Refilled by loginChatAci from the login response.
     */
    val quickMessages by lazy { mutableListOf<String>() }

    companion object {
        /**
         * Shared by every ACIChat instance, so connecting one instance replaces the socket that
         * any other instance was using.
         */
        var socket: Socket? = null
    }

    init {
        // Writes a shared Config value, so an override affects every later build() in production
        // mode.
        if (remoteBaseUrl.isNotEmpty()) Config.baseUrlChatAciProd = remoteBaseUrl
    }

    /**
     * Needs both iAm* and to* called first; an empty remoteBaseUrl leaves the Config default in
     * place for production.
     */
    fun build(): ACIChat {
        if (userType.isEmpty() || user2Type.isEmpty()) throw Exception("Define what user are you and who is your target!")
        // Development and production also differ in transport order inside connect().
        baseUrl = if (isDevelopment) "https://staging-chat.example/" else Config.baseUrlChatAciProd
        ioPath = "/api_chat/socket.io/"
        isLoggingEnabled = enableLogging

        if (isLoggingEnabled) {
            Log.d("ACIChat", "ACIChat initialized to $baseUrl with path $ioPath.")
            Log.d("ACIChat", "--${userType} to ${user2Type}--")
        }
        return this
    }

    /**
     * Returns as soon as the work is posted to the main thread, so results arrive only through
     * callback. When a connected socket already exists, nothing happens and no callback is called.
     */
    suspend fun connect(credential: Credential, apiHelper: ApiHelper, callback: SocketCallback<Room>) {
        if (baseUrl.isEmpty() || ioPath.isEmpty()) throw Exception("Build AciChat Instance!")

        // isConnected() gives null for a null socket, so comparing with false also covers that
        // case explicitly.
        if (socket == null || isConnected() == false) {
            Handler(Looper.getMainLooper()).post {
                // Set credential
                try {
                    // Must run before checkLogin, because the credential it stores is what later
                    // room lookups and the socket events read.
                    this.checkCredential(credential)
                } catch(e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    callback.onCredentialFailed("Data yang dibutuhkan tidak terpenuhi, cobalah beberapa saat lagi.")
                    return@post
                }

                // Get key and uuid
                try {
                    // checkLogin hands uuid, key and quick messages to
                    // CredentialHandler.handleCredentials, which also receives this instance and
                    // the callback.
                    this.checkLogin(CredentialHandler(apiHelper, this, callback)::handleCredentials)
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleException(e)
                    return@post
                }

                // With no room id at this point no socket is opened, and this method itself
                // reports nothing to callback.
                if (room._id == "") return@post

                try {
                    // socket.io
                    val okHttpClient = Retrofit.provideOkHttpClient()
                    // Registers the shared OkHttp client as the default factory for socket.io, so
                    // its settings apply to both websocket and polling traffic.
                    IO.setDefaultOkHttpWebSocketFactory(okHttpClient)
                    IO.setDefaultOkHttpCallFactory(okHttpClient)
                    val options = IO.Options()
                    options.path = ioPath
                    // The first transport listed is tried first: polling in development, websocket
                    // in production.
                    options.transports = if (isDevelopment) arrayOf("polling", "websocket") else arrayOf("websocket", "polling")
                    // The server authenticates the socket from these query values, so key and uuid
                    // must already be filled by the login step.
                    options.query = "key=$key&uuid=$uuid"

                    val ioSocket = IO.socket(baseUrl, options)
                    ioSocket.apply {
                        // Runs on every connect event, including automatic reconnects, so
                        // "adduser" is emitted again and onConnected fires again each time.
                        on(Socket.EVENT_CONNECT) {
                            addUser()

                            callback.onConnected(room)
                        }
                        on(Socket.EVENT_CONNECT_ERROR) {
                            if (isLoggingEnabled) {
                                it.forEach { arg -> Log.d("ACIChat", "Socket Event, Connect Error, $arg.") }
                            }

                            callback.onConnectError()
                        }
                        on(Socket.EVENT_DISCONNECT) {
                            if (isLoggingEnabled) {
                                it.forEach { arg -> Log.d("ACIChat", "Socket Event, Disconnect, $arg.") }
                            }

                            callback.onDisconnect()
                        }
                    }

                    // Removing all listeners from the old socket before disconnecting it keeps its
                    // disconnect event from reaching callback.onDisconnect.
                    socket?.off()
                    socket?.disconnect()
                    socket = ioSocket.connect()
                } catch(e: Exception) {
                    e.printStackTrace()
                    e.printStackTrace()
                    var message = "Socket connecting failed, "
                    if (e.localizedMessage == null) message += "." else message += "${e.localizedMessage}."
                    callback.onSocketFailed(message)
                }
            }
        }
    }

    /**
     * Joins the socket to the current room by emitting the room id, both user ids and the room
     * name as one JSON object; errors are only printed.
     */
    private fun addUser() {
        if (socket == null) return

        try {
            val eventName = "adduser"
            val detail = RoomDetail(
                room._id,
                credential.user_id,
                credential.receiver_id,
                room.room_name).toJson().toJsonObject()

            socket?.emit(eventName, detail)

            if (isLoggingEnabled) { Log.d("ACIChat", "Adding user, event: $eventName, room: $detail") }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Clears the shared socket, so later send, typing and listen calls do nothing until connect()
     * runs again.
     */
    fun disconnect() {
        if (socket != null) {
            socket?.disconnect()
            socket = null
        }
    }

    /**
     * Does nothing when the socket is null or not connected; in that case callback is not called
     * either.
     */
    fun send(message: String, chatType: String, callback: Callback<String>? = null) {
        if (baseUrl.isEmpty() || ioPath.isEmpty()) throw Exception("Build AciChat Instance!")

        // A message of only whitespace is dropped, but a non-blank message is sent with its
        // surrounding spaces kept.
        if (message.trim().isEmpty()) return

        if(socket != null && isConnected() == true) {
            try {
                val eventName = "sendchat"
                val detail = RoomDetail(
                    room._id,
                    credential.user_id,
                    credential.receiver_id,
                    room.room_name,
                    chatType,
                    order_id = orderId).toJson().toJsonObject()

                // The server receives the room detail, the raw message and a fixed third argument,
                // in that order.
                socket?.emit(eventName,detail, message,"69" )

                if (isLoggingEnabled) { Log.d("ACIChat", "Sending event: $eventName, room: $detail, message: '$message'.") }

                callback?.onSuccess(message)
            } catch (e: Exception) {
                if (callback != null) {
                    e.printStackTrace()
                    callback.onFailed("FAILED, ${e.localizedMessage}.")
                }
            }
        }
    }

    /**
     * Call after connect() has reached onConnected; before that the socket check fails and no
     * listener is added.
     */
    fun listenChat(messageListener: MessageListener) {
        if (baseUrl.isEmpty() || ioPath.isEmpty()) throw Exception("Build AciChat Instance!")

        if(socket != null && isConnected() == true) {
            val eventName = "updatechat"
            // Removing earlier handlers for this event means calling listenChat again replaces the
            // listener instead of adding a second one.
            socket?.off(eventName)

            if (isLoggingEnabled) { Log.d("ACIChat", "Listening to $eventName..") }

            with(socket) {
                this?.on(eventName) {
                    val chatSender: Chat
                    val chatReceiver: Chat
                    // Each update carries two Chat copies; the one whose room_user equals this
                    // user's id is delivered. Example: if it[1].room_user is this user_id, the
                    // receiver copy is delivered and marked read.
                    var logMsg = it[0].toString()

                    chatSender = it[0].toString().toChatObject()
                    chatReceiver = it[1].toString().toChatObject()

                    when {
                        chatSender.room_user == credential.user_id -> {
                            messageListener.onMessageReceived(chatSender)
                        }
                        chatReceiver.room_user == credential.user_id -> {
                            messageListener.onMessageReceived(chatReceiver)
                            // Only the receiver's copy triggers a read receipt, so messages this
                            // user sent are not marked read by their own sender.
                            readChat(chatReceiver.room_name, credential.user_id)
                            logMsg = it[1].toString()
                        }
                        else -> {
                            logMsg = ""
                        }
                    }

                    try {
                        // Refreshes room and chatHistory after each message by blocking the
                        // socket's event thread until the HTTP lookup ends; errors go to
                        // ErrorCallback.
                        runBlocking(Dispatchers.IO) { getRoom() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        handleException(e)
                    }


                    if (isLoggingEnabled) { Log.d("ACIChat", "Got message from $eventName : $logMsg.") }
                }
            }
        }
    }

    /**
     * Like listenChat, this replaces any earlier typing listener and needs a connected socket.
     */
    fun listenTyping(typingListener: TypingListener) {
        if (baseUrl.isEmpty() || ioPath.isEmpty()) throw Exception("Build AciChat Instance!")

        if(socket != null && isConnected() == true) {
            val eventName = "display"
            socket?.off(eventName)

            if (isLoggingEnabled) Log.d("ACIChat","Listening to $eventName..")

            with(socket) {
                this?.on(eventName) {
                    // Only typing events from the current receiver are passed on; it[1] must be a
                    // Boolean, since the cast throws otherwise.
                    if (credential.receiver_id == it[0]) {
                        if (isLoggingEnabled) Log.d("ACIChat","Got message from $eventName : ${it[1]}.")

                        typingListener.onTyping(it[1] as Boolean)
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier read listener; the three arguments are forwarded as strings without
     * filtering by room.
     */
    fun listenReadChat(readChatListener: ReadChatListener) {
        if (baseUrl.isEmpty() || ioPath.isEmpty()) throw Exception("Build AciChat Instance!")

        if(socket != null && isConnected() == true) {
            val eventName = "readchat"
            socket?.off(eventName)

            if (isLoggingEnabled) Log.d("ACIChat", "Listening to $eventName..")

            with(socket){
                this?.on(eventName) {
                    readChatListener.onRead(it[0].toString(), it[1].toString(), it[2].toString())

                    if (isLoggingEnabled) Log.d("ACIChat","Got message from $eventName : roomId: ${it[0]}, roomName: ${it[1]}, roomUser: ${it[2]}.")
                }
            }
        }
    }

    /**
     * user, isTyping and roomName are emitted as three separate arguments.
     */
    fun typing(user: String, isTyping: Boolean, roomName: String, callback: Callback<Boolean>? = null) {
        if (baseUrl.isEmpty() || ioPath.isEmpty()) throw Exception("Build AciChat Instance!")

        // Skips only when both user and roomName are blank; if just one is blank the event is
        // still sent.
        if (user.trim().isEmpty() && roomName.trim().isEmpty()) return

        if(socket != null && isConnected() == true) {
            try {
                val eventName = "typing"
                socket?.emit(eventName,user, isTyping, roomName )

                if (isLoggingEnabled) Log.d("ACIChat", "Sending event: $eventName, isTyping: $isTyping, roomName: '$roomName'.")

                callback?.onSuccess(isTyping)
            } catch (e: Exception) {
                if (callback != null) {
                    e.printStackTrace()
                    callback.onFailed("FAILED, ${e.localizedMessage}.")
                }
            }
        }
    }

    /**
     * Unlike the other socket methods, this one checks neither build() nor the connection state,
     * only that a socket exists.
     */
    fun readChat(roomName: String, roomUser: String, callback: Callback<String>? = null) {
        if(socket != null) {
            try {
                val eventName = "readstatuschat"
                socket?.emit(eventName, roomName, roomUser)

                if (isLoggingEnabled) Log.d("ACIChat","Send read chat, event: $eventName, room: $roomName, roomUser: $roomUser")

                callback?.onSuccess("Read chat, success")
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onFailed("Read chat, failed")
            }
        }
    }

    /**
     * Sends the file as base64 in one request, then posts the returned URL as an "image" chat
     * through send, so callback gets the URL on success.
     */
    suspend fun uploadImageGcs(file: File, callback: Callback<String>? = null) {
        try {
            val fileFolder = false
            val fileType = file.getMimeType()
            // Takes the extension including the dot, e.g. "/a/photo.jpg" gives ".jpg"; a path with
            // no dot makes lastIndexOf return -1 and substring throw, which lands in the catch
            // below.
            val extension = file.absolutePath.substring(file.absolutePath.lastIndexOf("."))
            val fileName = file.name
            val fileBase64 = file.convertImageFileToBase64()

            val gcs = Retrofit.provideRetrofit(enableLogging, isDevelopment, true).uploadImageGcs(FormUploadImageGCS(fileFolder, null, fileType, extension, fileName, fileBase64))

            // Any status other than "00" ends the upload and reports the failure to the callback. On
            // success the returned URL is sent as an "image" chat.
            if (gcs.status == "00") {
                send(gcs.values.url, "image", callback)
            } else {
                callback?.onFailed("FAILED, ${gcs.status}.")
            }
        } catch (e: Exception) {
            handleException(e)
            callback?.onFailed("FAILED, ${e.localizedMessage}.")
        }
    }

    /**
     * Must follow an iAm* call; this sets only the target role and the suffix added to
     * receiver_id.
     */
    fun toUser(): ACIChat {
        if (userType.isEmpty()) throw Exception("Define what user are you before defining target!")

        user2Type = "ACI USER"
        appendUser2Type = "ojekUser"

        return this
    }

    /**
     * A driver cannot target a driver; other roles can.
     */
    fun toDriver(): ACIChat {
        if (userType.isEmpty()) throw Exception("Define what user are you before defining target!")

        if (userType == "ACI DRIVER") throw Exception("You can't target DRIVER if you are DRIVER!")

        user2Type = "ACI DRIVER"
        appendUser2Type = "ojekDriver"

        return this
    }

    fun toMerchant(): ACIChat {
        if (userType.isEmpty()) throw Exception("Define what user are you before defining target!")

        if (userType == "ACI MERCHANT") throw Exception("You can't target MERCHANT if you are MERCHANT!")

        user2Type = "ACI MERCHANT"
        appendUser2Type = "ojekMerchant"

        return this
    }

    /**
     * Sets the caller's own role and the suffix checkCredential appends to user_id; call this
     * before any to* method.
     */
    fun iAmUser(): ACIChat {
        userType = "ACI USER"
        appendUserType = "ojekUser"

        return this
    }

    fun iAmDriver(): ACIChat {
        userType = "ACI DRIVER"
        appendUserType = "ojekDriver"

        return this
    }

    fun iAmMerchant(): ACIChat {
        userType = "ACI MERCHANT"
        appendUserType = "ojekMerchant"

        return this
    }

    /**
     * Throws when either id is empty, which connect() reports as onCredentialFailed.
     */
    private fun checkCredential(credential: Credential) {
        if (credential.user_id.isEmpty() || credential.receiver_id.isEmpty()) throw Exception("Check Credential value!")

        // Tambah ojekDriver/ojekUser/ojekMerchant kalau belum ada
        credential.user_id = if (credential.user_id.contains(appendUserType)) {
            credential.user_id.gantiNol()
        } else {
            credential.user_id.gantiNol() + appendUserType
        }
        credential.user_type = userType

        // Tambah ojekDriver/ojekUser/ojekMerchant kalau belum ada
        credential.receiver_id = if (credential.receiver_id.contains(appendUser2Type)) {
            credential.receiver_id.gantiNol()
        } else {
            credential.receiver_id.gantiNol() + appendUser2Type
        }
        credential.receiver_type = user2Type
        // receiver_uuid is derived, not supplied: HashUtils.sha1 over receiver_id with
        // receiver_type appended, both already normalised above.
        credential.receiver_uuid = HashUtils.sha1("${credential.receiver_id}${credential.receiver_type}")

        this.credential = credential

        if (enableLogging) Log.d("ACIChat", "${credential.user_id} to ${this.credential.receiver_id}")
    }

     /**
      * Blocks the calling thread, which is the main thread when called from connect(), while the
      * three secure values are read.
      */
     private fun checkLogin(callback: (uuid: String, key: String, messageList: ArrayList<String>) -> Unit) {
        runBlocking {
            var uuid = ""
            preferenceVM.getSecureDataValue(PrefKey.LOGIN_UUID, "") {
                uuid = it
            }

            var key = ""
            preferenceVM.getSecureDataValue(PrefKey.LOGIN_DRIVER_KEY, "") {
                key = it
            }

            var quickMsgList = ArrayList<String>()
            // The "[]" default and ifEmpty both give an empty list; a stored value that is not a
            // JSON array makes JSONArray throw, and connect() catches that.
            preferenceVM.getSecureDataValue(PrefKey.LOGIN_DRIVER_QUICK_MESSAGE, "[]") {
                // Stored as a JSON array of strings
                val array = JSONArray(it.ifEmpty { "[]" })
                quickMsgList = ArrayList((0 until array.length()).map { index -> array.getString(index) })
            }
            callback(uuid, key, quickMsgList)
        }
    }

    /**
     * Returns null for no socket, otherwise the library's connected flag, so callers compare
     * against true or false instead of using it directly.
     */
    private fun isConnected(): Boolean? {
        return if (socket == null) null else socket?.connected()
    }

    /**
     * Picks a user-facing message by exception type and sends it to errorCallback; a 401 HTTP
     * error calls on401Error and leaves message empty.
     */
    private fun handleException(e: Exception) {
        var message = ""
        when (e) {
            // SocketTimeoutException is an IOException, so it is checked first
            is SocketTimeoutException -> {
                message = "Connection timed out"
                errorCallback.onError(message)
            }
            is IOException -> {
                message = "Connection failed"
                errorCallback.onError(message)
            }
            is HttpException -> {
                when (e.code()) {
                    401 -> {
                        errorCallback.on401Error()
                    }
                    else -> {
                        message = "(${e.code()}) ${e.message()}"
                        errorCallback.onError(message)
                    }
                }
            }
            else -> {
                message = e.message ?: "Error"
                errorCallback.onError(message)
            }
        }
        // Records a new Throwable built from the message, not e itself, so the stack trace stored
        // is this method's.
        FirebaseCrashlytics.getInstance().recordException(Throwable(message))
    }

    /**
     * Network exceptions are not caught here and reach the caller; only status codes are turned
     * into callback messages.
     */
    internal suspend fun getRoom(retry: Boolean = true, callback: ((String) -> Unit) = {}) {
        val senderId = credential.user_id
        val receiverId = credential.receiver_id
        val orderDate = credential.order_created
        val message = "Gagal mendapatkan riwayat chat, cobalah beberapa saat lagi"
        val response = withContext(Dispatchers.IO) {
            Retrofit.provideRetrofit(enableLogging, isDevelopment)
                .getRoom(key, uuid, receiverId, orderDate)
        }

        when (response.status) {
            "00" -> {
                // Keeps only rooms whose sender and receiver match this credential exactly, in
                // that direction.
                val findRooms = response.values.rooms.filter {
                    it.room_sender_id == senderId && it.room_receiver_id == receiverId
                }

                // With several matches the last one wins; with none, room keeps whatever value it
                // had before.
                findRooms.forEach {
                    room = it
                }

                // Since room is not reset, this check leads to login and retry only while no room
                // has been set yet in this instance.
                if (room._id.isNotEmpty()) {
                    chatHistory.clear()
                    chatHistory.addAll(response.values.chat_history)
                } else if (retry) {
                    // When nothing matches, this logs in and searches once more.
                    this.loginChatAci()
                    this.getRoom(false, callback)
                } else {
                    callback(message)
                }
            }
            "401" -> {
                // A "401" status is handled by logging in again and repeating the lookup once, not
                // by using errorCallback; a second "401" goes to callback.
                if (retry) {
                    this.loginChatAci()
                    this.getRoom(false, callback)
                } else {
                    callback(message)
                }
                return
            }
            else -> {
                // Any other status ends the lookup with the failure message and skips the room log
                // below.
                callback(message)
                return
            }
        }
        // Reached only through the "00" branch, so the log shows the room after a successful
        // lookup or after the retried one.
        if (enableLogging) {
            Log.d("ACIChat", "Room : ${room.toJson()}.")
        }
    }

    /**
     * Refreshes key, uuid and quick messages both in secure preferences and in memory, so a later
     * connect() reads the same values through checkLogin.
     */
    internal suspend fun loginChatAci() {
        val response = withContext(Dispatchers.IO) {
            Retrofit.provideRetrofit(enableLogging, isDevelopment)
                .login(credential)
        }
        // Only "00" changes anything; any other status leaves the stored key and uuid as they were
        // and reports nothing.
        when (response.status) {
            "00" -> {
                preferenceVM.setSecureDataValue(PrefKey.LOGIN_UUID, response.values.uuid)
                preferenceVM.setSecureDataValue(PrefKey.LOGIN_DRIVER_KEY, response.values.key)
                // Stored as JSON text, the same form checkLogin parses back with JSONArray.
                val quickMsgStr = response.values.quick_messages.toJson()
                preferenceVM.setSecureDataValue(PrefKey.LOGIN_DRIVER_QUICK_MESSAGE, quickMsgStr)

                this.key = response.values.key
                this.uuid = response.values.uuid
                quickMessages.clear()
                quickMessages.addAll(response.values.quick_messages)

                if (enableLogging) {
                    Log.d("ACIChat", "Key : ${if (key.isEmpty()) "empty" else "received"}.")
                    Log.d("ACIChat", "UUID : ${if (uuid.isEmpty()) "empty" else "received"}.")
                }
            }

        }
    }
}

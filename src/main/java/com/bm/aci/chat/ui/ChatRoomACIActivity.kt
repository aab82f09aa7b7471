/*
 * Hosts one chat room screen, started through the companion helpers, which pack the base URL, the
 * TARGET role code, a Credential and mode flags into Intent extras. onCreate reads the credential
 * and then runs initUI, initSocket and registerChatReceiver in that order: it configures the
 * views, builds the lazy ACIChat and connects it from an IO coroutine, and listens for
 * ACI_CHAT_INTENT_FILTER broadcasts. Two pieces of state are shared between instances: the
 * companion's viewOn flag and the CURRENT_RECEIVER_ID entry in the CHAT_ACI preferences, which
 * onResume sets and onPause clears. Connection errors come back through the ErrorCallback methods,
 * and the retry card and the 401 handler both clear LOGIN_UUID before reconnecting. Typed text,
 * quick messages and picked photos all end in aciChat.send or uploadImage.
 */
package com.bm.aci.chat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.edit
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.bm.aci.chat.R
import com.bm.aci.chat.api.response.Room
import com.bm.aci.chat.core.ACIChat
import com.bm.aci.chat.core.checkPermission
import com.bm.aci.chat.core.compatRegisterReceiver
import com.bm.aci.chat.core.conditionalEnable
import com.bm.aci.chat.core.data.Credential
import com.bm.aci.chat.core.gone
import com.bm.aci.chat.core.load
import com.bm.aci.chat.core.visible
import com.bm.aci.chat.ui.adapter.ChatACIAdapter
import com.bm.aci.chat.ui.adapter.InstantChatAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Implements ACIChat.ErrorCallback and passes this to ACIChat, so onError shows the retry card and
 * on401Error reconnects with no visible error.
 */
@SuppressLint("SetTextI18n")
class ChatRoomACIActivity : AppCompatActivity(), ACIChat.ErrorCallback {

    // <editor-fold desc="Companion Object">
    // =============================================================================================

    /**
     * Companion satu kali untuk menampung semua kunci pencarian Intent.
     */
    companion object {
        /**
         * Int extra that aciChat maps to a sender/receiver pair. Only 1 to 5 are mapped, and any
         * other value, including the default 0, leaves the builder unchanged.
         */
        const val TARGET = "TARGET"
        const val ORDER_ID = "ORDER_ID"
        const val CREDENTIAL = "KEY_CREDENTIAL"
        const val REMOTE_BASE_URL_CHAT = "BASE_URL_CHAT"
        const val ENABLE_LOGGING = "ENABLE_LOGGING"
        const val DEVELOPMENT = "DEVELOPMENT"
        const val IS_HISTORY = "IS_HISTORY"
        const val IS_USER_TO_USER = "IS_USER_TO_USER"
        /**
         * Action of the IntentFilter used in registerChatReceiver, so broadcasts with this action
         * reach AciChatReceiver while the receiver is registered.
         */
        const val ACI_CHAT_INTENT_FILTER = "ACI_CHAT_INTENT_FILTER"
        const val DATA_INCOMING_CHAT = "DATA_INCOMING_CHAT"
        const val DATA_INCOMING_CHAT_NAME = "DATA_INCOMING_CHAT_NAME"
        const val DATA_INCOMING_CHAT_IMAGE = "DATA_INCOMING_CHAT_IMAGE"
        const val DATA_INCOMING_CHAT_MESSAGE = "DATA_INCOMING_CHAT_MESSAGE"
        // Konstanta untuk Close Chat Room
        const val CLOSE_CHAT_ROOM = "CLOSE_CHAT_ROOM"
        const val ORDER_CREATED = "ORDER_CREATED"
        const val MESSAGE_CLOSE_CHAT_ROOM = "MESSAGE_CLOSE_CHAT_ROOM"


        /**
         * Kept in the companion, so one value is shared by every instance in the process. The
         * first onCreate sets it and only that instance clears it in onDestroy.
         */
        private var viewOn = false
        /**
         * Uses the same file name as the instance's chatPrefs, so currentlyChattingWith reads the
         * CURRENT_RECEIVER_ID that saveReceiverId writes.
         */
        fun getChatPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences("CHAT_ACI", Context.MODE_PRIVATE)
        }

        // Logika untuk memulai Activity
        private fun startChatActivity(
            context: Context,
            remoteBaseUrl: String,
            target: Int,
            credential: Credential,
            enableLogging: Boolean,
            isDevelopment: Boolean,
            isHistory: Boolean,
            isUsertoUser: Boolean,
            orderId: Int
        ) {
            val intent = Intent(context, ChatRoomACIActivity::class.java)
            // NEW_TASK lets a non-Activity context start the screen. REORDER_TO_FRONT, added
            // below, brings an instance already in the task to the front instead of stacking a
            // second one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(REMOTE_BASE_URL_CHAT, remoteBaseUrl)
            intent.putExtra(TARGET, target)
            intent.putExtra(CREDENTIAL, credential)
            intent.putExtra(ENABLE_LOGGING, enableLogging)
            intent.putExtra(DEVELOPMENT, isDevelopment)
            intent.putExtra(IS_HISTORY, isHistory)
            intent.putExtra(IS_USER_TO_USER, isUsertoUser)
            intent.putExtra(ORDER_ID, orderId)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }


        /**
         * Membantu membuka chat room. Membutuhkan [Credential].
         */
        fun open(
            context: Context,
            remoteBaseUrl: String,
            target: Int,
            credential: Credential,
            enableLogging: Boolean = false,
            orderId: Int = 0
        ) {
            // Normal mode: development, history and user-to-user are all false. orderId defaults
            // to 0, the same value the activity reads when the extra is missing.
            startChatActivity(context, remoteBaseUrl, target, credential, enableLogging, false, false, false, orderId)
        }

        /**
         * Membantu membuka chat room di mode pengembangan.
         */
        fun openAsDevelopment(context: Context, target: Int, credential: Credential, enableLogging: Boolean) {
            // Passes an empty base URL and sets only the development flag, which ACIChat receives
            // as isDevelopment.
            startChatActivity(context, "", target, credential, enableLogging, true, false, false, 0)
        }

        /**
         * Membantu membuka chat room sebagai riwayat chat.
         */
        fun openAsHistory(context: Context, remoteBaseUrl: String, target: Int, credential: Credential, enableLogging: Boolean) {
            // Sets only the history flag, so initUI hides the instant chat card and the action row
            // and disables input.
            startChatActivity(context, remoteBaseUrl, target, credential, enableLogging, false, true, false, 0)
        }

        fun openUsertoUser(context: Context, remoteBaseUrl: String, target: Int, credential: Credential, enableLogging: Boolean) {
            // Sets only the user-to-user flag, so initUI hides the instant chat card but keeps the
            // action row visible.
            startChatActivity(context, remoteBaseUrl, target, credential, enableLogging, false, false, true, 0)
        }

        /**
         * True while a resumed instance has stored its receiver id. onPause resets it to an empty
         * string, so a paused chat counts as not open.
         */
        fun isOpen(context: Context): Boolean = currentlyChattingWith(context).isNotEmpty()
        /**
         * Unlike isOpen, this stays true from the owning instance's onCreate until its onDestroy,
         * even while the screen is paused.
         */
        val isViewOn: Boolean get() = viewOn
        fun isOpenViewChat(): Boolean = isViewOn
        fun setViewOn(on: Boolean) {
            viewOn = on
        }

        fun currentlyChattingWith(context: Context): String {
            return getChatPrefs(context).getString("CURRENT_RECEIVER_ID", "") ?: ""
        }
    }

    // =============================================================================================
    // </editor-fold>

    // <editor-fold desc="Properties & ViewModels">
    // =============================================================================================

    private val aciChatReceiver by lazy { AciChatReceiver(this) }

    // Mengecek apakah activity dibuka dari mode riwayat chat atau tidak
    private val isHistory by lazy { intent.getBooleanExtra(IS_HISTORY, false) }
    /**
     * Lazy reads of the launch extras. Each falls back to a default (false, 0 or an empty URL)
     * when the activity starts without the open helpers.
     */
    private val isUserToUser by lazy { intent.getBooleanExtra(IS_USER_TO_USER, false) }

    internal val enableLogging by lazy { intent.getBooleanExtra(ENABLE_LOGGING, false) }
    private val isDevelopment by lazy { intent.getBooleanExtra(DEVELOPMENT, false) }
    private val orderId by lazy { intent.getIntExtra(ORDER_ID, 0) }

    private val remoteBaseUrl by lazy { intent.getStringExtra(REMOTE_BASE_URL_CHAT) ?: "" }
    val preferenceVM: DataStoreViewModel by inject()
    val apiHelper: ApiHelper by inject()


    /**
     * Kotlin's default lazy is synchronized, so the first access, which may come from initSocket's
     * IO coroutine, creates the one instance that every later caller sees.
     */
    internal val aciChat: ACIChat by lazy {
        val chatImplementation = ACIChat(remoteBaseUrl, enableLogging, isDevelopment, this, preferenceVM, orderId)

        // Peran pengirim dan penerima ditentukan oleh TARGET
        val chat = when (intent.getIntExtra(TARGET, 0)) {
            // For example TARGET 2 calls iAmDriver().toUser(), and 5 pairs a user with a user.
            // build() is then applied to whichever builder was chosen.
            1 -> chatImplementation.iAmUser().toDriver()
            2 -> chatImplementation.iAmDriver().toUser()
            3 -> chatImplementation.iAmDriver().toMerchant()
            4 -> chatImplementation.iAmMerchant().toDriver()
            5 -> chatImplementation.iAmUser().toUser()
            else -> chatImplementation
        }

        // Panggil build() di akhir
        chat.build()
    }

    /**
     * Shared with the callback classes (ChatAdapterListener and the others built with this
     * activity), which is why it is internal.
     */
    internal val chatAdapter by lazy { ChatACIAdapter(ChatAdapterListener(this)) }

    private val etMessage: EditText by lazy { findViewById(R.id.et_message) }
    private val ivSelectImage: ImageView by lazy { findViewById(R.id.iv_select_image) }
    private val ibSend: ImageButton by lazy { findViewById(R.id.ib_send) }
    internal val layoutPlaceholderLoading: LinearLayout by lazy { findViewById(R.id.layout_placeholder_loading) }
    private val progressCircular: ProgressBar by lazy { findViewById(R.id.progress_circular) }
    internal val tvLoadingInfo: TextView by lazy { findViewById(R.id.tv_loading_info) }
    private val cardRetry: CardView by lazy { findViewById(R.id.card_retry) }
    internal val chatView: ChatView by lazy { findViewById(R.id.chatView) }
    val tvChatTypingIndicator: TextView by lazy { findViewById(R.id.tv_chat_typing_indicator) }
    private val ivChatAvatar: ImageView by lazy { findViewById(R.id.iv_chat_avatar) }
    private val tvChatTitleUserName: TextView by lazy { findViewById(R.id.tv_chat_title_user_name) }
    private val fabScrollToBottom: FloatingActionButton by lazy { findViewById(R.id.fab_scroll_to_bottom) }
    private val cardInstantChat: CardView by lazy { findViewById(R.id.card_instant_chat) }
    private val llTitleInstantChat: LinearLayout by lazy { findViewById(R.id.ll_title_instant_chat) }
    private val rvInstantChat: RecyclerView by lazy { findViewById(R.id.rv_instant_chat) }
    private val ivInstantTextIndicator: ImageView by lazy { findViewById(R.id.iv_instant_text_indicator) }
    val cardIncomingChat: CardView by lazy { findViewById(R.id.card_incoming_chat) }
    val ivIncomingChatAvatar: ImageView by lazy { findViewById(R.id.iv_incoming_chat_avatar) }
    val tvIncomingChatName: TextView by lazy { findViewById(R.id.tv_incoming_chat_name) }
    val tvIncomingChatMessage: TextView by lazy { findViewById(R.id.tv_incoming_chat_message) }
    private val ivVerified: ImageView by lazy { findViewById(R.id.iv_verified) }
    private val llActionChat: LinearLayout by lazy { findViewById(R.id.ll_action_chat) }

    // inputViews tidak memerlukan kueri findViewById tambahan karena inisialisasinya bergantung pada properti di atas
    internal val inputViews: List<View> by lazy { listOf(etMessage, ivSelectImage, ibSend) }

    /**
     * Same preference file as the companion's getChatPrefs.
     */
    private val chatPrefs by lazy { getSharedPreferences("CHAT_ACI", Context.MODE_PRIVATE) }
    val analyticsPageName: String = "chat_room"
    val TAG: String = "ChatRoom"
    /**
     * Filled in onCreate from the CREDENTIAL extra. initSocket, setupListeners and
     * setupInstantChat dereference it with !!.
     */
    var credential: Credential? = null
    /**
     * Created on the first text change in setupListeners and then reused for every later change.
     */
    var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    /**
     * True only in the instance that set viewOn. onDestroy uses it to decide whether this instance
     * may disconnect and clear the shared state.
     */
    private var ownsViewOn = false

    // =============================================================================================
    // </editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room_aci)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both extras are required. Without them the activity reports to Crashlytics and finishes
        // without building the chat.
        if (intent.hasExtra(CREDENTIAL) && intent.hasExtra(TARGET)) {
            // On API 33 and above the typed overload is used. Older versions use the untyped call
            // with a safe cast, so a value of another type yields null.
            credential =
                if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(CREDENTIAL, Credential::class.java)
                else (intent.getParcelableExtra<Parcelable>(CREDENTIAL) as? Credential)

            Log.e(TAG, "onCreate: Credential || $viewOn")
            if (credential == null) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("Credential is null"))
                finish()
            }

            // initUI sets up the views and the adapter, initSocket starts the connection on IO,
            // and registerChatReceiver starts listening for chat broadcasts.
            initUI()
            initSocket()
            registerChatReceiver()
        } else {
            FirebaseCrashlytics.getInstance().recordException(Throwable("Use ChatRoomActivity.open() function!"))
            finish()
        }

        // An instance created while another one holds the flag finishes itself. Otherwise this one
        // takes the flag and records that it owns it.
        if (isViewOn) finish() else { setViewOn(true); ownsViewOn = true }
    }

    private fun initUI() {

        // Load Image dan Nama
        credential?.receiver_photo_path?.let {
            // post queues the avatar load on the view's message queue, so it runs after onCreate
            // returns. A null or empty path leaves the placeholder layout as it is.
            if (it.isNotEmpty()) ivChatAvatar.post { loadChatAvatar() }
        }

        tvChatTitleUserName.text = credential?.receiver_name_alias
        // Shows the verified badge only when the flag is exactly true, so null counts as not
        // verified.
        if (credential?.receiver_is_verified == true) ivVerified.visible() else ivVerified.gone()

        // Konfigurasi Adapter
        chatView.setAdapter(chatAdapter)
        fabScrollToBottom.hide()

        // Sembunyikan aksi jika mode HISTORI AKTIF
        if (isHistory) {
            cardInstantChat.gone()
            llActionChat.gone()
            conditionalEnable(false, inputViews)
        }

        // User-to-user mode hides the instant chat card but explicitly shows the action row, and
        // input starts disabled.
        if (isUserToUser) {
            cardInstantChat.gone()
            llActionChat.visible()
            conditionalEnable(false, inputViews)
        }

        Log.e(TAG, "initUI: viewOn $isViewOn || History $isHistory")
    }

    /**
     * Called from onCreate, retryConnection and on401Error. runOnUiThread runs at once on the main
     * thread and posts otherwise, so the inputs are disabled whichever thread calls it.
     */
    internal fun initSocket() {

        // Nonaktifkan pengiriman langsung sebelum mencoba koneksi
        runOnUiThread { conditionalEnable(false, inputViews) }

        // The scope is created per call and isn't bound to the activity lifecycle. The connection
        // is ended through aciChat.disconnect in onDestroy.
        CoroutineScope(Dispatchers.IO).launch {
            aciChat.connect(
                credential!!,
                apiHelper,
                SocketCallbackListener(this@ChatRoomACIActivity)
            )
        }
    }

    /**
     * Switches the loading placeholder into error mode: the spinner is hidden and the error text
     * and retry card are shown. Input stays disabled until a reconnect re-enables it.
     */
    private fun showRetryError(activity: ChatRoomACIActivity, error: String) {
        Log.e(TAG, error)
        layoutPlaceholderLoading.visible()
        progressCircular.gone()
        tvLoadingInfo.visible()
        tvLoadingInfo.text = error
        cardRetry.visible()
        conditionalEnable(false, inputViews)
        // The listener is set again on every error, replacing the previous one.
        cardRetry.setOnClickListener { onRetryClick(activity, it) }
    }

    /**
     * userTyping is a Ref.BooleanRef so that both the anonymous TextWatcher and TypingStopRunnable
     * can read and change the same flag.
     */
    fun setupListeners(room: Room) {

        val userTypingHandler = Handler(Looper.getMainLooper())
        var userTypingRunnable: Runnable? = null
        val userTyping = Ref.BooleanRef()

        etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The analytics helper is built on the first change only and is then fed the full
                // current text on each keystroke.
                if (typingAnalyticsHelper == null) {
                    typingAnalyticsHelper = TypingAnalyticsHelper(this@ChatRoomACIActivity, analyticsPageName, "text_message_inserted", "text_message_erased", apiHelper)
                }
                typingAnalyticsHelper?.processAnalytics(etMessage.text.toString())

                //Kirim event ketika pengguna mulai mengetik
                if (!userTyping.element) {
                    userTyping.element = true
                    aciChat.typing(credential!!.user_id, userTyping.element, room.room_name)
                }

                // Debounce: each change cancels the pending runnable and posts a new one. If "a",
                // "b" and "c" arrive 200 ms apart, only the runnable posted after "c" runs, 500 ms
                // later.
                userTypingRunnable?.let { userTypingHandler.removeCallbacks(it) }

                userTypingRunnable = TypingStopRunnable(userTyping, this@ChatRoomACIActivity, room)
                userTypingHandler.postDelayed(userTypingRunnable!!, 500) // delay 500ms
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        ibSend.setOnClickListener { onSendClick(it) }
        ivSelectImage.setOnClickListener { onSelectImageClick(it) }
        // RVScrollListener reports a boolean, and the floating button is shown or hidden to match
        // it.
        chatView.addOnScrollListener(RVScrollListener { showScrollToBottom -> if (showScrollToBottom) fabScrollToBottom.show() else fabScrollToBottom.hide() })

        // Only the new and old bottom edges are passed on, because onChatLayoutChanged only
        // compares those two values.
        chatView.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom -> onChatLayoutChanged(v, bottom, oldBottom) }
        fabScrollToBottom.setOnClickListener { onScrollToBottomClick(it) }
    }

    /**
     * Whitespace-only text is ignored. The untrimmed text is passed on, and sendMessage trims it.
     */
    private fun onSendClick(view: View) {
        if (etMessage.text.toString().trim().isNotEmpty()) {
            logUserTap("send_chat")
            val message = etMessage.text.toString()
            sendMessage(message)
        }
    }

    private fun onSelectImageClick(view: View) {
        // ShowSelectPhotoAction is handed to checkPermission, which decides whether it runs.
        checkPermission(ShowSelectPhotoAction(this))
    }

    private fun onChatLayoutChanged(view: View, bottom: Int, oldBottom: Int) {
        // A smaller bottom means the list got shorter, for example when the soft keyboard opens.
        // The scroll is posted 100 ms later, after this layout pass, and is skipped when the list
        // is empty.
        if (chatAdapter.itemCount > 0 && bottom < oldBottom) {
            chatView.postDelayed({ scrollToLastMessage() }, 100)
        }
    }

    private fun onScrollToBottomClick(view: View) {
        logUserTap("scroll_to_last_message")
        scrollToLastMessage()
    }

    private fun onRetryClick(activity: ChatRoomACIActivity, view: View) {
        retryConnection()
    }

    /**
     * The input is cleared only on success. On failure the text stays in place and a toast shows
     * the error.
     */
    private fun sendMessage(message: String) {
        aciChat.send(message.trim(), "text", object : ACIChat.Callback<String> {
            override fun onSuccess(value: String) {
                etMessage.setText("")
            }

            override fun onFailed(error: String) {
                Toast.makeText(this@ChatRoomACIActivity, error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun scrollToLastMessage() {
        // Scrolls to the adapter's lastPosition rather than to itemCount - 1.
        chatView.smoothScrollToPosition(chatAdapter.lastPosition)
    }

    /**
     * Stores the id that companion.isOpen and currentlyChattingWith read. An empty string means no
     * chat is in front.
     */
    internal fun saveReceiverId(receiverId: String) {
        chatPrefs.edit { putString("CURRENT_RECEIVER_ID", receiverId) }
    }

    /**
     * Clears LOGIN_UUID before reconnecting, the same as on401Error, and shows "Memuat ulang..."
     * in place of the error text.
     */
    private fun retryConnection() {
        progressCircular.visible()
        tvLoadingInfo.text = "Memuat ulang..."
        cardRetry.gone()
        preferenceVM.clearDataValue(PrefKey.LOGIN_UUID)
        initSocket()
    }

    override fun onError(error: String) {
        // The error may arrive off the main thread, so the view changes are posted with
        // runOnUiThread.
        runOnUiThread { showRetryError(this, error) }
    }

    override fun on401Error() {
        // A 401 shows no retry card. It clears LOGIN_UUID and calls initSocket again directly.
        preferenceVM.clearDataValue(PrefKey.LOGIN_UUID)
        initSocket()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow finishes the screen, and the superclass still receives the event.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // The receiver id is stored only while the screen is resumed, so other code can tell which
        // conversation is on screen.
        credential?.let { saveReceiverId(it.receiver_id) }
        super.onResume()
    }

    override fun onPause() {
        // Clearing on pause makes isOpen false while the chat is in the background.
        saveReceiverId("")
        super.onPause()
    }

    override fun onDestroy() {
        // The socket, the receiver id and the flag are shared with the chat this instance found
        // open, so only the instance that set the flag resets them.
        if (ownsViewOn) {
            aciChat.disconnect()
            saveReceiverId("")
        }
        // Unregisters the receiver that registerChatReceiver added in onCreate.
        unregisterReceiver(aciChatReceiver)
        if (ownsViewOn) setViewOn(false)
        super.onDestroy()
    }

    private fun loadChatAvatar() {
        // Runs only from initUI's post, which already checked that the photo path is non-null and
        // non-empty.
        ivChatAvatar.load(credential?.receiver_photo_path!!, R.drawable.ic_user_placeholder_chat)
    }

    private fun onInstantChatToggle(isOpen: Ref.BooleanRef, activity: ChatRoomACIActivity, it: View) {
        // Flips the list's visibility and the arrow icon, logs the new state, and stores it in the
        // shared isOpen reference.
        if (isOpen.element) {
            ivInstantTextIndicator.setImageResource(R.drawable.ic_round_keyboard_arrow_down_24)
            rvInstantChat.gone()
            logUserTap("instant_chat_shrunk")
            isOpen.element = false
        } else {
            ivInstantTextIndicator.setImageResource(R.drawable.ic_round_keyboard_arrow_up_24)
            rvInstantChat.visible()
            logUserTap("instant_chat_expanded")
            isOpen.element = true
        }
    }

    /**
     * Reads the EXIF orientation and, for 90, 180 or 270, rewrites the same file as a rotated JPEG
     * at quality 100, so the turn is baked into the pixels. Any other orientation value returns
     * without touching the file.
     */
    fun fixImageRotation(imageFile: File) {
        val exif = ExifInterface(imageFile.absolutePath)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        val rotationAngle = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        if (rotationAngle == 0) return
        System.gc()
        val originalBitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        val matrix = Matrix().apply { postRotate(rotationAngle.toFloat()) }
        // With a 90 or 270 rotation the size swaps, so a 4000x3000 photo becomes 3000x4000.
        // Filtering smooths the result.
        val rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
        // The original is recycled once the rotated copy exists, so only one full-size bitmap is
        // kept while writing.
        originalBitmap.recycle()

        var out: FileOutputStream? = null
        // Write errors are only printed. finally always recycles the rotated bitmap and closes the
        // stream if it was opened.
        try {
            out = FileOutputStream(imageFile)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            rotatedBitmap.recycle()
            out?.close()
        }
    }

    /**
     * EasyImage reads the picker result here. Errors go to Crashlytics, and a pick starts
     * compression inside the lifecycle scope.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                super.onImagePickerError(e, source, type)
                e?.let {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    it.printStackTrace()
                }
            }

            override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                // Only the first picked file is passed on, together with its source.
                lifecycleScope.launch { CompressImageCoroutine(this@ChatRoomACIActivity, imageFiles.first(), source) }
            }
        })
    }

    /**
     * The dialog and button index are ignored, and the action runs as given.
     */
    private fun onDialogPositive(action: () -> Unit, dialog: DialogInterface, which: Int) {
        action.invoke()
    }

    internal fun logUserTap(status: String) {
        // Adds the page name and the status to the device info map before sending the
        // user_single_tap event.
        FirebaseHelper.sendLogEventMap(this, apiHelper, "user_single_tap", Device.getDeviceInfoMap(this).apply {
            put("page", analyticsPageName)
            put("status", status)
        })
    }

    /**
     * Has only a positive button, which runs the action.
     */
    fun showConfirmDialog(message: String, action: () -> Unit) {
        AlertDialog.Builder(this).apply {
            setMessage(message)
            setPositiveButton("Ok") { dialog, which -> onDialogPositive(action, dialog, which) }
        }.show()
    }

    /**
     * Shows the loading placeholder with the upload text and disables input. The upload runs on IO
     * and its result goes to UploadImageCallback.
     */
    fun uploadImage(file: File) {
        layoutPlaceholderLoading.visible()
        tvLoadingInfo.visible()
        cardRetry.gone()
        tvLoadingInfo.text = "Mengunggah gambar.."

        conditionalEnable(false, inputViews)
        CoroutineScope(Dispatchers.IO).launch {

            aciChat.uploadImageGcs(file, UploadImageCallback(this@ChatRoomACIActivity))
        }
    }

    private fun registerChatReceiver() {
        // Registers the receiver for the broadcast action above. The last argument is passed to
        // compatRegisterReceiver as is.
        compatRegisterReceiver(this, aciChatReceiver, IntentFilter(ACI_CHAT_INTENT_FILTER), true)
    }

    fun showImagePreview(url: String) {
        // Opens a preview of the given URL under the "PreviewImage" fragment tag.
        PreviewImageFragment(url).show(supportFragmentManager, "PreviewImage")
    }

    /**
     * Hides the card and returns before any wiring when chatAdapter.isAlreadyChat(user_id, 3) is
     * true.
     */
    fun setupInstantChat() {
        //Hide instant chat.click
        if (chatAdapter.isAlreadyChat(credential!!.user_id, 3)) return cardInstantChat.gone()

        // The card shows only outside user-to-user mode. History mode then hides it regardless.
        if (!isUserToUser) cardInstantChat.visible() else cardInstantChat.gone()
        if (isHistory) cardInstantChat.gone()

        //Instant Chat state
        val isOpen = Ref.BooleanRef().apply { this.element = true }

        //Change instant chat status
        llTitleInstantChat.setOnClickListener { onInstantChatToggle(isOpen, this, it) }

        rvInstantChat.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Tapping a quick message logs it and sends it through sendMessage, so it is trimmed and
        // the input field is cleared on success, just like typed text.
        rvInstantChat.adapter = InstantChatAdapter(aciChat.quickMessages) { instChat ->
            logUserTap("send_chat_instant")
            sendMessage(instChat)
        }
    }

}

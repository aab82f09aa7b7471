/*
 * Displays the signed-in user's chat rooms in a list, with a search box, pull-to-refresh, a
 * shimmer while loading and an empty state. Each load (view creation, resume or swipe) first reads
 * and decrypts the stored chat uuid and key. It then loads the list directly, or first logs in to
 * the chat service when the key is missing or the uuid no longer matches the hashed FCM token.
 * Results pass from the view model's LiveData through handleApiCallback into showChatList, which
 * stores chatList, reinstalls the search watcher and fills the adapter with rooms that have
 * messages. Searching filters chatList by receiver alias, and leaving the screen flags the
 * previous back-stack entry for a refresh.
 */
package com.selrizo.lorneto.ui.notifchat

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.notifchat.ChatAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.chat.ListChat
import com.selrizo.lorneto.core.data.response.chat.ListChatResponse
import com.selrizo.lorneto.core.ui.viewmodel.NotificationViewModel
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.HashUtils
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.databinding.FragmentChatBinding
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.lorneto.history.startChatUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Acts as its own click listener for the back and new-chat buttons, and as the adapter's callback
 * for opening a room.
 */
class ChatFragment() : BaseFragment(), View.OnClickListener, ChatAdapter.Callback {

    lateinit var binding: FragmentChatBinding
    lateinit var adapter: ChatAdapter
    /**
     * Holds the latest full list from the server. Search always filters this list, not what the
     * adapter currently shows.
     */
    var chatList: List<ListChat> = arrayListOf()

    // The notification centre's tab hands its view model in; opened by the chat button (the graph's
    // no-arg form) the list counts into its own.
    var notifViewModel : NotificationViewModel = NotificationViewModel()
    var loading = true

    /**
     * The notification centre's tab shares its notifViewModel through this constructor.
     */
    constructor(notifViewModel: NotificationViewModel) : this() {
        this.notifViewModel = notifViewModel
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.icon_back) onBack()
        else if (v?.id == R.id.fab_new_chat) {
            // Navigates by deep-link URI to the user search screen, from which a new conversation
            // is started.
            val uri = Uri.parse("android-app://com.selrizo.lorneto/searchUserChat")
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            findNavController().navigate(request)
        }
    }

    private fun hideShimmer() {
        binding.layoutShimmer.stoped()
        // Also ends the swipe-refresh spinner, so a pull-to-refresh stops spinning once results
        // are shown.
        binding.swipeLayout.isRefreshing = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it)
            // The adapter is created only here, and onViewCreated reads the lateinit adapter, so
            // baseActivity must be non-null by then. The adapter starts with the same list
            // instance that chatList holds at this point.
            adapter = ChatAdapter(it, chatList as MutableList<ListChat>, this)
        }

        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Clearing the field resets any search filter left from before, so a resumed screen
        // reloads with the unfiltered view.
        binding.etSearchUser.setText("")
        setupObserver()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etSearchUser.setOnFocusChangeListener { _, hasFocus -> updateSearchFocus(hasFocus) }
        binding.ivClearSearch.setOnClickListener { binding.etSearchUser.setText("") }
        binding.fabNewChat.setOnClickListener(this)

        binding.rvChat.adapter = adapter

        binding.swipeLayout.setOnRefreshListener {
            loading = true
            setupObserver()
        }

        setupObserver()
    }

    /**FUNGSI UPDATE FOCUS*/
    fun updateSearchFocus(hasFocus: Boolean) {
        baseActivity?.let {
            if (hasFocus) {
                // Focused and unfocused states differ only in border drawable and icon tint (b_100
                // versus b_50). Nothing changes when baseActivity is null.
                binding.lineSearch.background = ContextCompat.getDrawable(it,R.drawable.panel_border_b100_round_white_8dp)
                binding.ivClearSearch.setColorFilter(ContextCompat.getColor(it, R.color.b_100))
                binding.ivSearch.setColorFilter(ContextCompat.getColor(it, R.color.b_100))
            } else {
                binding.lineSearch.background = ContextCompat.getDrawable(it,R.drawable.panel_border_d100_round_white_8dp)
                binding.ivClearSearch.setColorFilter(ContextCompat.getColor(it, R.color.b_50))
                binding.ivSearch.setColorFilter(ContextCompat.getColor(it, R.color.b_50))
            }
        }
    }

    private fun setupObserver() {
        baseActivity?.let { activity ->

            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {onBack()}
            })

            showShimmer()

            // runBlocking makes both DataStore reads finish before the branch below chooses how to
            // load.
            runBlocking {

                var uuid = ""
                // first() takes the current stored value, defaulting to "" when absent. uuid is
                // replaced only when a secret key exists and decryption returns non-null, so any
                // failure leaves it "".
                preferenceVM.dataStoreRepository.getValueFlow(preferenceVM.dataStoreRepository.dataStore, PrefKey.LOGIN_UUID, "").first().let{ encrypted ->
                    preferenceVM.dataStoreRepository.secretKeySpec?.let { secretKey ->
                        preferenceVM.dataStoreRepository.security.decryptAES(encrypted.toString(), secretKey)?.let { decrypted ->
                            uuid = decrypted
                        }
                    }
                }

                var key = ""
                preferenceVM.dataStoreRepository.getValueFlow(preferenceVM.dataStoreRepository.dataStore, PrefKey.LOGIN_KEY, "").first().let{ encrypted ->
                    preferenceVM.dataStoreRepository.secretKeySpec?.let { secretKey ->
                        preferenceVM.dataStoreRepository.security.decryptAES(encrypted.toString(), secretKey)?.let { decrypted ->
                            key = decrypted
                        }
                    }
                }

                // fcm is the SHA-1 of the current FCM token. It is compared with the stored uuid
                // below.
                val fcm =HashUtils.sha1(apiHelper.fcmToken)
                // the login key is masked so it never reaches the log
                logError("Uuid $uuid || Key ${if (key.isEmpty()) "" else "***"} || Token $fcm")

                // Logs in again whenever the stored credentials do not fit the current token. For
                // example, if the FCM token has changed since login, its hash differs from the
                // stored uuid. If decryption failed, uuid is "" and cannot match either.
                if (key.isEmpty() || uuid != fcm)
                    loginAndLoadChats(activity)
                else
                    loadChatList(activity, apiHelper.accessToken, key, uuid, apiHelper.getMapBaseForm(activity))

            }
        }
    }

    private fun loginAndLoadChats(activity: Activity) {
        // The login callback supplies a fresh key and uuid, which are used instead of the stored
        // ones.
        apiHelper.loginChatUser(activity) { key, uuid ->
            loadChatList(activity, apiHelper.accessToken,key, uuid, apiHelper.getMapBaseForm(activity))
        }
    }

    private fun loadChatList(activity: Activity, token: String, key: String, uuid: String, baseForm: Map<String, String>) {
        // The observer is bound to the fragment view lifecycle, so it stops receiving results
        // once the view is destroyed.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // Each call starts a new observation of a fresh request.
        mainVM.getListChat(token, key, uuid, baseForm).observe(owner, Observer { result ->
            handleApiCallback(this, activity, result, false, object : RemoteCallback<String>{
                override fun do_callback(id: Int, data: String) { }
                override fun failed_callback(id: Int, message: String) { onBack() }
            }){data: ListChatResponse?, code : Int ->
                if (code == RC().SUCCESS){ data?.let {  it.data?.let { listChat -> showChatList(listChat) } } }
            }
        })
    }

    internal fun showChatList(data : List<ListChat>){
        chatList = data
        // Reinstalled on every load, so the watcher always filters the newest chatList.
        setupSearchWatcher()

        // Only rooms with at least one message reach the adapter. itemCount can therefore be 0
        // even when the server returned rooms, and the empty state is then shown.
        adapter.insertData(filterChatsWithMessages(chatList))

        if (adapter.itemCount > 0){
            binding.lineSearch.visible()
            binding.rvChat.visible()

            binding.emptyView.line.gone()
            notifViewModel.addCounterChat(0)
        } else {
            // The search bar is hidden together with the list when there is nothing to search.
            binding.lineSearch.gone()
            binding.rvChat.gone()
            binding.emptyView.line.visible()

            binding.emptyView.ivListEmpty.setImageResource(R.drawable.ic_chat_empty_user)
            binding.emptyView.tvListTitleEmpty.text = "Belum Ada Riwayat Pesan"
            binding.emptyView.tvListSubtitleEmpty.visible()
            binding.emptyView.tvListSubtitleEmpty.text = "Riwayat percakapan Anda dengan pengguna lain akan ditampilkan di sini."

            notifViewModel.addCounterSocial(0)
        }

        hideShimmer()
        loading = false
    }

    private fun showShimmer() {
        binding.emptyView.line.gone()
        binding.layoutShimmer.showing()
        binding.rvChat.gone()
        // Clears the swipe spinner so that only the shimmer indicates loading.
        binding.swipeLayout.isRefreshing = false
    }

    /**SETUP SEARCH WATCHER*/
    private var searchWatcher: TextWatcher? = null

    private fun setupSearchWatcher() {
        // Removing the previous watcher keeps exactly one active. Otherwise each load would add
        // another, and every keystroke would filter once per watcher.
        searchWatcher?.let { binding.etSearchUser.removeTextChangedListener(it) }
        binding.etSearchUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchName = s.toString()
                val isSearching = searchName.isNotBlank()

                if (isSearching) {
                    binding.ivClearSearch.visible()
                    filterChats(searchName)
                } else {
                    binding.ivClearSearch.gone()
                    // A blank query redisplays the full chatList. showChatList also replaces this
                    // watcher with a new one.
                    showChatList(chatList)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { searchWatcher = it })
    }

    private fun filterChats(searchName: String) {
        val matchingChats= mutableListOf<ListChat>()
        for (item in chatList) {
            // The match is a case-insensitive substring of the receiver alias. For example, "an"
            // matches "Andi" and "Susan" but not "Budi".
            if (item.room_receiver_alias.contains(searchName, ignoreCase = true)) {
                matchingChats.add(item)
            }
        }

        // Unlike showChatList, this leaves the search bar visible so the user can edit the query.
        adapter.insertData(filterChatsWithMessages(matchingChats))
        if (adapter.itemCount> 0){
            binding.rvChat.visible()
            binding.emptyView.line.gone()
            notifViewModel.addCounterChat(0)
        } else{
            binding.rvChat.gone()
            binding.emptyView.line.visible()

            binding.emptyView.ivListEmpty.setImageResource(R.drawable.ic_chat_empty_user)
            binding.emptyView.tvListTitleEmpty.text = "Pengguna tidak ditemukan"
            binding.emptyView.tvListSubtitleEmpty.gone()
            notifViewModel.addCounterSocial(0)
        }
    }
    /**
     * Keeps the input order and drops rooms whose room_last_chat is empty. An empty input gives an
     * empty list.
     */
    fun filterChatsWithMessages(data: List<ListChat>): List<ListChat> {
        val chatsWithMessages= mutableListOf<ListChat>()
        for (item in data) {
            if (item.room_last_chat.size>0){ chatsWithMessages.add(item) }
        }
        return chatsWithMessages
    }

    /**FUNCTION ON BACK*/
    internal fun onBack(){
        baseActivity?.let {
            // Tells the previous screen, through its savedStateHandle, that it should refresh.
            // Without a previous entry nothing is set, but the pop still runs.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("onBackRefresh", true)
            findNavController().popBackStack()
        }
    }

    override fun onChatClick(data: ListChat, position: Int, view: View) {
        baseActivity?.let {
            // Opens the conversation with the room's sender and receiver identities, the FCM
            // token, the chat base URL and the current time formatted as yyyy-MM-dd HH:mm:ss.
            startChatUser (
                it,
                data.room_sender_id,
                data.room_sender_alias,
                data.room_sender_photo,
                data.room_receiver_photo,
                apiHelper.fcmToken,
                data.room_receiver_id,
                data.room_receiver_alias,
                apiHelper.baseUrlChat,
                FormatDateTime.getDateNow("yyyy-MM-dd HH:mm:ss")
            )
        }
    }
}

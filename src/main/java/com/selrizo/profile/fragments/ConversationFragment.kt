/*
 * Shows the user's chat rooms in a list with pull-to-refresh and a search by receiver name, and
 * opens a chat when a row is tapped. On view creation and on each refresh, setupObserver decrypts
 * two stored login values, compares the stored UUID with a SHA-1 of the FCM token, and then either
 * logs in to chat again or fetches the list directly. A successful fetch goes to updateChats,
 * which keeps the full list, fills the adapter, shows or hides the list and stops the spinner. A
 * failed fetch navigates back, and going back sets a refresh flag on the previous screen.
 */
package com.selrizo.profile.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.R
import com.selrizo.profile.adapter.ChatAdapter
import com.selrizo.profile.databinding.FragmentConversationBinding
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.chat.ListChat
import com.selrizo.lorneto.core.data.response.chat.ListChatResponse
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.HashUtils
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import com.lorneto.history.startChatUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class ConversationFragment : BaseFragment(), View.OnClickListener, ChatAdapter.Callback {
    lateinit var binding: FragmentConversationBinding
    /**
     * Holds the last full list from the server; search filtering always runs against this list,
     * not against what the adapter is currently showing.
     */
    private var chats: List<ListChat> = mutableListOf()
    /**
     * Being lazy, the adapter is built on first use in onViewCreated from a copy of chats, which
     * is still empty then; later data arrives through insertData.
     */
    private val chatAdapter by lazy {
        ChatAdapter(chats.toMutableList(), this)
    }
    private var loading = true

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) {
            onBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        binding = FragmentConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener(this)
        binding.rvConversation.adapter = chatAdapter
        // A pull re-runs the whole key check and fetch, not only the list request.
        binding.swipeRefresh.setOnRefreshListener {
            loading = true
            setupObserver()
        }
        setupObserver()
    }
    private fun onBack() {
        baseActivity?.let {
            findNavController().apply {
                // The flag is set on the previous entry before popping, while that entry can still
                // be reached as previousBackStackEntry; the returning screen can then read it from
                // its SavedStateHandle.
                previousBackStackEntry?.savedStateHandle?.set("onBackRefresh", true)
            }
            findNavController().popBackStack()
        }
    }
    override fun onChatClick(data: ListChat, position: Int, view: View) {
        baseActivity?.let {
            // Opens the chat with the room's sender and receiver ids, aliases and photos, the FCM
            // token, the chat base URL and the current time as yyyy-MM-dd HH:mm:ss.
            startChatUser(
                it,
                data.room_sender_id,
                data.room_sender_alias,
                data.room_sender_photo,
                data.room_receiver_photo,
                apiHelper.fcmToken,
                data.room_receiver_id,
                data.room_receiver_alias,
                apiHelper.baseUrlChat,
                FormatDateTime.getDateNow("yyyy-MM-dd HH:mm:ss"),
            )
        }

    }
    private fun setupObserver() {
        baseActivity?.let {
            // Hides the list and clears the refresh spinner before any reading or network work
            // begins.
            hideChatList()
            // runBlocking makes both DataStore reads finish before the comparison below, and it
            // holds the calling thread while they run.
            runBlocking {
                // Read and decrypt the stored login UUID
                var loginUuid = ""
                val uuidPreferenceVM = preferenceVM
                run {
                    val repository = uuidPreferenceVM.dataStoreRepository
                    // first() takes a single current value from the flow. If there is no
                    // secretKeySpec or decryption gives null, loginUuid stays empty.
                    repository.getValueFlow(repository.dataStore, PrefKey.LOGIN_UUID, "").first().let { value ->
                        repository.secretKeySpec?.let { secretKeySpec ->
                            repository.security.decryptAES(value.toString(), secretKeySpec)?.let { decrypted ->
                                loginUuid = decrypted
                            }
                        }
                    }
                }
                // Read and decrypt the stored login key
                var loginKey = ""
                val keyPreferenceVM = preferenceVM
                run {
                    val repository = keyPreferenceVM.dataStoreRepository
                    repository.getValueFlow(repository.dataStore, PrefKey.LOGIN_KEY, "").first().let { value ->
                        repository.secretKeySpec?.let { secretKeySpec ->
                            repository.security.decryptAES(value.toString(), secretKeySpec)?.let { decrypted ->
                                loginKey = decrypted
                            }
                        }
                    }
                }
                // For example, if the FCM token has changed since the last chat login, its hash no
                // longer matches the stored UUID, so the branch below logs in again.
                val currentHashUuid = HashUtils.sha1(apiHelper.fcmToken)

                // An empty key also forces a login, and an empty key is what a missing or
                // undecryptable stored key leaves behind.
                if (loginUuid != currentHashUuid || loginKey.isEmpty()) {
                    loginAndLoad(it)
                } else {
                    // Proceed with the chat list if the logged-in UID matches the current hash UID
                    observeChatList(it, apiHelper.accessToken, loginKey, loginUuid, apiHelper.getMapBaseForm(it))
                }
            }
        }
    }
    private fun loginAndLoad(activity: Activity) {
        // The login callback's new key and UUID go straight into the fetch instead of being read
        // back from the store.
        apiHelper.loginChatUser(activity) { updatedKey, uuidFromCallback ->
            observeChatList(
                activity,
                apiHelper.accessToken,
                updatedKey,
                uuidFromCallback,
                apiHelper.getMapBaseForm(activity)
            )
        }
    }
    private fun observeChatList(
        activity: Activity,
        bearerToken: String,
        loginKey: String,
        loginUuid: String,
        mapBaseForm: MutableMap<String, String>
    ) {
        // A login reply that comes after the view is gone starts no request.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // Observing with the view's lifecycle owner stops delivery once the view is destroyed.
        mainVM.getListChat(
            bearerToken,
            loginKey,
            loginUuid,
            mapBaseForm,
        ).observe(owner) {
            handleApiCallback(
                this@ConversationFragment,
                activity,
                it,
                false,
                object : RemoteCallback<String> {
                    override fun do_callback(id: Int, value: String) {}

                    override fun failed_callback(id: Int, message: String) {
                        // Any failed list request leaves the screen.
                        onBack()
                    }
                }) { response: ListChatResponse?, statusCode ->
                when (statusCode) {
                    // Only a success with non-null data updates the screen; other codes leave the
                    // list hidden as setupObserver left it.
                    RC().SUCCESS -> {
                        response?.data?.let { updateChats(it) }
                    }
                }
            }
        }
    }

    private fun updateChats(data: List<ListChat>) {
        chats = data
        // The search listener is attached here, after data arrives, so that filtering has a list
        // to work on.
        setupSearch()
        chatAdapter.insertData(chats)
        with(binding.rvConversation){
            // Visibility follows the adapter count after insertData, so an empty server list keeps
            // the list view gone.
            if (chatAdapter.itemCount > 0){
                with(UIExtensions) { visible() }
            }
            else{
                with(UIExtensions) { gone() }
            }

        }
        stopRefreshing()
        loading = false
    }


    private fun filterChats(searchName: String) {
        // The match is a case-insensitive substring test on the receiver alias, so "an" matches
        // both "Diana" and "ANDY".
        val list  = chats.filter { it.room_receiver_alias.contains(searchName, true) }
        chatAdapter.insertData(list)
    }

    private fun setupSearch(){
        binding.etSearchConversation.apply {
            // Set up a listener for text changes in a search EditText
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val searchText = s.toString()
                    // Blank text such as spaces counts as no query and brings back the full list.
                    if (searchText.isNotBlank()) {
                        filterChats(searchText)
                    } else {
                        // Reset the adapter to show all items when the query is empty
                        chatAdapter.insertData(chats)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        }
    }

    private fun hideChatList(){
        with(UIExtensions) { binding.rvConversation.gone() }
        binding.swipeRefresh.isRefreshing = false
    }
    private fun stopRefreshing(){
        binding.swipeRefresh.isRefreshing = false
    }
}

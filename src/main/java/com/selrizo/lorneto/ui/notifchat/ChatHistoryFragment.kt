/*
 * Shows a chat history as a scrolling list. On view creation and on each swipe-to-refresh,
 * setupObserver reads the stored encrypted login uuid and key and compares the uuid with a SHA-1
 * of the FCM token. If they match and a key exists it reuses them; otherwise it logs in to the
 * chat service first. Both paths end in getHistoryChat, which observes the view model's response
 * and passes successful data to showChats. A failed response navigates back.
 */
package com.selrizo.lorneto.ui.notifchat

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.chat.RoomLastChat
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.HashUtils
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.databinding.FragmentChatHistoryBinding
import com.bm.aci.chat.ui.PreviewImageFragment
import com.selrizo.lorneto.utils.RC
import com.bm.aci.chat.api.response.Chat
import com.bm.aci.chat.core.copy
import com.bm.aci.chat.ui.adapter.ChatACIAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class ChatHistoryFragment : BaseFragment() {

	/**
	 * Both fields are filled from the navigation arguments in onCreateView, before onViewCreated
	 * reads them.
	 */
	var phoneSender = ""
	var driverName = ""
	lateinit var binding: FragmentChatHistoryBinding
	val args: ChatHistoryFragmentArgs by navArgs()
	/**
	 * Created on first access in onViewCreated. Image taps open a preview dialog and long presses
	 * copy the message text.
	 */
	private val chatACIAdapter: ChatACIAdapter by lazy {
		ChatACIAdapter(object : ChatACIAdapter.ChatAdapterCallback {
			override fun onImageClicked(url: String) {
				showImagePreview(url)
			}

			override fun onLongClicked(text: String) {
				copyChatText(text)
			}
		})
	}

	fun onBack() {
		// Navigation waits until the fragment is resumed, so a failure callback that arrives while
		// it is paused navigates up only after it resumes.
		lifecycleScope.launchWhenResumed {
			findNavController().navigateUp()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentChatHistoryBinding.inflate(inflater, container, false)
		setBaseToolbar(binding.ablChatHistory)
		phoneSender = args.phoneSender
		driverName = args.driverName
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		baseActivity?.let {
			StatusBar.setStatusBarColor(it, ContextCompat.getColor(it, R.color.green_wa))
			it.supportActionBar?.setDisplayHomeAsUpEnabled(false)
		}

		binding.rvChat.adapter = chatACIAdapter

		binding.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)

				// A positive dy hides the jump-to-bottom icon. Any other scroll, including dy of
				// 0, shows it again.
				if (dy > 0) {
					if (binding.iconBottom.isShown) binding.iconBottom.gone()
				} else {
					if (!binding.iconBottom.isShown) binding.iconBottom.visible()
				}
			}
		})

		binding.ivBack.setOnClickListener { onBack() }
		binding.tvChatTitleUserName.text = driverName
		binding.iconBottom.setOnClickListener {
			// Checking the item count first keeps an empty list from being scrolled to
			// lastPosition.
			if (chatACIAdapter.itemCount > 0) binding.rvChat.smoothScrollToPosition(chatACIAdapter.lastPosition)
		}
		binding.swipeLayout.setOnRefreshListener {
			// A refresh reruns the whole credential check and request, and each run attaches
			// another observer to a new response.
			setupObserver()
		}
		setupObserver()
	}

	private fun loginThenLoadHistory(b: Activity) {
		// The key and uuid returned by login go straight into the history request instead of the
		// stored values.
		apiHelper.loginChat(b) { key, uuid ->
			getHistoryChat(b, apiHelper.accessToken, key, uuid, apiHelper.getMapBaseForm(b))
		}
	}

	private fun showChats(data: List<RoomLastChat>) {
		var chats = mutableListOf<Chat>()

		// Inserts an "admin"-typed copy of a message before the first message and before each
		// message whose day differs from the previous one. For example, three messages where only
		// the third falls on a new day give five entries: separator, first, second, separator,
		// third.
		data.forEachIndexed { index, chat ->
			if (index == 0) {
				chats.add(
					Chat(
						chat._id,
						chat.room_id,
						chat.room_user,
						chat.room_message_date,
						chat.room_message_text,
						chat.room_message_image,
						chat.room_message_is_read,
						chat.room_message_is_delete,
						"admin",
						chat.room_name
					)
				)
			} else {
				// Each message is compared only with the one before it, so day breaks depend on
				// the server's ordering. Both dates must match the pattern "yyyy-MM-dd HH:mm:ss".
				val date = data[index - 1].room_message_date
				val dateNow = chat.room_message_date
				if (!FormatDateTime.isSameDay(
						FormatDateTime.parse(date, "yyyy-MM-dd HH:mm:ss"),
						FormatDateTime.parse(dateNow, "yyyy-MM-dd HH:mm:ss")
					)
				) {
					chats.add(
						Chat(
							chat._id,
							chat.room_id,
							chat.room_user,
							chat.room_message_date,
							chat.room_message_text,
							chat.room_message_image,
							chat.room_message_is_read,
							chat.room_message_is_delete,
							"admin",
							chat.room_name
						)
					)
				}
			}

			chats.add(
				Chat(
					chat._id,
					chat.room_id,
					chat.room_user,
					chat.room_message_date,
					chat.room_message_text,
					chat.room_message_image,
					chat.room_message_is_read,
					chat.room_message_is_delete,
					chat.room_message_type,
					chat.room_name
				)
			)
		}
		// The adapter is cleared first so a refresh replaces the list rather than adding to it.
		chatACIAdapter.clearData()
		chatACIAdapter.setData(chats, true)
		binding.swipeLayout.isRefreshing = false
		binding.rvChat.scrollToPosition(chatACIAdapter.lastPosition)
	}

	private fun setupObserver() {
		baseActivity?.let { b ->
			binding.swipeLayout.isRefreshing = true
			// runBlocking blocks the calling thread until both stored values are read and the
			// request is started.
			runBlocking {
				// Stored values are encrypted; they are decrypted after the first value is read
				var roomId = ""
				val uuidPrefVM = preferenceVM
				run {
					val repository = uuidPrefVM.dataStoreRepository
					// first() takes the current stored value. If there is no secret key spec or
					// decryption returns null, roomId stays empty, which sends the flow to the
					// login path.
					repository.getValueFlow(repository.dataStore, PrefKey.LOGIN_UUID, "").first().let { value ->
						repository.secretKeySpec?.let { spec ->
							repository.security.decryptAES(value.toString(), spec)?.let { roomId = it }
						}
					}
				}
				var roomKey = ""
				val keyPrefVM = preferenceVM
				run {
					val repository = keyPrefVM.dataStoreRepository
					repository.getValueFlow(repository.dataStore, PrefKey.LOGIN_KEY, "").first().let { value ->
						repository.secretKeySpec?.let { spec ->
							repository.security.decryptAES(value.toString(), spec)?.let { roomKey = it }
						}
					}
				}
				val uuid = HashUtils.sha1(apiHelper.fcmToken)
				// Login is needed when the stored uuid differs from the hash of the current FCM
				// token or no key is stored.
				if (roomId != uuid || roomKey.isEmpty()) {
					loginThenLoadHistory(b)
				} else {
					getHistoryChat(b, apiHelper.accessToken, roomKey, roomId, apiHelper.getMapBaseForm(b))
				}
			}
		}
	}

	private fun showImagePreview(url: String) {
		val dialog = PreviewImageFragment(url)
		dialog.show(parentFragmentManager, "PreviewImage")
	}

	fun copyChatText(text: String) {
		baseActivity?.let { it.copy(text) }
	}

	fun getHistoryChat(
		b: Activity,
		token: String,
		key: String,
		uuid: String,
		map: MutableMap<String, String>
	) {
		// The view's LifecycleOwner is used, so each observer is removed when this view is destroyed.
		val owner = viewLifecycleOwnerLiveData.value ?: return
		mainVM.getHistoryChat(
			token,
			"driver",
			key,
			uuid,
			phoneSender,
			map
		).observe(owner) { response ->
			handleApiCallback(
				b,
				response,
				false,
				object : RemoteCallback<String> {
					override fun do_callback(responseDo: Int, result: String) {
					}

					override fun failed_callback(responseDo: Int, result: String) {
						onBack()
					}
				}
			) { result, responseDo ->
				if (responseDo == RC().SUCCESS && result != null) {
					result.data?.let { showChats(it) }
				}
			}
		}
	}
}

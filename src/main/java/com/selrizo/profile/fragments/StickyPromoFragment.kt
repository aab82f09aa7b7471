/*
 * Lets the user search for a friend's Sticky Promo code, join it, and see the code they have
 * joined. onViewCreated wires the search, info and benefit controls, then observeJoinStatus reads
 * the stored promo data through loadDataSticky and the joined flag, and picks either the search
 * layout or the result layout. A search goes searchKodePromo → showSearchResult →
 * showConfirmJoinDialog → applyKode, and a successful apply ends in onAppliedSuccess.
 * onAppliedSuccess encrypts the joined flag and the promo JSON into the preference DataStore,
 * which is where observeJoinStatus reads them on later visits. Analytics events share one page
 * name across all of these paths.
 */
package com.selrizo.profile.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.profile.R
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.profile.adapter.DialogContentStickyPromoAdapter
import com.selrizo.profile.databinding.FragmentStickyPromoBinding
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.StickyPromoSearch
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StickyPromoFragment: BaseFragment() {
    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException. Every view update in this class goes through it.
     */
    lateinit var _binding: FragmentStickyPromoBinding
    /**
     * Sent as the "page" value in every analytics event here, and given to the typing helper.
     */
    private val pageName = "sticky_promo"
    fun getAnalyticsPageName(): String {
        return pageName
    }
    private var typingHelper: TypingAnalyticsHelper? = null
    /**
     * Holds the single collector of the joined flag, so a new read from loadDataSticky can cancel
     * the previous one.
     */
    private var joinStatusJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStickyPromoBinding.inflate(inflater, container,false)
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no host activity, the method returns before any listener is attached and before the
        // join status is read.
        val local = baseActivity ?: return

        _binding.iconBack.setOnClickListener {onBack()}
        _binding.btnSearch.setOnClickListener {
            // The keyword is read from edtSearch only when the button is tapped. An empty field is
            // still sent as a search.
            searchKodePromo(apiHelper.tokenGlobal)
        }
        _binding.lytJoinPromo.setOnSafeClickListener {
            logDialogShown(local,"joined_info")
            showJoinInfoDialog()
        }
        _binding.lytBenefit.setOnSafeClickListener {
            logDialogShown(local,"benefit_info")
            showBenefitDialog()
        }

        _binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the whole current text on every change, not only the characters that
                // changed.
                trackSearchInput(_binding.edtSearch.text.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Colors the text before the first comma white and the next segment, comma included,
        // yellow. For "ab,cd" length1=2 and length2=2, so 0..2 is white and 2..5 (",cd") is
        // yellow. For "ab,cd,ef" the ",ef" part keeps the default color. The source must contain a
        // comma, or stringArray[1] is out of range.
        _binding.info2.setSpannableFactory(object : Spannable.Factory() {
            override fun newSpannable(source: CharSequence): Spannable {
                val stringArray = source.split(",")
                val spanString = SpannableString.valueOf(source)

                val length1 = stringArray[0].length
                val length2 = stringArray[1].length

                spanString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                    0, length1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FAFF00")),
                    length1, length1 + length2 +1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return spanString
            }
        })

        // BufferType.SPANNABLE makes the TextView build its text with the factory set just above.
        _binding.info2.setText(local.getString(R.string.text_all_spannable_promo), TextView.BufferType.SPANNABLE)

        observeJoinStatus(local)
    }

    /**
     * Cek apakah user sudah join Sticky Promo atau belum
     */
    private fun observeJoinStatus(local: Activity) {
        // The stored promo data is read first. The joined flag is checked only when that data is
        // present, so a stored flag of 1 without data still shows the search view.
        loadDataSticky { state,data ->
            if(state){
                // loadDataSticky can call back once per emission of its flow. Cancelling here
                // keeps one flag collector, tied to the view lifecycle, running at a time.
                joinStatusJob?.cancel()
                joinStatusJob = viewLifecycleOwner.lifecycleScope.launch {
                    val repository = preferenceVM.dataStoreRepository
                    repository.getValueFlow(repository.dataStore, PrefKey.IS_JOINED_STICKY_PROMO, "0").collect {
                        // stored values are AES-encrypted
                        val secretKeySpec = repository.secretKeySpec ?: return@collect
                        val decrypted = repository.security.decryptAES(it.toString(), secretKeySpec) ?: return@collect
                        // Only the decrypted value 1 counts as joined. Anything else falls back to
                        // the search layout.
                        if(decrypted.toInt(0) == 1){
                            onAppliedSuccess(local,data)
                        }else{
                            showSearchView()
                        }
                    }
                }
            }else{
                showSearchView()
            }
        }
    }

    /**
     * Hides both the result layout and the join line, so the search form is the only state shown.
     */
    private fun showSearchView() {
        _binding.lytResult.gone()
        _binding.lineJoin.gone()
        _binding.lytSearch.visible()
    }

    private fun applyKode(token: String, uplineId: Int) {
        val local = baseActivity ?: return
        // Sends the chosen upline id together with the current user's id, converted from its
        // stored form with toInt.
        val result = mainVM.postStickyAppliedUpline(
            local,token,uplineId,apiHelper.dataUser.id_user.toInt()
        )
        // Observed with the activity as lifecycle owner, so the observer follows the activity
        // rather than this fragment's view. Each call creates its own LiveData.
        result.observe(local) { response ->
            handleApiCallback(this, local, response, true,
                object : RemoteCallback<String> {
                    override fun do_callback(id: Int, response: String) {}
                    override fun failed_callback(id: Int, response: String) {
                        // A failed request leaves the page through onBack.
                        onBack()
                    }
                }){ data, responseCode ->
                if(responseCode == RC().SUCCESS && data != null) {
                    // This event is logged whenever the transport reports success with a body,
                    // before the body's own code is checked, so it fires on a rejected join too.
                    FirebaseHelper.sendLogEventMap(local,apiHelper, "user_apply_setting",
                        Device.getDeviceInfoMap(local).apply {
                            put("page",getAnalyticsPageName())
                            put("status", "upline_applied")
                        }
                    )
                    // The body carries its own result code apart from responseCode. A non-success
                    // body code shows the "already joined" helper text and keeps the current
                    // layout.
                    if (data.code == RC().SUCCESS){
                        onAppliedSuccess(local,data.data)
                    }else{
                        _binding.tvHelperFail.visible()
                        _binding.tvHelperFail.text = local.getString(R.string.sticky_promo_have_join)
                    }
                }
            }
        }
    }

    /**
     * Runs both after a live apply and when a stored joined state is restored, so it must stay
     * safe to call with data read back from storage.
     */
    private fun onAppliedSuccess(local: Activity, data: StickyPromoSearch) {
        //save
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec ?: return@launch
            val encrypted = repository.security.encryptAES("1", secretKeySpec) ?: return@launch
            repository.setSecureValue(repository.dataStore, PrefKey.IS_JOINED_STICKY_PROMO, encrypted)
        }
        // The JSON text is taken before launching, so the coroutine encrypts this snapshot of the
        // data.
        val dataString = data.toJson()
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec ?: return@launch
            val encrypted = repository.security.encryptAES(dataString, secretKeySpec) ?: return@launch
            repository.setSecureValue(repository.dataStore, PrefKey.DATA_STICKY_PROMO, encrypted)
        }
        _binding.lytSearch.gone()
        _binding.lytResult.visible()
        with(UIExtensions) {
            // Loads into the same image view that showSearchResult fills with a circle crop.
            _binding.image.load(local, data.owner_photo)
        }
        _binding.tvTokenResult.text = data.code
        _binding.tvOwnerResult.text = "Owner : ${data.owner_name}"
        _binding.lineJoin.visible()
        // The listener is attached again on each call, so the newest data's session values are the
        // ones used.
        _binding.btnShare.setOnClickListener {
            try {
                val context = requireActivity()
                val link: String = apiHelper.getBaseUrlReferal(context)
                val form = apiHelper.getBaseForm(context)
                // The link carries the session form fields and the access token as query
                // parameters.
                val fullLink =
                    "$link?user_id=${form.id_user}&id_kota=${form.id_kota}&location=${form.location}&uuid=${form.uuid}&version_code=${form.version_code}&version_name=${form.version_name}&via=${form.via}&token=${apiHelper.accessToken}"
                // the access token is kept out of the log
                logError(this, fullLink.substringBefore("&token="))
                // The config result is not used. The web view starts only once getNftConfig calls
                // back.
                apiHelper.getNftConfig(context) { raw ->
                    val uri = Intent(requireContext(), RefferalWebviewActivity::class.java)
                    uri.putExtras(RefferalWebviewActivity.sendBundle(fullLink))
                    uri.putExtra("analytics_page", "nft_rank")
                    startActivity(uri)
                }
            } catch (e: Exception) {
                // Any exception while building the link or starting the activity is printed, and
                // the tap does nothing else.
                e.printStackTrace()
            }
        }
    }

    /**
     * Calls back true with the parsed data when decryption gives non-empty text, and false with an
     * empty StickyPromoSearch when it gives "". Emissions whose key spec or decryption is null are
     * dropped without calling back. Collection is bound to the view lifecycle and can call back
     * many times.
     */
    private fun loadDataSticky(callback: ((state: Boolean, data: StickyPromoSearch) -> Unit)){
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = preferenceVM.dataStoreRepository
            repository.getValueFlow(repository.dataStore, PrefKey.DATA_STICKY_PROMO, "").collect {
                // stored values are AES-encrypted
                val secretKeySpec = repository.secretKeySpec ?: return@collect
                val decrypted = repository.security.decryptAES(it.toString(), secretKeySpec) ?: return@collect
                if(decrypted.length > 0){
                    // Gson throws here if the decrypted text is not valid JSON for
                    // StickyPromoSearch.
                    val stickyPromoSearch = Gson().fromJson(decrypted, StickyPromoSearch::class.java)
                    callback(true, stickyPromoSearch)
                }else{
                    callback(false, StickyPromoSearch())
                }
            }
        }
    }

    private fun searchKodePromo(token: String) {
        val local = baseActivity ?: return
        val keyword = _binding.edtSearch.text.toString()
        // Shows the loading line and clears both helper texts before the request, so leftover
        // messages don't stay on screen while the search runs.
        _binding.lineLoadingSearch.visible()
        _binding.tvHelper.gone()
        _binding.tvHelperFail.gone()
        _binding.tvNftSearch.setText("Mencari $keyword...".setCustomeTextHTML())
        _binding.lavNftSearch.setAnimation(R.raw.nice_food_token_search)
        _binding.lavNftSearch.playAnimation()
        val result = mainVM.postStickySearchUpline(local, token, keyword)
        result.observe(local) { response ->
            handleApiCallback(this, local, response, false,
                object : RemoteCallback<String> {
                    override fun do_callback(id: Int, response: String) {}
                    override fun failed_callback(id: Int, response: String) {
                        onBack()
                    }
                }){data, responseCode ->
                if(responseCode == RC().SUCCESS && data != null){
                    FirebaseHelper.sendLogEventMap(local,apiHelper, "user_apply_setting",
                        Device.getDeviceInfoMap(local).apply {
                            put("page",getAnalyticsPageName())
                            put("status", "upline_search")
                        }
                    )
                    if(data.code == RC().SUCCESS) {
                        showSearchResult(local, data.data)
                    }else{
                        showNotAvailable(local)
                    }
                }else{
                    showNotAvailable(local)
                }
            }
        }
    }

    /**
     * Hides the loading line and any earlier result. tvHelperFail is left as it is.
     */
    private fun showNotAvailable(local: Activity) {
        _binding.lineLoadingSearch.gone()
        _binding.lytResultSearch.gone()
        _binding.tvHelper.visible()

        _binding.tvHelper.text = local.getString(R.string.sticky_promo_not_available)
    }

    /**
     * Replaces the loading state with the found code, its owner, and the joined count. The apply
     * button is then bound to this result's id_user_nft.
     */
    private fun showSearchResult(local: Activity, data: StickyPromoSearch) {
        _binding.lineLoadingSearch.gone()
        _binding.tvHelper.gone()
        _binding.tvHelperFail.gone()
        _binding.lytResultSearch.visible()
        with(UIExtensions) {
            _binding.image.loadCircleUser(data.owner_photo)
        }
        _binding.tvToken.text = data.code
        _binding.tvOwner.text = "Owner : ${data.owner_name}"
        _binding.tvUsing.text = "${data.total_joined} orang telah bergabung"

        // The listener is replaced on each search, so confirming always applies the most recently
        // shown result.
        _binding.btnApplied.setOnClickListener {
            logDialogShown(local,"confirm_info")
            showConfirmJoinDialog(data.id_user_nft)
        }
    }

    private fun onBack() {
        // The pop waits until the fragment is resumed, so a failure callback that arrives while
        // the fragment is paused navigates back only when it is resumed again.
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    private fun trackSearchInput(currentText: String) {
        val local = baseActivity?:return
        // Created once per fragment instance on the first text change, then reused so the helper
        // keeps its state between keystrokes.
        if (typingHelper == null) {
            typingHelper = TypingAnalyticsHelper(
                local,
                pageName,
                "search_sticky_promo_inserted",
                "search_sticky_promo_erased",
                apiHelper
            )
        }
        typingHelper?.processAnalytics(currentText)
    }


    private fun showConfirmJoinDialog(idUserNft: Int) {
        val local = baseActivity?:return
        val dialogBottomSheet = BottomSheetDialog(local, R.style.BottomSheetDialog)
        val viewDialog: View = dialogBottomSheet.layoutInflater.inflate(R.layout.dialog_confirm_join_sticky, null)
        dialogBottomSheet.setContentView(viewDialog)

        // Dismisses before applying, so the dialog is gone while the apply request runs. Its
        // result is shown only on the fragment.
        dialogBottomSheet.findViewById<MaterialButton>(R.id.btn_next)?.apply {
            setOnClickListener {
                dialogBottomSheet.dismiss()
                applyKode(apiHelper.tokenGlobal, idUserNft)
            }
        }
        dialogBottomSheet.findViewById<MaterialButton>(R.id.btn_cancel)?.apply {
            setOnClickListener {
                dialogBottomSheet.dismiss()
            }
        }

        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = dialogBottomSheet.behavior
        // Setting the state to expanded before show() opens the sheet fully, not peeked.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogBottomSheet.show()
    }

    private fun showJoinInfoDialog() {
        val local = baseActivity?:return
        val dialogBottomSheet = BottomSheetDialog(local, R.style.BottomSheetDialog)
        val viewDialog: View = dialogBottomSheet.layoutInflater.inflate(R.layout.dialog_join_sticky_promo, null)
        dialogBottomSheet.setContentView(viewDialog)

        dialogBottomSheet.findViewById<TextView>(R.id.title)?.apply {
            // The title is set in code, replacing whatever text the layout gives it.
            text = "Cara gabung Sticky Promo teman"
        }
        dialogBottomSheet.findViewById<MaterialButton>(R.id.btn_next)?.apply {
            setOnClickListener {
                dialogBottomSheet.dismiss()
            }
        }
        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = dialogBottomSheet.behavior
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogBottomSheet.show()
    }

    private fun showBenefitDialog() {
        val local = baseActivity?:return
        // The dialog is built inside the config callback, so nothing appears until getNftConfig
        // returns. The list content comes from dialog_sticky_promo.content in that config.
        apiHelper.getNftConfig(local) { raw ->
            val dialogBottomSheet = BottomSheetDialog(local, R.style.BottomSheetDialog)
            val viewDialog: View = dialogBottomSheet.layoutInflater.inflate(R.layout.dialog_skema_keuntungan, null)
            dialogBottomSheet.setContentView(viewDialog)


            val view = dialogBottomSheet.findViewById<RecyclerView>(R.id.rv_content)
            val adapter = DialogContentStickyPromoAdapter(local, raw.dialog_sticky_promo.content)
            view?.adapter = adapter

            dialogBottomSheet.findViewById<MaterialButton>(R.id.btn_cancel)?.apply {
                setOnClickListener {
                    dialogBottomSheet.dismiss()
                }
            }
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = dialogBottomSheet.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialogBottomSheet.show()
        }
    }

    /**
     * Adds the page name and the given dialog name to the device info map and logs them as one
     * "user_show_dialog" event. It is called right before each dialog is shown.
     */
    fun logDialogShown(context: Context, name: String) {
        FirebaseHelper.sendLogEventMap(context,apiHelper, "user_show_dialog",
            Device.getDeviceInfoMap(context).apply {
                put("page",getAnalyticsPageName())
                put("dialog_name", name)
            }
        )

    }

}

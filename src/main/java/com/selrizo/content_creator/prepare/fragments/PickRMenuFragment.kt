/*
 * Shows a full-screen bottom sheet that loads one merchant's menu categories and lets the user
 * pick items, then passes the choice to a RelatedMenuInterface listener. Callers build it with the
 * secondary constructor, which stores the merchant ids, pre-picked items and listener.
 * onViewCreated creates an adapter with an empty list and calls getData. getData posts a detail
 * request through MainViewModel after a one-second delay, and CategoryResponseHandler appends the
 * returned categories to the adapter. The save button dismisses the sheet and forwards the
 * adapter's selection to the listener.
 */
package com.selrizo.content_creator.prepare.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.FragmentPickMenuBinding
import com.selrizo.content_creator.prepare.adapters.PickMenuAdapter
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.eatline_resto.models.RestoMenu
import com.selrizo.eatline_resto.viewmodels.RestoVM
import com.selrizo.lorneto.core.data.form.DetailRestoForm
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoResponse
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.utils.RC
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * When the system recreates the fragment it uses this no-argument constructor, so the
 * constructor-supplied fields fall back to their defaults and getData then dismisses the sheet.
 */
class PickRMenuFragment() : BottomSheetDialogFragment() {
    lateinit var binding: FragmentPickMenuBinding
    var merchantName = ""
    var merchantBusinessId = ""
    var merchantUserId = ""
    var lat = -7.9781155
    var long = 112.6692863
    val picked: ArrayList<String> = arrayListOf()
    val vm: RestoVM by viewModel()
    val mainVM: MainViewModel by viewModel()
    lateinit var adapter: PickMenuAdapter
    var reviewItem: ArrayList<RelatedMenu> = arrayListOf()
    /**
     * Casts the dialog built in onCreateDialog, so it may be first read only after that dialog
     * exists; onCreateView is where it is first read.
     */
    private val behavior by lazy { (dialog as BottomSheetDialog).behavior }
    val listChecked: ArrayList<RelatedMenu> = arrayListOf()
    var listener: RelatedMenuInterface? = null
    var merchantNoApp: Boolean = false
    val apiHelper: ApiHelper by inject()

    /**
     * addAll copies the elements into this fragment's own lists, so later adds or removals on the
     * caller's lists are not seen here.
     */
    constructor(merchantUserId: String, businessId: String, merchantName: String, picked: List<String>, listener: RelatedMenuInterface, reviewItem: ArrayList<RelatedMenu>, merchantNoApp: Boolean) : this() {
        this.merchantUserId = merchantUserId
        this.listener = listener
        this.merchantName = merchantName
        this.merchantBusinessId = businessId
        this.picked.addAll(picked)
        this.reviewItem.addAll(reviewItem)
        this.merchantNoApp = merchantNoApp
    }

    /**
     * Set to true by getData before the request and back to false only in processData.
     */
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is already set when onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.behavior.isDraggable = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPickMenuBinding.inflate(inflater, container, false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A peek height equal to the screen height keeps the sheet at full height even in the
        // collapsed state.
        behavior.peekHeight = resources.displayMetrics.heightPixels
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts empty; its category list grows only when CategoryResponseHandler
        // receives a successful response.
        adapter = PickMenuAdapter(binding.root.context, arrayListOf(), reviewItem, listener, merchantNoApp)
        binding.apply {
            rvPickRelatedMenu.adapter = adapter
        }
        val params = binding.layoutTrimAudio.layoutParams
        params.height = resources.displayMetrics.heightPixels
        getData()

        binding.btnSave.setOnClickListener {
            // The sheet is dismissed first, then the adapter's selected items are handed to the
            // listener; with no listener the selection is dropped.
            dismissAllowingStateLoss()
            adapter.getItemSelected { listener?.onSelect(it) }
        }
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
            // Cancel only clears listChecked and never calls the listener.
            listChecked.clear()
        }
    }

    /**
     * Implements the function type so it can be passed as the response callback. On the success
     * code it appends at the current end, e.g. 3 existing rows plus 4 categories notifies an
     * insertion at positions 3 to 6; any other code is ignored.
     */
    private class CategoryResponseHandler(val fragment: PickRMenuFragment) : (DetailRestoResponse) -> Unit {
        private fun onDetailResponse(response: DetailRestoResponse) {
            if (response.code == RC().SUCCESS) {
                val list = response.data.category
                val start = fragment.adapter.list.size
                fragment.adapter.list.addAll(list)
                fragment.adapter.notifyItemRangeInserted(start, list.size)
            }
        }

        override fun invoke(it: DetailRestoResponse) {
            onDetailResponse(it)
        }
    }

    fun getData() {
        // With either id empty the sheet closes without a request. Ids that are not numeric make
        // toInt throw NumberFormatException further down.
        if (merchantBusinessId.isEmpty() || merchantUserId.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        isLoading = true
        // With no attached activity nothing is sent and isLoading stays true.
        activity?.let {
            val user = DataStoreHelper.getEatlineUserAwait(it)
            val uuid = user?.serverId ?: ""
            val locate = apiHelper.dataLocation
            val baseForm = apiHelper.getBaseForm(it)
            // Formats the origin as "latitude,longitude", e.g. "1.5,2.25".
            val latLong = "${locate.latitude},${locate.longitude}"
            val param = DetailRestoForm(
                primary_credential = baseForm,
                origin = latLong,
                id_merchant = merchantBusinessId.toInt(),
                id_user = merchantUserId.toInt(),
                search_text = ""
            )

            // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the
            // fragment is destroyed during the delay.
            lifecycleScope.launch {
                delay(1000)
                mainVM.postEatlineDetailResto(apiHelper.tokenGlobal, param, CategoryResponseHandler(this@PickRMenuFragment))
            }
            // Sent right away, before the delayed request; creator_id is empty and creator_type is
            // 2 when there is no stored user.
            FirebaseHelper.sendAnalyticsEvent(it, "eatline_show_related_menu_picker", hashMapOf(
                "creator_id" to uuid,
                "creator_type" to "${user?.accountType ?: 2}",
                "merchant_tagged" to merchantUserId
            ))
        }
    }

    /**
     * Reports one insertion at position 0 and clears isLoading; any exception from the adapter is
     * logged rather than thrown.
     */
    fun processData(it: List<RestoMenu>) {
        try {
            adapter.notifyItemInserted(0)
            isLoading = false
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }

    companion object {
        const val TAG = "PickRMenuFragment"
    }
}

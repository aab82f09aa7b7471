/*
 * Shows the user's saved addresses, lets them add, edit or delete one, and returns a picked
 * address to the screen below it on the back stack. checkBundle reads the navigation arguments
 * once, then setupUI sets up the adapter and button and loads the list through apiHelper. A
 * refresh flag on HomeViewModel triggers reloads, and a "removeBundle" flag on the back stack
 * entry clears a pending edit or add request. A picked address is stored as the ride/food location
 * or rebuilt into courier origin and destination lists, depending on the screen below; result
 * flags are then written to that entry and the stack is popped.
 */
package com.selrizo.lorneto.ui.locationlist

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.GeocoderHelper
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.LocationSavedAdapter
import com.selrizo.lorneto.checkDestinationLoc
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showSnackBar
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing
import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toBoolean
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.FragmentLocationListAllBinding
import com.selrizo.lorneto.ui.home.HomeViewModel
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as the adapter's callback, so taps on rows, their action icon and the adapter's add
 * control arrive in the overrides below.
 */
class LocationListAllFragment : BaseFragment(), LocationSavedAdapter.Callback {
    lateinit var binding: FragmentLocationListAllBinding
    /**
     * Filled from the arguments in checkBundle and only logged there.
     */
    var latitude : Double = 0.0
    var longitude : Double = 0.0
    /**
     * Handed to the adapter in setupUI, so checkBundle must set it first.
     */
    var isLocationOrigin = false
    private val eatlineVM by activityViewModels<EatlineVM>()

    /**
     * Created on first use, which is in setupUI after checkBundle, so it starts with the list from
     * the arguments; later lists reach it through insertData.
     */
    private val adapter by lazy { LocationSavedAdapter(requireContext(), addressList, this@LocationListAllFragment) }
    private val homeVM by activityViewModels<HomeViewModel>()

    /**
     * Taken from the arguments; becomes an empty entity when the argument is missing or cannot be
     * read.
     */
    private var detailEntity: CustomeEntity? = CustomeEntity()
    /**
     * Replaced by each server response in setupObserve and read there to find the last row to
     * scroll to.
     */
    private var addressList: List<ListAddressItem> = emptyList()
    /**
     * These three flags start at true and are overwritten from the arguments before setupUI reads
     * isEdit and isAddButton.
     */
    private var isEdit: Boolean = true
    private var isAddList: Boolean = true
    private var isAddButton: Boolean = true

    private val args: LocationListAllFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLocationListAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Observers on isRefresh use the fragment as owner rather than the view, so they are
        // removed here explicitly.
        homeVM.isRefresh.removeObservers(this)
        super.onDestroyView()
    }

    override fun onResume() {
        // Registration happens on every resume, which is why observeRefresh first removes the
        // earlier observer; otherwise each return to this screen would stack another one.
        observeRefresh()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen above this one can set this flag on this entry when it pops back here, asking
        // that the stored edit/add request be dropped so it is not replayed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("removeBundle")?.observe(
            viewLifecycleOwner
        ) { needToRemove ->
            if (needToRemove) {
                clearDetailArgument()
                // Reset to false so the same request is not handled again when the LiveData
                // re-delivers its value.
                findNavController().currentBackStackEntry?.savedStateHandle?.set("removeBundle", false)
            }
        }
        baseActivity?.apply {
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Disabling before navigating means a second back press, while onBack
                        // waits for the resumed state, goes to the next handler instead of
                        // starting another navigation.
                        isEnabled = false
                        onBack()
                    }
                }
            })
        }
        // Reads the arguments and ends by calling setupUI, so every field the UI needs is set
        // before it runs.
        checkBundle()
    }

    private fun observeRefresh() {
        // removeObservers(this) drops only observers registered with the fragment as owner, which
        // is how the one below is added.
        homeVM.isRefresh.removeObservers(this)
        homeVM.isRefresh.observe(this) { yes ->
            // A true value reloads the list once and is reset, so a later observer does not reload
            // it again for the same request (resetting a false one posted false again, endlessly).
            if (yes) {
                setupObserve()
                homeVM.addIsRefresh(false)
            }
        }
    }

    private fun setupUI() {
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(it)
        }
        // The shimmer stays up until the first list response arrives and hideShimmer swaps it for
        // the RecyclerView.
        showShimmer()

        adapter.apply {
            isEdit(isEdit)
            // The in-list add row and the limit are always off here; adding goes through the
            // separate button configured by setupAddButton.
            isAdd(false)
            isLimit(false)
            setIsLocaOrigin(isLocationOrigin)
        }

        binding.rvSavedLocation.adapter = adapter.apply {  }

        setupAddButton(isAddButton)
        setupObserve()
    }

    private fun setupObserve() {
        baseActivity?.let {
            // Called at start, after a delete and on each refresh request; each call replaces the
            // whole list.
            apiHelper.getListsAddress(it, false) { listAddr ->
                hideShimmer()
                addressList = listAddr.list_address
                adapter.insertData(addressList)

                // Posting waits for the RecyclerView to lay out the new items; with 5 addresses it
                // scrolls to position 4, and an empty list skips scrolling.
                binding.rvSavedLocation.post {
                    if (addressList.isNotEmpty()) {
                        val position = addressList.size - 1
                        binding.rvSavedLocation.smoothScrollToPosition(position)
                    }
                }
            }
        }
    }

    private fun checkBundle() {
        // Reading navArgs throws when the arguments are missing or of the wrong type, so these
        // reads fall back to empty values instead.
        try {
            detailEntity = args.customeEntity ?: CustomeEntity()
        } catch (e: Exception) {
            detailEntity = CustomeEntity()
        }

        try {
            addressList = args.listAddr?.list_address ?: ArrayList()
        } catch (e: Exception) {
            addressList = ArrayList()
        }

        latitude = args.latitude.toDouble(0.0)
        longitude = args.longitude.toDouble(0.0)

        isEdit = args.isEdit.toBoolean(true)
        isAddList = args.isAddList.toBoolean(true)
        isAddButton = args.isAddButton.toBoolean(true)
        isLocationOrigin = args.isLocationOrigin.toBoolean(false)
        logError(this, "setupBundleCheck: $latitude __ $longitude __ $detailEntity __ $isLocationOrigin")

        // Open the add/edit dialog when the arguments carry an edit or add request
        arguments?.let { bundle ->
            val rawFrom = bundle.getSerializable("detail_from")
            // These keys are read from the Bundle directly, outside navArgs; clearDetailArgument
            // overwrites "detail_from" here so a later check sees the cleared value.
            val rawLocation = bundle.getSerializable("detail_location")

            // A null or Boolean value means no request and becomes an empty entity; any other
            // value is cast, which throws if it is not a CustomeEntity.
            val detail_from = if (rawFrom == null || rawFrom is Boolean) CustomeEntity() else rawFrom as CustomeEntity
            val detail_location = if (rawLocation == null) ListAddressItem() else rawLocation as ListAddressItem

            // Only these two actions open the add/edit dialog; the address and the request are
            // each passed both as an object and as JSON.
            if (detail_from.action == "TYPE_EDIT" || detail_from.action == "TYPE_ADD") {
                val directions = LocationListAllFragmentDirections.actionLocationListAllFragmentToLocationAddEditDialog(detail_location, detail_location.toJson(), detail_from, detail_from.toJson())
                // navigate throws when the current destination has no such action; the error is
                // only printed.
                try {
                    findNavController().navigate(directions)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        setupUI()
    }

    private fun clearDetailArgument() {
        // Puts an empty entity in place of the stored request, so a later checkBundle on this same
        // Bundle reads that instead of the earlier edit/add request.
        arguments?.putSerializable("detail_from", CustomeEntity())
    }

    private fun onBack() {
        // The block runs only once the fragment is resumed, so the flags and navigateUp happen in
        // that state.
        lifecycleScope.launchWhenResumed {
            clearDetailArgument()
            // Both flags go to the screen below; "removeBundle" asks it to drop its own stored
            // request, just as this fragment does when it receives the flag.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("onBackCheckoutPayment", true)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("removeBundle", true)
            findNavController().navigateUp()
        }
    }

    fun sendApplySettingLog(status: String, context: Context) {
        // The device map gets the source of the change and the page name before being sent as the
        // "user_apply_setting" event.
        val deviceInfo = Device.getDeviceInfoMap(context)
        deviceInfo["via"] = status
        deviceInfo["page"] = "pick_location"
        FirebaseHelper.sendLogEventMap(context, apiHelper, "user_apply_setting", deviceInfo)
    }

    private fun showActionDialog(activity: Activity, entity: ListAddressItem) {
        val sheetBottomAction = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
        val viewActionSheet = layoutInflater.inflate(R.layout.widget_action_location, null)

        // The sheet is cancelable, so tapping outside closes it without any action.
        sheetBottomAction.setCancelable(true)
        sheetBottomAction.setContentView(viewActionSheet)
        sheetBottomAction.show()

        val tvEdit = viewActionSheet.findViewById<TextView>(R.id.tv_edit_location)
        val tvDelete = viewActionSheet.findViewById<TextView>(R.id.tv_delete_location)

        // Each option receives the sheet so it can dismiss it once its work is done.
        tvEdit.setOnClickListener { openEditLocation(entity, sheetBottomAction, it) }
        tvDelete.setOnClickListener { confirmDelete(activity, entity, sheetBottomAction, it) }
    }

    private fun openEditLocation(entity: ListAddressItem, sheetBottomAction: BottomSheetDialog, it: View) {
        val destId = findNavController().currentBackStackEntry?.destination

        // The request records the current destination through checkDestinationLoc.
        val detailFrom = CustomeEntity("TYPE_EDIT", checkDestinationLoc(destId))
        val directions = LocationListAllFragmentDirections.actionLocationListAllFragmentToLocationAddEditDialog(entity, entity.toJson(), detailFrom, detailFrom.toJson())
        findNavController().navigate(directions)
        // The sheet is dismissed only after navigate returns; if navigate throws, the sheet stays
        // open.
        sheetBottomAction.dismiss()
    }

    private fun confirmDelete(activity: Activity, entity: ListAddressItem, sheetBottomAction: BottomSheetDialog, it: View) {
        // On a successful delete the list is reloaded from the server and the sheet closed.
        deleteAddress(activity, apiHelper.dataUser.id_user.toInt(), entity.id_address) {
            setupObserve()
            sheetBottomAction.dismiss()
        }
    }

    private fun deleteAddress(activity: Activity, idUser: Int, idAddress: Int, onDeleted: () -> Unit) {
        // Deleting runs only when isLoginUser returns "1"; otherwise no request is sent and the
        // sheet stays open.
        if (apiHelper.isLoginUser() == "1") {
            val form = DeleteAddressForm(apiHelper.getBaseForm(activity), idUser, idAddress)
            // The observer is tied to the activity, not this fragment, so the result is still
            // handled while the activity lives.
            mainVM.postDeleteAddress(apiHelper.tokenGlobal, form).observe(activity as LifecycleOwner) { resource ->
                handleApiCallback(this, activity, resource, true, object : RemoteCallback<String> {
                    override fun do_callback(id: Int, t: String) {
                    }

                    override fun failed_callback(id: Int, t: String) {
                        // A failed call leaves this screen through onBack.
                        onBack()
                    }
                }) { response: BaseResponseV2?, code: Int ->
                    if (code == RC().SUCCESS) {
                        // Only a success code runs onDeleted; any other code shows the server
                        // message when a response exists and leaves the list unchanged.
                        onDeleted()
                    } else if (response != null) {
                        UIExtensions.showSnackBar(activity, response.message)
                    }
                }
            }
        }
    }

    override fun onClickActionLocation(view: View, entity: ListAddressItem) {
        baseActivity?.let {
            // Guests are routed through checkAsGuestDialog, and the action sheet opens only from
            // its callback.
            apiHelper.checkAsGuestDialog(it) { showActionDialog(it, entity) }
        }
    }

    private fun onAddLocation() {
        baseActivity?.let { activity ->
            apiHelper.checkAsGuestDialog(activity) {
                // delete tempLocation
                preferenceVM.clearDataValue(PrefKey.TEMPADDNAMELOCATION)
                // The temporary name and detail from an earlier add are cleared so the new dialog
                // opens empty.
                preferenceVM.clearDataValue(PrefKey.TEMPADDDETAILLOCATION)

                val destId = findNavController().currentBackStackEntry?.destination
                val entity = CustomeEntity("TYPE_ADD",  checkDestinationLoc(destId))
                // Add mode passes null for the address and its JSON; the request carries
                // "TYPE_ADD" and the current destination.
                val directions = LocationListAllFragmentDirections.actionLocationListAllFragmentToLocationAddEditDialog(null, null, entity, entity.toJson())
                findNavController().navigate(directions)
            }
        }
    }

    override fun onClickAddLocation(view: View) {
        onAddLocation()
    }

    override fun onClickLocation(view: View, entity: ListAddressItem) {
        // listAddrSaved is a JSON array of DataItemCourier. Its first item flagged as origin
        // supplies the sender contact; apiHelper.dataLocationSender is used when the array is
        // missing or empty, or has no origin item.
        val detailCourieRaw = args.listAddrSaved
        var obj: Array<DataItemCourier>
        var courierLocationFinal : DataItemCourier
        if (detailCourieRaw.isNotNull() && !detailCourieRaw.isNullOrEmpty()) {
            obj = Gson().fromJson(detailCourieRaw, Array<DataItemCourier>::class.java)

            var listOrigin = obj.toMutableList().filter { it.data_location.is_location_origin }
            courierLocationFinal = if (listOrigin.isNotEmpty()) listOrigin[0] else apiHelper.dataLocationSender
        } else {
            courierLocationFinal = apiHelper.dataLocationSender
        }

        // The rest runs when apiHelper supplies the recipient list, only once the fragment is
        // resumed, and stops if the activity is gone.
        apiHelper.listAddRecipientCourier { courierList: MutableList<DataItemCourier> ->
            lifecycleScope.launchWhenResumed {
                val activity = (baseActivity) ?: return@launchWhenResumed
                logError(this, "LOCA ALL ${entity.toJson()}")

                val detailOrigin = args.listAddrSaved
                var returnListDev: MutableList<DataItemCourier>
                var returnObjDev: DataItemCourier

                val destId = findNavController().previousBackStackEntry?.destination?.id

                // Destinations are the non-origin items of the same JSON; if there are none,
                // apiHelper's recipient list is used.
                if (detailOrigin.isNotNull() && (detailOrigin != null && detailOrigin.length > 0)) {
                    obj = Gson().fromJson(detailOrigin, Array<DataItemCourier>::class.java)
                    returnListDev = obj.toMutableList().filter { !it.data_location.is_location_origin }.toMutableList()
                    if (returnListDev.isEmpty()) returnListDev = courierList
                } else {
                    returnListDev = courierList
                }

                // A copy of the destinations before the change, passed on to listAddCourier.
                val newDestList: MutableList<DataItemCourier> = mutableListOf()
                newDestList.addAll(returnListDev)

                val returnList: MutableList<DataItemCourier> = mutableListOf()
                // The result for this pick by default: the tapped address with the sender's phone,
                // name, item, note and check id.
                returnObjDev = ReturnObj.objLocCourierItem(
                    entity.is_location_origin,
                    entity.place_id,
                    entity.address,
                    entity.title_address,
                    entity.nama_kota,
                    entity.id_kota,
                    entity.note_address,
                    LatLng(entity.latitude.toDouble(), entity.longitude.toDouble()),
                    courierLocationFinal.phone,
                    courierLocationFinal.name,
                    courierLocationFinal.detail_item,
                    courierLocationFinal.driver_note,
                    courierLocationFinal.check_id,
                )
                returnList.addAll(returnListDev)

                // A non-negative position replaces an existing destination. With position 1 and
                // three destinations, item 1 gets the new address but keeps its own contact
                // fields, and the others stay; a position past the end changes nothing.
                if (args.position > -1) {
                    returnListDev.forEachIndexed { index, dataItemCourier ->
                        if (index == args.position) {
                            returnList[args.position] = ReturnObj.objLocCourierItem(
                                entity.is_location_origin,
                                entity.place_id,
                                entity.address,
                                entity.title_address,
                                entity.nama_kota,
                                entity.id_kota,
                                entity.note_address,
                                LatLng(entity.latitude.toDouble(), entity.longitude.toDouble()),
                                dataItemCourier.phone,
                                dataItemCourier.name,
                                dataItemCourier.detail_item,
                                dataItemCourier.driver_note,
                                dataItemCourier.check_id,
                            )
                        }
                    }
                } else {
                    // for origin
                    if (entity.is_location_origin) {
                        // An origin pick is appended with the sender's contact fields.
                        returnList.add(returnObjDev)
                    } else {
                        // for dest
                        returnObjDev = ReturnObj.objLocCourierItem(
                            entity.is_location_origin,
                            entity.place_id,
                            entity.address,
                            entity.title_address,
                            entity.nama_kota,
                            entity.id_kota,
                            entity.note_address,
                            LatLng(entity.latitude.toDouble(), entity.longitude.toDouble()),
                        )
                        // A new destination is appended with only its location fields, and
                        // returnObjDev now refers to this item.
                        returnList.add(returnObjDev)
                    }
                }

                // The screen below decides the outcome. If there is none, or it is any screen but
                // locationChangeFragment, the pick becomes the ride/food location;
                // locationChangeFragment receives the rebuilt courier lists.
                if (destId == null || destId != R.id.locationChangeFragment) {
                    apiHelper.setLocationRideFood(entity.is_location_origin, entity, entity)

                    // The city lookup runs on the IO dispatcher, then the address, coordinates and
                    // city are saved through DataStoreHelper.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val yourAddress = entity.address
                        val yourLat = entity.latitude.toDouble()
                        val youtLon = entity.longitude.toDouble()
                        val yourDistrict = GeocoderHelper.getCity(activity, yourLat, youtLon)

                        DataStoreHelper.setLocation(activity, yourAddress, yourLat, youtLon, yourDistrict)
                    }
                } else {
                    // Passes the changed item, the full updated list, the sender as a one-item
                    // list and the destination list before the change.
                    apiHelper.listAddCourier(
                        entity.is_location_origin,
                        returnObjDev,
                        returnList,
                        mutableListOf(courierLocationFinal),
                        newDestList
                    )
                }
                EatlineWorkerHelper.activateEatlineWorker(activity)
                // Sets the flag on the activity-scoped EatlineVM, which other screens of this
                // activity share.
                eatlineVM.needRefreshWhenAppears = true
                sendApplySettingLog("saved_location", activity)
                // A 300 ms pause runs before the result flags are written and the stack is popped.
                delay(300)

                findNavController().apply {
                    // The screen below reads these flags: "location" marks a pick,
                    // "isLocationOrigin" carries the origin flag as a String, and "removeBundle"
                    // asks it to drop its stored request.
                    previousBackStackEntry?.savedStateHandle?.set("location", true)
                    previousBackStackEntry?.savedStateHandle?.set("isLocationOrigin", entity.is_location_origin.toString())
                    previousBackStackEntry?.savedStateHandle?.set("removeBundle", true)
                    popBackStack()
                }
            }
        }
    }

    private fun showShimmer() {
        binding.apply {
            // Hides the list while the shimmer placeholder plays; hideShimmer reverses both.
            rvSavedLocation.gone()
            layoutShimmer.shimmerSearch.showing()
        }
    }

    private fun hideShimmer() {
        binding.apply {
            rvSavedLocation.visible()
            layoutShimmer.shimmerSearch.stoped()
        }
    }

    fun setupAddButton(isadd: Boolean) {
        baseActivity?.apply {
            // The back arrow is wired here too, so, like the add button, it gets a listener only
            // when baseActivity is present.
            binding.ivBack.setOnSafeClickListener { onBack() }
            if (isadd) {
                binding.mbBtnAddLoc.visible()
                binding.mbBtnAddLoc.setOnSafeClickListener { onAddLocation() }
            } else {
                binding.mbBtnAddLoc.gone()
                // The listener is cleared as well as hidden, so the button does nothing while it
                // is gone.
                binding.mbBtnAddLoc.setOnClickListener(null)
            }
        }
    }
}

/*
 * Shows a full-height bottom sheet where the user names and annotates a saved location, then
 * either registers it as new or updates an existing one, depending on the action passed in the
 * navigation arguments. The address and the action come from the arguments, either as objects or
 * as JSON strings. A name and note draft is kept encrypted in the data store while the user visits
 * the location list, and is restored when the sheet is shown again. The submit button reacts to
 * taps only while the name is non-blank and an address is present. A successful server reply logs
 * an analytics event, asks the home screen to refresh, leaves flags in the previous back-stack
 * entry's saved state, and pops the sheet.
 */
package com.selrizo.lorneto.ui.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.EditAddressForm
import com.selrizo.lorneto.core.data.form.RegisterAddressForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.WidgetSaveEditLocationBinding
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The sheet runs in one of two modes taken from actionEntity.action: "TYPE_EDIT" edits addressItem
 * and "TYPE_ADD" registers it. Without an address, the sheet only offers a way into the location
 * list.
 */
@Suppress("UNNECESSARY_SAFE_CALL")
class LocationAddEditDialog : BottomSheetDialogFragment() {
    private lateinit var binding: WidgetSaveEditLocationBinding
    private val homeVM: HomeViewModel by activityViewModels()
    val mainVM: MainViewModel by inject()
    val preferenceVM: DataStoreViewModel by inject()
    val apiHelper: ApiHelper by inject()
    val args: LocationAddEditDialogArgs by navArgs()
    private val pageName = "location_add_edit_dialog"
    /**
     * Resolved in onCreateView. It stays null when no entity object is passed and Gson returns
     * null for an empty or missing JSON string, and a null value selects the no-address layout in
     * onViewCreated.
     */
    private var addressItem: ListAddressItem? = null
    /**
     * Decrypted drafts read from the data store; an empty value means no draft was restored, and
     * fillNameAndNote then falls back to the address's own fields.
     */
    private var defaultTitle = ""
    private var defaultNote = ""
    /**
     * Only its action field is read here; any value other than "TYPE_EDIT" or "TYPE_ADD" leaves
     * the submit button without an effect in onNextClick.
     */
    private var actionEntity = CustomeEntity()

    /**
     * Set only when the host is a BaseActivity; while it is null, button styling, the text watcher
     * and both network calls are skipped.
     */
    private var hostActivity: BaseActivity? = null

    /**
     * The "removeBundle" flag is written to the previous entry's saved state before dismissing, so
     * the screen underneath can react when it becomes visible again.
     */
    private fun onBack() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("removeBundle", true)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            hostActivity = context
        }
    }

    /**
     * Opening the sheet already expanded shows the whole form instead of a peek height; it still
     * closes on back press or an outside tap.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setCancelable(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WidgetSaveEditLocationBinding.inflate(inflater, container, false)

        // The typed argument takes precedence; the JSON string is only a fallback, and a parse
        // exception yields an empty ListAddressItem instead of a crash.
        addressItem = if (args.entity.isNotNull()) {
            args.entity
        } else {
            try {
                Gson().fromJson(args.entityString, ListAddressItem::class.java)
            } catch (e: Exception) {
                ListAddressItem()
            }
        }
        // Same precedence as the address: the typed argument first, then the JSON string, with an
        // empty CustomeEntity on a parse exception.
        actionEntity = if (args.type.isNotNull()) {
            args.type!!
        } else {
            (try {
                Gson().fromJson(args.typeString, CustomeEntity::class.java)
            } catch (e: Exception) {
                CustomeEntity()
            })!!
        }

        // Stretches the dialog window to the full screen size behind the sheet.
        getDialog()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restore the temporarily saved (encrypted) name and note of the location
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            // first() takes the current stored value, with "" as the default. Decryption happens
            // only when a key spec exists, and a null decrypt result leaves the draft empty.
            val titleValue = repository.getValueFlow(repository.dataStore, PrefKey.TEMPADDNAMELOCATION, "").first()
            repository.secretKeySpec?.let { keySpec ->
                repository.security.decryptAES(titleValue.toString(), keySpec)?.let { defaultTitle = it }
            }
            val noteValue = repository.getValueFlow(repository.dataStore, PrefKey.TEMPADDDETAILLOCATION, "").first()
            repository.secretKeySpec?.let { keySpec ->
                repository.security.decryptAES(noteValue.toString(), keySpec)?.let { defaultNote = it }
            }
            // This coroutine runs in the view model's scope, which can outlive this sheet's view,
            // so the fields are refilled only if the view still exists. The refill overrides the
            // synchronous fill below once the drafts have loaded.
            if (this@LocationAddEditDialog.view != null) addressItem?.let { fillNameAndNote(it) }
        }

        logError(this, "Entity ${toJson(addressItem)}")

        addressItem?.let { address ->
            binding.tvTitle.text = if (actionEntity.action == "TYPE_EDIT") "Sunting Lokasi Tersimpan" else "Tambah Lokasi Tersimpan"
            // The locality line shows the text before the first comma, e.g. "Jalan A, Kota B"
            // gives "Jalan A"; an address without a comma is shown whole.
            binding.tvLocalityMaps.text = if (address.address?.contains(",") == true) address.address?.split(",")?.get(0) else address.address
            binding.tvAddrMaps.text = address.address
            logError(this, "TITLE ${address.title_address}")
            fillNameAndNote(address)
            // A width and height of -1 equal MATCH_PARENT, so the map-choice image fills its
            // frame, unlike the fixed 32sdp icon used when there is no address.
            val layoutParams = binding.ivIconEditMaps.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = -1
            layoutParams.height = -1
            binding.ivIconEditMaps.layoutParams = layoutParams
            binding.ivIconEditMaps.setImageResource(com.selrizo.lorneto.R.drawable.ic_choose_maps)

            binding.lineMapsSearch.setOnClickListener {
                gotoLocationList()
            }

            // In either mode the button's look and click handler follow the current name. The
            // label becomes "Simpan" for add and "Perbarui Lokasi" for any other action.
            if (actionEntity.action == "TYPE_ADD") {
                updateNextButton()
            } else {
                updateNextButton()
                updateSaveButtonText()
            }
        } ?: run {
            // Without an address, both the saved-location row and the map card open the location
            // list. The submit button stays inactive, because its condition requires addressItem.
            binding.tvTitle.text = "Tambah Lokasi Tersimpan"
            hostActivity?.resources?.let { res ->
                val imageSize = res.getDimension(com.selrizo.lorneto.R.dimen._32sdp).toInt()
                val layoutParams = binding.ivIconEditMaps.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = imageSize
                layoutParams.height = imageSize
                binding.ivIconEditMaps.layoutParams = layoutParams
                binding.ivIconEditMaps.setImageResource(com.selrizo.lorneto.R.drawable.ic_place_map)
            }
            binding.lineSavedLocation.setOnClickListener {
                gotoLocationList()
            }

            binding.cvEditMaps.setOnClickListener {
                gotoLocationList()
            }

            updateNextButton()
        }

        // Re-checks the submit button after every edit of the name, using the same rule as
        // updateNextButton; here the inactive background tint is wild_sand.
        hostActivity?.let { context ->
            binding.etLocNameMaps.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // A name such as "   " is blank and leaves the button inactive, as does a
                    // missing address, whatever the text.
                    if (s.toString().length > 0 && !s.toString().isBlank() && addressItem != null) {
                        binding.mbNextLocation.setTextColor(ContextCompat.getColor(context, com.selrizo.lorneto.R.color.b_0))
                        binding.mbNextLocation.backgroundTintList = AppCompatResources.getColorStateList(context, com.selrizo.lorneto.R.color.p_50)
                        binding.mbNextLocation.setOnClickListener {
                            onNextClick()
                        }
                    } else {
                        binding.mbNextLocation.setTextColor(ContextCompat.getColor(context, com.selrizo.lorneto.R.color.b_50))
                        binding.mbNextLocation.backgroundTintList = AppCompatResources.getColorStateList(context, com.selrizo.lorneto.R.color.wild_sand)
                        binding.mbNextLocation.setOnClickListener(null)
                    }
                }
            })
        }

        // Cancelling by back press or an outside tap goes through onBack, so the previous screen
        // also receives "removeBundle" in that case.
        getDialog()?.setOnCancelListener { onBack() }
    }

    /**
     * Reached only from the button's click handler, which is attached only while addressItem is
     * non-null.
     */
    private fun onNextClick() {
        when (actionEntity.action) {
            "TYPE_EDIT" -> {
                saveEditedAddress(addressItem!!)
            }

            "TYPE_ADD" -> {
                saveNewAddress(addressItem!!)
            }
        }
    }

    /**
     * In edit mode the name always comes from the address, while in add mode a restored draft
     * wins. The note prefers a draft in both modes: with defaultNote "Gate 2", edit mode shows the
     * stored title and "Gate 2".
     */
    private fun fillNameAndNote(address: ListAddressItem) {
        binding.etLocNameMaps.setText(if (actionEntity.action == "TYPE_EDIT") address.title_address else if (defaultTitle.isEmpty()) address.title_address else defaultTitle)
        binding.etDetailLocNameMaps.setText(if (defaultNote.isEmpty()) address.note_address else defaultNote)
    }

    /**
     * An empty field falls back to the address's own title or note. The name cannot be blank here
     * because the button is inactive then, but a note of only spaces is sent as typed.
     */
    private fun saveNewAddress(address: ListAddressItem) {
        // read inputs
        val name = binding.etLocNameMaps.text.toString().ifEmpty {
            address.title_address
        }
        val detailName = binding.etDetailLocNameMaps.text.toString().ifEmpty {
            address.note_address
        }
        val latStr = address.latitude.toDouble()
        val lngStr = address.longitude.toDouble()
        val loc = LatLng(latStr, lngStr)

        // The user id comes from the session data in apiHelper. The success lambda runs only when
        // the server answers with RC().SUCCESS.
        addAddress(
            idUser = apiHelper.dataUser.id_user.toInt(),
            locality = name,
            address = address.address,
            note = detailName,
            location = loc,
            idKota = address.id_kota,
            namaKota = address.nama_kota,
        ) {
            FirebaseHelper.sendLogEventMap(
                binding.root.context,
                apiHelper,
                "user_add_item",
                Device.getDeviceInfoMap(binding.root.context).apply {
                    this["page"] = pageName
                    // The item id logged is the "latitude,longitude" pair of the address, e.g.
                    // "-6.2,106.8".
                    this["added_item_id"] = "${address.latitude},${address.longitude}"
                    this["status"] = "user_add_location"
                    this["via"] = "add_location"
                },
            )

            // refresh data home + close sheet
            homeVM.addIsRefresh(true)
            // finishAddFlow pops this destination with the "addLocation" flag, and dismiss then
            // also closes the dialog.
            finishAddFlow()
            dismiss()
        }
    }

    /**
     * Mirrors saveNewAddress but also sends id_address, so the server updates that entry. The
     * analytics event name matches the add flow, and only status and via tell the two apart.
     */
    private fun saveEditedAddress(address: ListAddressItem) {
        // read inputs
        val name = binding.etLocNameMaps.text.toString().ifEmpty {
            address.title_address
        }
        val detailName = binding.etDetailLocNameMaps.text.toString().ifEmpty {
            address.note_address
        }
        val latStr = address.latitude.toDouble()
        val lngStr = address.longitude.toDouble()
        val loc = LatLng(latStr, lngStr)

        editAddress(
            idUser = apiHelper.dataUser.id_user.toInt(),
            idAddress = address.id_address,
            locality = name,
            address = address.address,
            note = detailName,
            location = loc,
            idKota = address.id_kota,
            namaKota = address.nama_kota,
        ) {
            FirebaseHelper.sendLogEventMap(
                binding.root.context,
                apiHelper,
                "user_add_item",
                Device.getDeviceInfoMap(binding.root.context).apply {
                    this["page"] = pageName
                    this["added_item_id"] = "${address.latitude},${address.longitude}"
                    this["status"] = "user_edit_location"
                    this["via"] = "edit_location"
                },
            )

            // refresh data home
            homeVM.addIsRefresh(true)
            // The flags must be written to the previous entry before popBackStack, so they are
            // already there when that screen resumes and reads its saved state.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("editLocation", true)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("removeBundle", true)
            findNavController().popBackStack()
        }
    }

    /**
     * Update teks tombol simpan/edit sesuai mode
     */
    private fun updateSaveButtonText() {
        binding.mbNextLocation.text = if (actionEntity.action == "TYPE_ADD") "Simpan" else "Perbarui Lokasi"
    }

    /**
     * Builds the edit form with the shared base form and the coordinates as strings. A reply with
     * RC().SUCCESS runs onSuccess, any other code shows the server's message in a toast, and the
     * failure callback closes the sheet via onBack.
     */
    private fun editAddress(idUser: Int, idAddress: Int, locality: String, address: String, note: String, location: LatLng, idKota: Int, namaKota: String, onSuccess: () -> Unit) {
        hostActivity?.let { context ->
            val data = EditAddressForm(
                apiHelper.getBaseForm(context),
                idUser,
                idAddress,
                locality,
                address,
                note,
                location.latitude.toString(),
                location.longitude.toString(),
                idKota,
                namaKota,
            )
            // The result is observed with the sheet's view as lifecycle owner.
            mainVM.postEditAddress(apiHelper.tokenGlobal, data).observe(viewLifecycleOwner) {
                handleApiCallback(
                    this,
                    context,
                    it,
                    true,
                    object : RemoteCallback<String> {
                        override fun do_callback(id: Int, res: String) {}

                        override fun failed_callback(id: Int, value: String) {
                            onBack()
                        }
                    },
                    { data, code ->
                        if (code == RC().SUCCESS) {
                            onSuccess()
                        } else {
                            data?.let { UIExtensions.showToast(context, it.message) }
                        }
                    },
                )
            }
        }
    }

    /**
     * Same flow as editAddress but with a RegisterAddressForm that has no address id. Results are
     * observed with viewLifecycleOwner, so they stop being delivered once the sheet's view is
     * destroyed.
     */
    private fun addAddress(idUser: Int, locality: String, address: String, note: String, location: LatLng, idKota: Int, namaKota: String, onSuccess: () -> Unit) {
        hostActivity?.let { context ->
            val data = RegisterAddressForm(
                apiHelper.getBaseForm(context),
                idUser,
                locality,
                address,
                note,
                location.latitude.toString(),
                location.longitude.toString(),
                idKota,
                namaKota,
            )
            mainVM.postRegisterAddress(apiHelper.tokenGlobal, data).observe(viewLifecycleOwner) {
                handleApiCallback(
                    this,
                    context,
                    it,
                    true,
                    object : RemoteCallback<String> {
                        override fun do_callback(id: Int, res: String) {}

                        override fun failed_callback(id: Int, value: String) {
                            onBack()
                        }
                    },
                    { data, code ->
                        if (code == RC().SUCCESS) {
                            onSuccess()
                        } else {
                            data?.let { UIExtensions.showToast(context, it.message) }
                        }
                    },
                )
            }
        }
    }

    fun gotoLocationList() {
        // Temporarily store the typed name and note (encrypted) so they survive the navigation
        val locationName = binding.etLocNameMaps.text.toString()
        // The two launches are independent and may finish after navigation has started. A draft is
        // written only when a key spec exists and encryption returns a value.
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            repository.secretKeySpec?.let { keySpec ->
                repository.security.encryptAES(locationName, keySpec)?.let { encrypted ->
                    repository.setSecureValue(repository.dataStore, PrefKey.TEMPADDNAMELOCATION, encrypted)
                }
            }
        }
        val locationDetail = binding.etDetailLocNameMaps.text.toString()
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            repository.secretKeySpec?.let { keySpec ->
                repository.security.encryptAES(locationDetail, keySpec)?.let { encrypted ->
                    repository.setSecureValue(repository.dataStore, PrefKey.TEMPADDDETAILLOCATION, encrypted)
                }
            }
        }
        // The coordinates passed on come from apiHelper.dataLocation, not from addressItem. The
        // address and the action are passed along so the list screen keeps the same context.
        val location = apiHelper.dataLocation

        val bundle = Bundle()
        bundle.putDouble("latitude_location", location.latitude.toDouble())
        bundle.putDouble("longitude_location", location.longitude.toDouble())
        bundle.putSerializable("detail_location", addressItem)
        bundle.putSerializable("detail_from", actionEntity)

        findNavController().navigate(
            R.id.action_locationAddEditDialog_to_locationListFragment,
            bundle,
        )
    }

    /**
     * Selesai alur tambah lokasi
     */
    private fun finishAddFlow() {
        // Runs only while the host activity is known, and leaves the "addLocation" and
        // "removeBundle" flags before leaving this destination.
        hostActivity?.let {
            findNavController().previousBackStackEntry?.savedStateHandle?.set("addLocation", true)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("removeBundle", true)
            findNavController().popBackStack()
        }
    }

    /**
     * The submit button reacts only when the name has visible characters and an address is
     * present. Otherwise its click handler is removed and it takes the inactive colours, with the
     * d_50 tint here. The label is refreshed in both cases.
     */
    private fun updateNextButton() {
        hostActivity?.let { context ->
            if (binding.etLocNameMaps.text.toString().isNotEmpty() && !binding.etLocNameMaps.text.toString().isBlank() && addressItem != null) {
                binding.mbNextLocation.setTextColor(ContextCompat.getColor(context, com.selrizo.lorneto.R.color.b_0))
                binding.mbNextLocation.backgroundTintList = AppCompatResources.getColorStateList(context, com.selrizo.lorneto.R.color.p_50)
                binding.mbNextLocation.setOnClickListener {
                    onNextClick()
                }
            } else {
                binding.mbNextLocation.setTextColor(ContextCompat.getColor(context, com.selrizo.lorneto.R.color.b_50))
                binding.mbNextLocation.backgroundTintList = AppCompatResources.getColorStateList(context, com.selrizo.lorneto.R.color.d_50)
                binding.mbNextLocation.setOnClickListener(null)
            }
            updateSaveButtonText()
        }
    }
}

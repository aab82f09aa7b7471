/*
 * Drives the courier delivery form, where the user edits the sender's name and phone, fills each
 * recipient row, picks numbers from the device contacts, changes addresses and toggles smart
 * routing before moving on to checkout. `senderList` always holds exactly one sender built from
 * `apiHelper.dataLocationSender`, and `recipientList` is handed by reference to a
 * `CourierListDeliveryAdapter` that is rebuilt on most edits. Before a contact pick,
 * `recipientPos`, `recipientBinding` and `isPickingSender` are set, and `onActivityResult` reads
 * them when the picker returns. Address changes go out through a deep link to the location change
 * screen and come back as saved-state keys that this screen observes. The Next button and back
 * navigation both run `validateAndSave` and store both lists through
 * `apiHelper.setLocationCourierAll` before navigating.
 */
package com.lorneto.courier.ui.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.convertSubstringPhone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeCourierConfig
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.traceScreenLoadTime
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.lorneto.courier.R
import com.lorneto.courier.adapter.CourierListDeliveryAdapter
import com.lorneto.courier.databinding.ComponentCourierRecipientBinding
import com.lorneto.courier.databinding.FragmentCourierDeliveryBinding
import com.lorneto.courier.utils.checkPhoneNumber
import com.lorneto.courier.utils.updateIsAlert
import com.lorneto.courier.utils.updateIsTyping
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CourierDeliveryFragment : BaseFragment() {

    /**
     * Index of the recipient row whose contact button was tapped. `updateRecipientFromContact`
     * replaces the item at this index when the picker returns.
     */
    private var recipientPos = 0
    /**
     * Set before a contact pick and read again when the user comes back from app settings, so the
     * renewed pick goes to the same party.
     */
    private var isPickingSender = false
    /**
     * Smart routing flag stored as 1 or 0, starting at 1. It is updated by the `applySmartRouting`
     * result and by the switch on Next, and is sent to checkout as `isSmartRoute`.
     */
    private var smartRouting = 1
    private val navArgs: CourierDeliveryFragmentArgs by navArgs()

    /**
     * Every assignment in this class builds a one-element list, so `senderList[0]` is always a
     * valid index.
     */
    private var senderList: MutableList<DataItemCourier> = mutableListOf(apiHelper.dataLocationSender)
    /**
     * The adapter gets this same list instance, so changes made here and changes made by the
     * adapter are both seen by the validation in `validateAndSave`.
     */
    private var recipientList: ArrayList<DataItemCourier> = arrayListOf()
    /**
     * Replaced once `loadConfig` gets its response. Each rebuild of the adapter passes in whatever
     * config is current at that moment.
     */
    private var config: CustomeCourierConfig = CustomeCourierConfig()
    /**
     * Row binding captured in `onClickContact`. It stays null until a recipient contact button is
     * tapped, so the safe calls in `updateRecipientFromContact` then write nothing.
     */
    private var recipientBinding: ComponentCourierRecipientBinding? = null

    private lateinit var binding: FragmentCourierDeliveryBinding
    private lateinit var loadTrace: Trace
    private lateinit var courierListDeliveryAdapter: CourierListDeliveryAdapter

    companion object {
        /**
         * Request code used when returning from the app settings screen. `onActivityResult` treats
         * it as a cue to ask for the contacts permission again.
         */
        const val CONTACT_REQ_CODE = 123
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val firebaseScreenName = CourierDeliveryFragment::class.java.simpleName.lowercase()
        // The trace is started here, before any view exists, and `traceScreenLoadTime` in
        // `onViewCreated` receives it, so load time is measured from attach.
        loadTrace = FirebasePerformance.startTrace("${firebaseScreenName}_loadtime")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCourierDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { b ->
            loadConfig(b)
            // Resizes the window for the keyboard and asks for the keyboard to be shown when the
            // form opens.
            b.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
            StatusBar.changeToLightStatusBar(b, ContextCompat.getColor(b, R.color.b_0), 1)

            val currentBackStackEntry = findNavController().currentBackStackEntry
            // `currentBackStackEntry` here is this screen's own entry, so values set on it by a
            // later screen arrive on these LiveData streams. After handling a value, each observer
            // resets its key to a value the guard ignores (false or empty), so the same result is
            // not handled again.
            currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("onBack")?.let { savedStateHandle ->
                savedStateHandle.observe(viewLifecycleOwner, Observer { result ->
                    if (result) {
                        senderList = mutableListOf(apiHelper.dataLocationSender)
                        val entry = findNavController().currentBackStackEntry
                        val savedStateHandle = entry?.savedStateHandle
                        // Writing false fires the observer once more, and the `if (result)` check
                        // skips that call.
                        savedStateHandle?.set("onBack", false)
                    }
                })
            }

            val currentBackStackEntry1 = findNavController().currentBackStackEntry
            // Fired when an address was saved elsewhere. The literal text "null" is skipped as
            // well as an empty string, and the sender is then reloaded from `apiHelper`.
            currentBackStackEntry1?.savedStateHandle?.getLiveData<String>("addrSaved")?.let { savedStateHandle ->
                savedStateHandle.observe(viewLifecycleOwner, Observer { result ->
                    if (result.isNotEmpty() && result != "null") {
                        senderList = mutableListOf(apiHelper.dataLocationSender)
                        logError("ONBACK SAVED $senderList ___ $result")

                        val entry = findNavController().currentBackStackEntry
                        val savedStateHandle = entry?.savedStateHandle
                        savedStateHandle?.set("addrSaved", "")
                    }
                })
            }

            val currentBackStackEntry2 = findNavController().currentBackStackEntry
            // Carries the smart routing choice made on another screen as a string. It only updates
            // the field, and the switch is not touched here.
            currentBackStackEntry2?.savedStateHandle?.getLiveData<String>("applySmartRouting")?.let { savedStateHandle ->
                savedStateHandle.observe(viewLifecycleOwner, Observer { result ->
                    if (result.isNotEmpty()) {
                        smartRouting = result.toInt(0)
                        val entry = findNavController().currentBackStackEntry
                        val savedStateHandle = entry?.savedStateHandle
                        savedStateHandle?.set("applySmartRouting", "")
                    }
                })
            }

            // The callback turns itself off before calling `onBack`, so a second back press while
            // the save is pending falls through to the dispatcher's other handlers.
            b.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })
            // All listeners and the sender/recipient form are wired only when `baseActivity` is
            // non-null. The load trace is stopped only on the same path.
            setupViews(b)
            view.traceScreenLoadTime(loadTrace)
        }
    }

    private fun setupViews(b: BaseActivity) {
        setupClickListeners(b)
    }

    private fun setupClickListeners(b: BaseActivity) {
        // The end icon of the sender phone field always opens the picker with code 1001 and marks
        // the pick as a sender pick.
        binding.tilSenderPhone.setEndIconOnClickListener {
            isPickingSender = true
            launchContactPicker(b, 1001, isPickingSender)
        }
        binding.ivBack.setOnSafeClickListener { onBack() }
        binding.mbBtnNext.setOnSafeClickListener {
            // `validateAndSave` has already rebuilt the adapter, so `insertData` here works on a
            // fresh adapter. On failure the rows are still refreshed, and then the errors are
            // shown.
            validateAndSave { success, tempData ->
                courierListDeliveryAdapter.insertData(tempData, true)
                if (success) {
                    lifecycleScope.launch {
                        // The switch state at tap time decides what checkout receives, overriding
                        // any value that came from `applySmartRouting`.
                        smartRouting = if (binding.swSmartRoute.isChecked) 1 else 0
                        // Both lists are stored before the 200 ms pause and the navigation.
                        // `setPopUpTo` with inclusive false keeps this screen on the back stack
                        // under checkout.
                        apiHelper.setLocationCourierAll(senderList, recipientList)
                        delay(200)
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.courierDeliveryFragment, false)
                            .build()
                        findNavController().navigate(
                            R.id.action_courierDeliveryFragment_to_courierCheckoutFragment,
                            bundleOf("isSmartRoute" to smartRouting),
                            navOptions
                        )
                    }
                } else {
                    // Shows the sender field errors and scrolls to the top. The `tempData`
                    // argument is not read there.
                    onRecipientsSaved(b, tempData)
                }
            }
        }
        binding.clAddrSender.setOnSafeClickListener {
            // Position -1 marks the sender in the deep link. Recipient rows pass their adapter
            // position instead.
            navigateToLocationChange(-1, apiHelper.dataLocationSender, getAllCouriers())
        }

        val sender = apiHelper.dataLocationSender
        // `sender` is read before the request, so `setupObserve` fills the form with the sender as
        // it was when the listeners were set up.
        apiHelper.listAddRecipientCourier {
            setupObserve(b, sender, it)
        }
    }

    private fun onBack() {
        // Unlike Next, this saves whatever was entered, whether or not it passed validation.
        // `launchWhenResumed` holds the store and navigate-up until the fragment is resumed.
        validateAndSave { _, _ ->
            lifecycleScope.launchWhenResumed {
                apiHelper.setLocationCourierAll(senderList, recipientList)
                delay(200)
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Only a granted permission leads anywhere. The request code follows `isSender`: 1001 for a
     * sender pick, 1002 otherwise.
     */
    private fun proceedContactPick(b: BaseActivity, isGranted: Boolean, isSender: Boolean) {
        if (isGranted) {
            launchContactPicker(b, if (isSender) 1001 else 1002, isSender)
        }
    }

    private fun setupObserve(b: BaseActivity, sender: DataItemCourier, recipient: List<DataItemCourier>) {
        val user = apiHelper.dataUser
        // Fields left empty on the sender fall back to the logged-in user. For example, a sender
        // with an empty name but phone "0812…" shows the user's name with the sender's phone.
        val name = if (sender.name.isNotEmpty()) sender.name else user.name
        val phone = if (sender.phone.isNotEmpty()) sender.phone.convertSubstringPhone() else user.phone.convertSubstringPhone()

        binding.tvSenderPhone.text = b.resources.getString(R.string.app_text_sender_phone).setCustomeTextHTML()
        binding.tvSenderName.text = b.resources.getString(R.string.app_text_sender_name).setCustomeTextHTML()
        binding.tvSenderLocality.text = sender.data_location.title_address
        binding.tvSenderAddress.text = sender.data_location.address
        binding.edtSenderPhone.setText(phone)
        binding.edtSenderName.setText(name)

        binding.edtSenderName.doAfterTextChanged {
            updateIsTyping(b, it.toString(), binding.tilName, binding.edtSenderName, binding.tvErrorName)
        }

        // Runs 300 ms after typing stops. Inputs longer than 8 characters are rewritten in the
        // converted form, with the cursor moved to the end. Setting the text can itself restart
        // the debounce, and the phone error views are refreshed every time.
        binding.edtSenderPhone.run {
            afterTextChangedDebounce(300L, {}) { phones ->
                val filteredPhone = phones.convertSubstringPhone()
                if (phones.length > 8) {
                    binding.edtSenderPhone.setText(filteredPhone)
                    binding.edtSenderPhone.setSelection(filteredPhone.length)
                }
                checkPhoneNumber(phones, binding.tvErrorPhone, binding.ivAlertError)
            }
        }

        // Applies the name field's typing state to the prefilled name right away, before the user
        // has typed anything.
        updateIsTyping(b, binding.edtSenderName.text.toString(), binding.tilName, binding.edtSenderName, binding.tvErrorName)

        logError("DUDUDU $phone __ $name")

        // The adapter must exist before `insertData`, because it is a lateinit assigned only in
        // `setupRecyclerView`.
        setupRecyclerView()
        courierListDeliveryAdapter.run { insertData(recipient, false) }

        updateIsTyping(b, binding.edtSenderName.text.toString(), binding.tilName, binding.edtSenderName, binding.tvErrorName)
    }

    private fun setSmartRouteChecked(isCheck: Boolean) {
        binding.swSmartRoute.isChecked = isCheck
    }

    private fun updateRecipientFromContact(number: String, name: String) {
        // Fills the tapped row's fields, then rebuilds that row's item from the picked number and
        // name. The item and note text are taken from the row's current inputs, while
        // `data_location` and `check_id` are kept.
        recipientBinding?.edtPhone?.setText(number.toString().convertSubstringPhone())
        recipientBinding?.edtName?.setText(name)

        recipientList.let {
            recipientList.forEachIndexed { i, courier ->
                if (i == recipientPos) {
                    recipientList[recipientPos] = ReturnObj.objDataItemCourier(
                        courier.data_location,
                        number.toString(),
                        name,
                        recipientBinding?.edtItem?.text.toString(),
                        recipientBinding?.edtNote?.text.toString(),
                        courier.check_id
                    )
                }
            }
        }

        // The sender is rebuilt from the on-screen name and phone too, so edits made before the
        // recipient pick are not lost from `senderList`.
        val ds = apiHelper.dataLocationSender
        val sender = ReturnObj.objDataItemCourier(
            ds.data_location,
            binding.edtSenderPhone.text.toString(),
            binding.edtSenderName.text.toString(),
            ds.detail_item,
            ds.driver_note,
            ds.check_id
        )
        senderList[0] = sender

        // The adapter gets a copy of the list in `insertData`, while its constructor still holds
        // `recipientList` itself.
        val tempData: ArrayList<DataItemCourier> = arrayListOf()
        tempData.addAll(recipientList)
        setupRecyclerView()
        courierListDeliveryAdapter.run { insertData(tempData, false) }

        logError("DATS2 ${senderList.toJson()} __ ${recipientList.toJson()}")
    }

    private fun updateSenderFromContact(number: String, name: String) {
        binding.edtSenderPhone.setText(number.toString().convertSubstringPhone())
        binding.edtSenderName.setText(name)

        // Runs validation at once, so error messages match the newly filled name and phone.
        baseActivity?.let {
            validateInputs(it)
        }

        val d = apiHelper.dataLocationSender
        val sender = ReturnObj.objDataItemCourier(
            d.data_location,
            number.toString(),
            name,
            d.detail_item,
            d.driver_note,
            d.check_id
        )
        senderList[0] = sender

        // Only when there are no recipients yet is the list seeded with copies of
        // `apiHelper.dataLocationRecipient`. An existing list is left alone.
        if (recipientList.isNull() || recipientList.isEmpty()) {
            apiHelper.dataLocationRecipient.forEach { recipient ->
                recipientList.add(ReturnObj.objDataItemCourier(
                    recipient.data_location,
                    recipient.phone,
                    recipient.name,
                    recipient.detail_item,
                    recipient.driver_note,
                    recipient.check_id)
                )
            }
        }

        logError("DATS1 ${senderList.toJson()} __ ${recipientList.toJson()}")
    }

    /**
     * Builds a new list with the sender first, then the recipients in order. It is what the
     * location change screen receives as its saved addresses.
     */
    private fun getAllCouriers() : List<DataItemCourier> {
        return arrayListOf<DataItemCourier>().apply {
            addAll(senderList)
            addAll(recipientList)
        }
    }

    private fun onRecipientsSaved(b: BaseActivity, tempData: ArrayList<DataItemCourier>) {
        validateInputs(b)
        // Posting the scroll puts it after the pending layout pass, so it runs on the updated
        // content.
        binding.nsCourier.post { scrollToTop() }
    }

    // 1001 picks the sender's contact, 1002 a recipient's contact
    private fun launchContactPicker(b: BaseActivity, choose: Int, isOrigin: Boolean) {
        // Without the contacts permissions, a sheet explaining the need is shown instead of the
        // picker. `isOrigin` goes along so the later pick knows its target.
        if (PermissionHelper.allPermissionsGranted(b, PermissionHelper.CONTACT_REQUIRED_PERMISSIONS)) {
            if (choose == 1001) {
                startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1001)
            } else {
                startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1002)
            }
        } else {
            showPermissionSheet(b, isOrigin)
        }
    }

    @SuppressLint("Range", "Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reached on return from app settings, so the permission is requested again. If it is
        // still refused, the dialog offers settings once more with the same code.
        if (requestCode == CONTACT_REQ_CODE) {
            val act = requireActivity()
            PermissionHelper(act).requestReadContactPermission { isGranted ->
                if (isGranted) {
                    baseActivity?.let { b ->
                        proceedContactPick(b, isGranted, isPickingSender)
                    }
                } else {
                    Widgets.showCustomDialog(
                        requireActivity(),
                        "Tidak Dapat Mengakses Kontak",
                        "Izinkan aplikasi mengakses kontak Anda untuk menggunakan fitur ini.",
                        "Izinkan",
                        "Batal",
                        false,
                        object : AlertDialogInterface {
                            override fun onPositiveButtonClicked() {
                                val intentDialer = PermissionHelper(requireActivity()).intentAppSetting()
                                startActivityForResult(intentDialer, CONTACT_REQ_CODE, null)
                            }

                            override fun onNegativeButtonClicked() {}
                        }
                    )
                }
            }
        } else if (requestCode == 1001 && data != null) {
            // Looks up the picked contact's `_ID` and `DISPLAY_NAME`. With no URI or no activity
            // the cursor is null and nothing happens. An empty cursor returns from
            // `onActivityResult` entirely, and `use` still closes it.
            val cursor = data.data?.let { baseActivity?.contentResolver?.query(it, null, null, null, null) }
            cursor.use { c ->
                if (c?.count == 0) return
                if (c?.moveToFirst() == true) {
                    val id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
                    val name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

                    // The second query reads the Data table, limited to this contact's rows with
                    // the phone item MIME type. Column 1 is `NUMBER`, following the projection
                    // order.
                    val phones = baseActivity?.contentResolver?.query(
                        ContactsContract.Data.CONTENT_URI,
                        arrayOf(ContactsContract.Data._ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL),
                        "${ContactsContract.Data.CONTACT_ID}=? AND " + ContactsContract.CommonDataKinds.Phone.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'",
                        arrayOf(id.toString()), null
                    )

                    // Only the first phone row is used. A contact with no phone rows gives a toast
                    // and leaves the form unchanged.
                    phones?.use { p ->
                        if (p.count > 0) {
                            p.moveToFirst()
                            updateSenderFromContact(p.getString(1), name)
                        } else {
                            requireContext().showToast("Nomor belum tersimpan sebagai nomor telepon")
                        }
                    }
                }
            }
        } else if (requestCode == 1002 && data != null) {
            // Same lookup as the 1001 branch, but the number fills the recipient row at
            // `recipientPos` instead of the sender.
            val cursor = data.data?.let { baseActivity?.contentResolver?.query(it, null, null, null, null) }
            cursor.use { c ->
                if (c?.count == 0) return
                if (c?.moveToFirst() == true) {
                    val id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID))
                    val name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

                    val phones = baseActivity?.contentResolver?.query(
                        ContactsContract.Data.CONTENT_URI,
                        arrayOf(ContactsContract.Data._ID, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL),
                        "${ContactsContract.Data.CONTACT_ID}=? AND " + ContactsContract.CommonDataKinds.Phone.MIMETYPE + "='" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'",
                        arrayOf(id.toString()), null
                    )

                    phones?.use { p ->
                        if (p.count > 0) {
                            p.moveToFirst()
                            updateRecipientFromContact(p.getString(1), name)
                        } else {
                            requireContext().showToast("Nomor belum tersimpan sebagai nomor telepon")
                        }
                    }
                }
            }
        } else {
            // Any other request code, or a 1001/1002 result without data, goes to the default
            // handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun validateInputs(b: BaseActivity) {
        val phone = binding.edtSenderPhone.text.toString()
        val name = binding.edtSenderName.text.toString()

        // The phone check always runs and shows or hides its own error views. The name check below
        // only shows its message when the name is empty.
        checkPhoneNumber(phone, binding.tvErrorPhone, binding.ivAlertError)
        if (name.isEmpty()) {
            binding.tvErrorName.text = "Isi nama pengirim dulu, yaa."
            binding.tvErrorName.visible()
            updateIsAlert(b, name, binding.tilName)
        } else {
            binding.tvErrorName.gone()
        }
    }

    private fun pickContact(b: BaseActivity, isOrigin: Boolean) {
        PermissionHelper(b).requestReadContactPermission { isGranted ->
            if (isGranted) {
                logError("GRANT")
                proceedContactPick(b, isGranted, isOrigin)
            } else {
                Widgets.showCustomDialog(
                    b,
                    "Tidak Dapat Mengakses Kontak",
                    "Izinkan aplikasi mengakses kontak Anda untuk menggunakan fitur ini.",
                    "Izinkan",
                    "Batal",
                    false,
                    object : AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            val intentDialer = PermissionHelper(b).intentAppSetting()
                            startActivityForResult(intentDialer, CONTACT_REQ_CODE, null)
                        }

                        override fun onNegativeButtonClicked() {}
                    }
                )
            }
        }
    }

    private fun showPermissionSheet(b: BaseActivity, isSender: Boolean) {
        // Full-edge style. The layout params below stretch the sheet to the full height, and
        // dragging and hiding are turned off so it can only be left by the button or by
        // cancelling.
        BottomSheetDialog(b, com.selrizo.lorneto.core.R.style.BottomSheetDialogFullEdge)
            .apply {
                setContentView(layoutInflater.inflate(R.layout.widget_courier_contact_permission, null))
                setCancelable(true)
                // Dismisses first, then starts the runtime permission request through
                // `pickContact`. When the request is granted, the contact picker opens.
                findViewById<MaterialButton>(R.id.mb_location_allow)?.setOnSafeClickListener {
                    dismiss()
                    pickContact(b, isSender)
                }
                // Cancelling through back or an outside touch just dismisses the sheet, so no
                // permission request is made.
                setOnCancelListener { dismissSheet(this, it) }
                // `View.findViewById` also matches the view itself, so `sheet` here is the same
                // frame found on the line above.
                findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    val sheet = it.findViewById<View>(
                        com.google.android.material.R.id.design_bottom_sheet
                    )
                    if (sheet != null) {
                        val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                        val layoutParams = sheet.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        sheet.layoutParams = layoutParams
                        bottomSheetBehavior.isDraggable = false
                        bottomSheetBehavior.isHideable = false
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                show()
            }
    }

    private fun showSmartRouteInfo(act: Activity, titles: String, desc: String) {
        BottomSheetDialog(act, R.style.BottomSheetDialog).apply {
            // Title and description come from the courier config and go through the HTML text
            // helper. The sheet opens fully expanded.
            setContentView(act.layoutInflater.inflate(R.layout.dialog_smart_route_info, null))
            val title = findViewById<TextView>(R.id.title)
            val subtitle = findViewById<TextView>(R.id.subtitle)
            title?.text = titles.setCustomeTextHTML()
            subtitle?.text = desc.setCustomeTextHTML()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            show()
        }
    }

    private fun dismissSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        dialog.dismiss()
    }

    private fun scrollToTop() {
        binding.nsCourier.smoothScrollTo(0, 0)
    }

    private fun loadConfig(b: BaseActivity) {
        // The response sets `config`, wires the info icon and sets the switch. It then rebuilds
        // the adapter so the rows use the new config.
        apiHelper.getConfigCourier(b) { r ->
            config = r
            binding.ivSmartRouteInfo.setOnSafeClickListener {
                showSmartRouteInfo(
                    b,
                    r.smart_routing_config.title,
                    r.smart_routing_config.description
                )
            }

            // the navigation argument wins over the stored smart routing choice when it is set
            val isSmartRoute = navArgs.isSmartRoute
            // For example, a nav argument "0" leaves the switch off even when `smartRouting` is 1.
            // A null or empty argument falls back to `smartRouting == 1`.
            setSmartRouteChecked(
                if (isSmartRoute.isNotNull() && !isSmartRoute.isNullOrEmpty()) isSmartRoute == "1" else smartRouting == 1
            )
            setupRecyclerView()
        }
    }

    private val callback = object : CourierListDeliveryAdapter.Callback {
        // Recipient address taps use the same deep link as the sender, with the row's position and
        // all current couriers.
        override fun onClickAddress(pos: Int, entity: DataItemCourier, entityList: List<DataItemCourier>) {
            navigateToLocationChange(pos, entity, getAllCouriers())
        }

        override fun onClickContact(
            pos: Int,
            entity: DataItemCourier,
            entityList: List<DataItemCourier>,
            view: ComponentCourierRecipientBinding
        ) {
            // Stores the row binding and position before the picker starts, because
            // `onActivityResult` needs them to know which row to fill.
            baseActivity?.let { b ->
                recipientBinding = view
                recipientPos = pos
                // Records whether the tapped item is an origin location, yet the picker is always
                // opened with code 1002, so the result goes to `updateRecipientFromContact`.
                isPickingSender = entity.data_location.is_location_origin
                launchContactPicker(b, 1002, entity.data_location.is_location_origin)
            }
        }

        override fun onClickChips(pos: Int, entityList: List<DataItemCourier>) {
            logError("chips ${entityList.toJson()}")
            // Takes the adapter's updated item at `pos` into `recipientList`, then rebuilds the
            // adapter with a copy of the list.
            recipientList[pos] = entityList[pos]
            val tempData: ArrayList<DataItemCourier> = arrayListOf()
            tempData.addAll(recipientList)
            setupRecyclerView()
            courierListDeliveryAdapter.run { insertData(tempData, false) }
        }
    }

    private fun navigateToLocationChange(pos: Int, obj: DataItemCourier, lisAddrSaved: List<DataItemCourier>) {
        val navOptions = NavOptions.Builder()
            .apply {
                // Pops any existing location change screen, itself included, before adding the new
                // one, so only one is on the stack.
                setPopUpTo(R.id.locationChangeFragment, true)
            }.build()
        // The item JSON goes into the path, and the full courier list goes into `addrSaved`, both
        // URL-encoded. The position goes in as `pos`.
        val uri = "android-app://com.selrizo.lorneto/locationChangeFragment/" +
            "${obj.toJson().urlEncoder()}?" +
            "addrSaved=${lisAddrSaved.toJson().urlEncoder()}" +
            "&pos=${pos}"
        findNavController().navigate(
            NavDeepLinkRequest.Builder
                .fromUri(Uri.parse(uri))
                .build(),
            navOptions
        )
    }

    private fun setupRecyclerView() {
        baseActivity?.let { b ->
            courierListDeliveryAdapter = CourierListDeliveryAdapter(requireContext(), callback, recipientList, config)
            binding.rvListRecipient.run {
                layoutManager = LinearLayoutManager(b, RecyclerView.VERTICAL, false)
                adapter = courierListDeliveryAdapter
            }
        }
    }

    /**
     * Refreshes the sender from the form, checks both lists, rebuilds the adapter and reports the
     * result. The callback always runs, with a copy of the recipients taken before any of these
     * steps.
     */
    private fun validateAndSave(callback: (Boolean, ArrayList<DataItemCourier>) -> Unit) {
        val ds = apiHelper.dataLocationSender
        val tmpRec: ArrayList<DataItemCourier> = arrayListOf()
        tmpRec.addAll(recipientList)

        // The sender keeps its stored place, city, note and coordinates. Address, locality, phone
        // and name come from the visible fields, and the first argument is true.
        val tmpSender = arrayOf(
            ReturnObj.objLocCourierItem(
                true,
                ds.data_location.place_id,
                binding.tvSenderAddress.text.toString(),
                binding.tvSenderLocality.text.toString(),
                ds.data_location.nama_kota,
                ds.data_location.id_kota,
                ds.data_location.note_address,
                LatLng(ds.data_location.latitude.toDouble(), ds.data_location.longitude.toDouble()),
                binding.edtSenderPhone.text.toString(),
                binding.edtSenderName.text.toString(),
                ds.detail_item,
                ds.driver_note
            )
        )

        // From here the sender in `senderList` reflects the typed phone and name.
        senderList = mutableListOf(*tmpSender)

        // Each recipient needs a phone, a name, a non-empty item detail and a non-zero `check_id`.
        // `all` on an empty list is true, so zero recipients passes this check.
        val validateRecipient = recipientList.all { item ->
            item.phone.isNotEmpty() && item.name.isNotEmpty() && item.check_id != 0 && item.detail_item.isNotEmpty()
        }
        // Only phone and name are checked for the sender. For example, name "Ana" with an empty
        // phone fails here.
        val validSender = senderList.all { item -> item.phone.isNotEmpty() && item.name.isNotEmpty() }

        logError("FOOOO ${senderList.toJson()} ___ ${recipientList.toJson()} __ $validateRecipient __ $validSender")

        setupRecyclerView()

        // Both checks must pass for `true`. For example, one recipient with `check_id` 0 gives
        // `false`.
        if (validateRecipient && validSender) {
            callback(true, tmpRec)
        } else {
            callback(false, tmpRec)
        }
    }
}

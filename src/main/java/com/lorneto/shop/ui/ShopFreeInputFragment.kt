/*
 * Lets the user build a free-form shopping list for one delivery location and then send it to
 * checkout. The screen reads the first stored location item from apiHelper, shows its place and
 * address, and fills the list from its items. Every change (note text, quantity, add, edit or
 * remove) is written back by rebuilding that location item with ReturnObj.itemLocationItemShop and
 * storing it as a one-element list. Items are added or edited in a bottom sheet whose save button
 * is rewired on each input change. Pressing next stores the latest state, calls
 * apiHelper.checkOngkirShop and, on a success code, opens the checkout screen by deep link.
 */
package com.lorneto.shop.ui

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.hideSoftKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.form.DataItemShop
import com.selrizo.lorneto.core.ui.setting.ReturnObj
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.dialogAlertOneButtonNoTitle
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.lorneto.shop.R
import com.lorneto.shop.adapter.ShopFreeInputAdapter
import com.lorneto.shop.databinding.FragmentShopFreeInputBinding

import kotlinx.coroutines.delay

class ShopFreeInputFragment : BaseFragment() {

    /***Initialize View Binding***/
    lateinit var binding: FragmentShopFreeInputBinding

    /***Initialize Adapter***/
    lateinit var shopFreeInputAdapter: ShopFreeInputAdapter

    /***Initialize Variable***/
    var itemList: MutableList<DataItemShop> = mutableListOf()
    /**
     * The location entry this screen edits. It is taken from getFirstLocationItem in setupViews
     * and used as the base each time the location item is rebuilt with the note and itemList.
     */
    var currentItem = DataCartShopItem()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated here and read by every later method, so none of them may run
        // before onCreateView.
        binding = FragmentShopFreeInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back callback and all view setup only happen when baseActivity is non-null.
        // Otherwise the screen stays unwired.
        baseActivity?.let { act ->
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Turning the callback off before navigating stops a second back press
                        // from queuing another navigateUp while the first is still pending.
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })
            setupViews(act)
        }
    }

    /**
     * Runs again after each add, save or remove. A non-empty itemList enables next and attaches a
     * fresh click handler. An empty list disables it and clears the listener, so a stale handler
     * cannot submit an empty order.
     */
    private fun updateNextButton() {
        baseActivity?.let { act ->
            if (itemList.size > 0) {
                binding.btnNext.enable()
                binding.btnNext.setOnSafeClickListener {
                    // Writes the current note and items to apiHelper first, so the item read back
                    // on the next line carries the latest edits.
                    syncLocationItems()
                    val dataLocationItems = mutableListOf(getFirstLocationItem())
                    val store = apiHelper.dataLocation
                    val delayMilis = 200

                    // The 200 ms delay gives the stored list time to settle before the request.
                    // The isAdded check drops the work if the fragment was detached during the
                    // wait.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isAdded) return@postDelayed
                        showLoading("Memproses pembelianmu")
                        apiHelper.checkOngkirShop(
                            act,
                            act,
                            0,
                            Transport.SHOP.value,
                            0,
                            0,
                            0,
                            0,
                            store.nama_kota,
                            store.id_kota,
                            store.id_address,
                            store,
                            dataLocationItems,
                            "checkout_detail_pembelian",
                            {
                                // The first lambda takes no arguments. It only closes the loader
                                // and leaves the screen.
                                dismissLoading()
                                onBack()
                            },
                            { response ->
                                if (response.code == RC().SUCCESS) {
                                    // On a success code, stored payment data is cleared before
                                    // moving on to checkout.
                                    apiHelper.removeDataPayment()
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        if (!isAdded) return@postDelayed
                                        // popUpTo this fragment with inclusive false keeps this
                                        // screen on the back stack beneath checkout, so back from
                                        // checkout returns here.
                                        val navOptions =
                                            NavOptions.Builder()
                                                .setPopUpTo(
                                                    R.id.shopFreeInputFragment,
                                                    false
                                                )
                                                .build()
                                        val request =
                                            NavDeepLinkRequest
                                                .Builder.fromUri(
                                                "android-app://com.selrizo.lorneto/shopCheckoutFreeInputFragment/null/null/false".toUri()
                                            )
                                                .build()

                                        findNavController().navigate(request, navOptions)
                                    }, delayMilis.toLong())
                                } else {
                                    // Prefers the server's description. For example, an empty
                                    // deskripsi with message "x" shows "x".
                                    val text = if (response.data.deskripsi.isNotEmpty()) {
                                        response.data.deskripsi
                                    } else {
                                        response.message
                                    }
                                    dialogAlertOneButtonNoTitle(act,
                                        com.selrizo.lorneto.core.R.drawable.ic_ilus_product_warning,
                                        "",
                                        text,
                                        "Mengerti",
                                        false
                                    ) {
                                        // Acknowledging the error both leaves this screen and
                                        // closes the dialog.
                                        onBack()
                                        it.dismiss()
                                    }
                                }
                                // Runs for both success and error codes, so the loader never stays
                                // up after a response arrives.
                                dismissLoading()
                            }
                        )
                    }, delayMilis.toLong())
                }
            } else {
                binding.btnNext.disable()
                binding.btnNext.setOnClickListener(null)
            }
        }
    }


    /**
     * navigateUp is deferred until the lifecycle is at least resumed, so calls made from callbacks
     * while the screen is paused wait until it is resumed.
     */
    internal fun onBack() {
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    private fun setupViews(act: Activity) {
        StatusBar.changeToLightStatusBar(
            act,
            ContextCompat.getColor(act, R.color.b_0),
            1
        )
        // Takes the stored location again, so views show whatever apiHelper holds right now. If
        // the list is empty, this is a blank default item.
        currentItem = getFirstLocationItem()

        logError("SS7 ${currentItem.toJson()}")


        //ui
        binding.tvLocality.text = currentItem.nama_tempat_tujuan
        binding.tvAddress.text = currentItem.alamat_tujuan
        // The note field starts from the stored detail_lokasi_tujuan, and later edits are synced
        // back.
        binding.edtNote.setText(currentItem.detail_lokasi_tujuan)
        binding.edtNote.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(act, v, actionId)
        }
        // Each edit to the note is synced back after a 100 ms debounce, which keeps the stored
        // location item in step with the field.
        binding.edtNote.afterTextChangedDebounce(100L, {}) {
            syncLocationItems()
        }
        setupRecyclerView(act)
        // Must follow setupRecyclerView, since the enabled state depends on itemList.
        updateNextButton()

        binding.clAddrOrigin.setOnSafeClickListener {
            //fragment flexible setup
            val dataLocation = apiHelper.dataLocation

            // Before leaving for shopFlexibleFragment, the current note and items are stored so
            // they are not lost when this screen is rebuilt.
            val newLocationItem = ReturnObj.itemLocationItemShop(
                currentItem,
                binding.edtNote.text.toString(),
                itemList
            )
            val newItems = mutableListOf(newLocationItem)

            lifecycleScope.launchWhenResumed {
                apiHelper.setLocationItemListShop(newItems)
                delay(200L)

                // popUpTo shopFlexibleFragment inclusive removes any earlier instance of that
                // destination from the back stack before the new one is pushed.
                val navOptions =
                    NavOptions.Builder()
                        .setPopUpTo(
                            R.id.shopFlexibleFragment,
                            true
                        )
                        .build()
                // The current apiHelper.dataLocation travels as JSON in the addr query parameter.
                // It is URL-encoded so its characters survive inside the URI.
                val request =
                    NavDeepLinkRequest
                        .Builder.fromUri(
                            "android-app://com.selrizo.lorneto/shopFlexibleFragment?addr=${
                                dataLocation.toJson().urlEncoder()
                            }".toUri()
                        )
                        .build()
                findNavController().navigate(request, navOptions)
            }
        }
        binding.mbAddItem.setOnSafeClickListener {
            // Position 0 and isEdit false mean the dialog appends a new item rather than replacing
            // index 0.
            showItemDialog(act, 0, false, DataItemShop())
        }

        binding.iconBack.setOnSafeClickListener {
            onBack()
        }
    }

    /**
     * Consumes only the done action, by hiding the keyboard and dropping focus. Any other action
     * returns false so the default handling still runs.
     */
    private fun onEditorAction(act: Activity, view: TextView, actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideSoftKeyboard(act)
            binding.edtNote.clearFocus()
            true
        } else false
    }

    /**
     * Creates the adapter over itemList, then fills it with the stored items. Each callback keeps
     * itemList and the stored location item in step with the adapter.
     */
    fun setupRecyclerView(act: Activity) {
        shopFreeInputAdapter = ShopFreeInputAdapter(
            act, itemList,
            object : ShopFreeInputAdapter.Callback {
                override fun onClickEdit(pos: Int, item: DataItemShop) {
                    baseActivity?.let {
                        showItemDialog(it, pos, true, item)
                    }
                }

                // Quantity never goes below 1. For example, 3 becomes 2, and 1 stays 1.
                override fun onClickMinus(pos: Int, item: DataItemShop) {
                    var newQty = item.jumlah_item
                    if (newQty > 1) {
                        newQty -= 1
                    }
                    shopFreeInputAdapter.editQty(pos, newQty)
                    // Writes the callback's item back into the fragment list before syncing, so
                    // the stored location item uses the same item object the adapter reported.
                    itemList[pos] = item
                    syncLocationItems()
                    logError("SS3 $item")
                }

                // Quantity is capped at 99. For example, 98 becomes 99, and 99 stays 99.
                override fun onClickPlus(pos: Int, item: DataItemShop) {
                    var newQty = item.jumlah_item
                    if (newQty < 99) {
                        newQty += 1
                    }
                    shopFreeInputAdapter.editQty(pos, newQty)
                    itemList[pos] = item
                    syncLocationItems()
                    logError("SS2 $item")
                }

                // The callback passes in the adapter's list, which replaces the fragment's own.
                // Syncing and updateNextButton then see the reduced list, and an empty one
                // disables next.
                override fun onClickRemove(pos: Int, itemList: MutableList<DataItemShop>) {
                    shopFreeInputAdapter.edtRemove(pos)
                    this@ShopFreeInputFragment.itemList = itemList
                    logError("SS1 $itemList")
                    syncLocationItems()
                    updateNextButton()
                }
            }
        )
        binding.rvFreeInput.run {
            layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            adapter = shopFreeInputAdapter
        }
        // The adapter is filled from the stored location item, not from itemList, so what it shows
        // matches apiHelper.
        shopFreeInputAdapter.insertData(getFirstLocationItem().item)
    }

    /**
     * Builds an item from the dialog's strings. The price is reduced with regexOnlyNumber before
     * toInt(0). With isEdit true it replaces the entry at pos; otherwise it is appended.
     */
    fun saveItem(
        pos: Int,
        isEdit: Boolean,
        nama: String,
        note: String,
        price: String,
        qty: String
    ) {
        val item = DataItemShop(nama, note, regexOnlyNumber(price).toInt(0), qty.toInt(0))
        if (isEdit) {
            itemList[pos] = item
        } else {
            itemList.add(item)
        }
        // After storing the new list, it waits 200 ms and then reloads the adapter from the stored
        // location item and re-evaluates the next button.
        lifecycleScope.launchWhenResumed {
            logError("SSS ${itemList.toJson()}")
            val newLocationItem = ReturnObj.itemLocationItemShop(
                currentItem,
                binding.edtNote.text.toString(),
                itemList
            )
            val newItems = mutableListOf(newLocationItem)
            apiHelper.setLocationItemListShop(newItems)
            delay(200L)
            shopFreeInputAdapter.insertData(getFirstLocationItem().item)
            updateNextButton()
        }
    }

    /**
     * Called on every dialog input change with the latest values. Saving is allowed only when the
     * price is above 0 and the name is not blank. For example, price 15000 with name "Tea" enables
     * save, while price 0 or a blank name disables it.
     */
    fun updateSaveButton(
        btnSaved: MaterialButton?,
        pos: Int,
        isEdit: Boolean,
        price: String,
        nama: String,
        note: String,
        qty: String,
        dialog: BottomSheetDialog
    ) {

        val priceInt = regexOnlyNumber(price).toInt(0)
        if (priceInt > 0 && nama.isNotBlank()) {
            btnSaved?.enable()
            // The listener captures this call's values. Each new call replaces it, so a click
            // always saves the most recent input.
            btnSaved?.setOnSafeClickListener {
                saveItem(pos, isEdit, nama, note, priceInt.toString(), qty)
                dialog.dismiss()
            }
        } else {
            btnSaved?.disable()
            btnSaved?.setOnClickListener(null)
        }
    }

    /**
     * Opens the add or edit sheet prefilled from dataItemShop. The local quantity is shared by the
     * field listeners and the plus and minus buttons, which write back their returned value.
     */
    fun showItemDialog(act: Activity, pos: Int, isEdit: Boolean, dataItemShop: DataItemShop) {

        val dialog = BottomSheetDialog(act, com.selrizo.lorneto.core.R.style.BottomSheetDialogNoBorder)
        dialog.setContentView(dialog.layoutInflater.inflate(R.layout.widget_input_item, null))
        dialog.setCancelable(true)
        // Back can close the sheet, but a tap outside it cannot, which avoids losing input by
        // accident.
        dialog.setCanceledOnTouchOutside(false)

        val tvItemName = dialog.findViewById<TextView>(R.id.tv_item)
        val tvError = dialog.findViewById<TextView>(R.id.tv_error_name)
        val edtItem = dialog.findViewById<TextInputEditText>(R.id.edt_item)
        val edtNote = dialog.findViewById<TextInputEditText>(R.id.edt_note)
        val tvItemPrice = dialog.findViewById<TextView>(R.id.tv_item_price)
        val edtItemPrice = dialog.findViewById<TextInputEditText>(R.id.edt_item_price)
        val tvPriceError = dialog.findViewById<TextView>(R.id.tv_error_item_price)
        val tvQty = dialog.findViewById<TextView>(R.id.tv_qty)
        val icPlus = dialog.findViewById<MaterialButton>(R.id.ic_plus)
        val icMin = dialog.findViewById<MaterialButton>(R.id.ic_min)
        val btnSave = dialog.findViewById<MaterialButton>(R.id.mb_btn_save)
        val btnCancel = dialog.findViewById<MaterialButton>(R.id.mb_btn_cancel)
        tvItemName?.text = act.resources.getString(R.string.app_text_item_name).setCustomeTextHTML()
        tvItemPrice?.text =
            act.resources.getString(R.string.app_text_item_price).setCustomeTextHTML()
        // A quantity of 0, as in a new DataItemShop, is shown as 1, so a new item starts with one
        // unit.
        tvQty?.text = if (dataItemShop.jumlah_item == 0) "1" else dataItemShop.jumlah_item.toString()
        var quantity = tvQty?.text.toString().toInt()
        // The minus button gets the s_75 tint only when decreasing is possible. At 1 it gets
        // d_100, the same rule applyDecrease follows.
        if (quantity > 1) {
            icMin?.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    act,
                    com.selrizo.lorneto.core.R.color.s_75
                )
            )
        } else {
            icMin?.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    act,
                    com.selrizo.lorneto.core.R.color.d_100
                )
            )
        }


        // The note listener is attached before the note is filled in. The price and quantity it
        // passes are read when the debounce fires, not when the dialog opens.
        edtNote?.afterTextChangedDebounce(100L, {}) {
            val priceText = regexOnlyNumber(edtItemPrice?.text.toString())
            updateSaveButton(
                btnSave, pos, isEdit, priceText,
                edtItem?.text.toString(),
                it, quantity.toString(), dialog
            )
        }
        edtNote?.setText(dataItemShop.catatan_item)

        // A blank name shows the name error, and each change re-checks the save button using the
        // current price, note and quantity.
        edtItem?.afterTextChangedDebounce(100L, {}) {
            if (it.isNotBlank()) {
                tvError?.gone()
            } else {
                tvError?.visible()
            }
            dialog.logError("qty $quantity")
            updateSaveButton(
                btnSave,
                pos,
                isEdit,
                regexOnlyNumber(edtItemPrice?.text.toString()),
                it,
                edtNote?.text.toString(), quantity.toString(), dialog
            )
        }
        edtItem?.setText(dataItemShop.nama_item)
        // The stored price is shown already formatted by Locales.moneyNoFraction, without fraction
        // digits.
        edtItemPrice?.setText(
            Locales.moneyNoFraction(
                regexOnlyNumber(
                    dataItemShop.harga_item.toString()
                ),
                false
            )
        )
        // Strips the formatting to an amount, shows the price error when the amount is 0, and
        // writes the text back reformatted. The cursor is then placed at the end.
        edtItemPrice?.afterTextChangedDebounce(100L, {}) {
            val amount = regexOnlyNumber(it).toInt(0)
            val priceText = Locales.moneyNoFraction(amount.toString(), false).toString()
            if (amount > 0) {
                tvPriceError?.gone()
            } else {
                tvPriceError?.visible()
            }
            updateSaveButton(
                btnSave, pos, isEdit, amount.toString(),
                edtItem?.text.toString(),
                edtNote?.text.toString(), quantity.toString(), dialog
            )
            edtItemPrice?.setText(priceText)
            edtItemPrice?.setSelection(priceText.length)
        }


        // The companion helpers return the new quantity, which is stored back into the local so
        // later listeners read it.
        icMin?.setOnClickListener { v ->
            quantity = applyDecrease(
                quantity,
                icMin,
                act,
                tvQty,
                this,
                btnSave,
                pos,
                isEdit,
                edtItemPrice,
                edtItem,
                edtNote,
                dialog,
                v
            )
        }
        icPlus?.setOnClickListener { v ->
            quantity = increaseQty(
                quantity,
                icMin,
                act,
                tvQty,
                this,
                btnSave,
                pos,
                isEdit,
                edtItemPrice,
                edtItem,
                edtNote,
                dialog,
                v
            )
        }
        btnCancel?.setOnSafeClickListener {
            dialog.dismiss()
        }

        // The sheet opens fully expanded and can still be dragged.
        dialog.behavior.isDraggable = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    /**
     * Returns the first stored location item, or a fresh DataCartShopItem when the stored list is
     * empty.
     */
    fun getFirstLocationItem(): DataCartShopItem {
        val locationItem = if (apiHelper.dataLocationItemList.size > 0) {
            apiHelper.dataLocationItemList[0]
        } else {
            DataCartShopItem()
        }
        return locationItem
    }

    /**
     * Replaces the whole stored list with a single entry, built from currentItem, the current note
     * text and itemList. Entries after the first are not kept.
     */
    fun syncLocationItems() {
        val newLocationItem = ReturnObj.itemLocationItemShop(
            currentItem,
            binding.edtNote.text.toString(),
            itemList
        )
        val newItems = mutableListOf(newLocationItem)
        apiHelper.setLocationItemListShop(newItems)
    }

    companion object {
        /**
         * Lives in the companion, so the fragment is passed in to reach updateSaveButton. The
         * quantity does not go below 1. For example, 3 becomes 2 with the s_75 tint, 2 becomes 1
         * with d_100, and 1 stays 1 with d_100.
         */
        private fun applyDecrease(
            qty: Int,
            icMin: MaterialButton?,
            act: Activity,
            tvQty: TextView?,
            shopFreeInputFragment: ShopFreeInputFragment,
            btnSave: MaterialButton?,
            pos: Int,
            isEdit: Boolean,
            edtItemPrice: TextInputEditText?,
            edtItem: TextInputEditText?,
            edtNote: TextInputEditText?,
            dialog: BottomSheetDialog,
            v: View
        ): Int {
            var quantity = qty
            if (quantity > 1) {
                quantity -= 1
                if (quantity == 1) {
                    icMin?.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            act,
                            com.selrizo.lorneto.core.R.color.d_100
                        )
                    )
                } else {
                    icMin?.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            act,
                            com.selrizo.lorneto.core.R.color.s_75
                        )
                    )
                }
            } else {
                icMin?.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        act,
                        com.selrizo.lorneto.core.R.color.d_100
                    )
                )
            }
            // The shown quantity and the save button are refreshed together, so a later save uses
            // the new count.
            tvQty?.text = quantity.toString()
            shopFreeInputFragment.updateSaveButton(
                btnSave,
                pos,
                isEdit,
                regexOnlyNumber(edtItemPrice?.text.toString()),
                edtItem?.text.toString(),
                edtNote?.text.toString(),
                quantity.toString(),
                dialog
            )
            return quantity
        }

        // Tints the minus button, since it becomes usable once the quantity is above one
        private fun increaseQty(
            qty: Int,
            icMin: MaterialButton?,
            act: Activity,
            tvQty: TextView?,
            shopFreeInputFragment: ShopFreeInputFragment,
            btnSave: MaterialButton?,
            pos: Int,
            isEdit: Boolean,
            edtItemPrice: TextInputEditText?,
            edtItem: TextInputEditText?,
            edtNote: TextInputEditText?,
            dialog: BottomSheetDialog,
            view: View
        ): Int {
            // Raises the quantity by one up to 99. For example, 1 becomes 2, and 99 stays 99.
            var quantity = qty
            if (quantity < 99) {
                quantity += 1
                icMin?.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        act,
                        com.selrizo.lorneto.core.R.color.s_75
                    )
                )
            } else {
                icMin?.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        act,
                        com.selrizo.lorneto.core.R.color.d_100
                    )
                )
            }
            tvQty?.text = quantity.toString()
            // Rewires save with the new quantity, so the next save click stores it.
            shopFreeInputFragment.updateSaveButton(
                btnSave,
                pos,
                isEdit,
                regexOnlyNumber(edtItemPrice?.text.toString()),
                edtItem?.text.toString(),
                edtNote?.text.toString(),
                quantity.toString(),
                dialog
            )
            return quantity
        }
    }
}

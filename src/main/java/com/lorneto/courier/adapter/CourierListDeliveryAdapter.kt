/*
 * Binds a list of courier delivery recipients to RecyclerView rows, each row having phone, name,
 * item and note fields plus a chip group of item choices built from chipConfig. Typed text flows
 * back into the shared data list through saveRecipient, and chip changes write check_id and
 * detail_item directly before notifying the Callback. insertData replaces the list contents and
 * sets showErrors, which makes each bind also show validation errors for phone, name and item.
 * Each ViewHolder keeps the TextWatchers attached at its last bind, so a rebind can remove them
 * before filling the fields with the new row's values.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeCourierConfig
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.google.android.material.chip.Chip
import com.lorneto.courier.R
import com.lorneto.courier.databinding.ComponentCourierRecipientBinding
import com.lorneto.courier.utils.checkPhoneNumber
import com.lorneto.courier.utils.updateIsAlert
import com.lorneto.courier.utils.updateIsTyping

/**
 * data is cleared, refilled and edited in place, never reassigned, so any caller holding the same
 * ArrayList sees every edit made by the rows.
 */
class CourierListDeliveryAdapter(val context: Context, val callback: Callback, val data: ArrayList<DataItemCourier>, val dataChip : CustomeCourierConfig) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays false until insertData sets it; while true, every bind runs the phone, name and item
     * checks at the end of onBindViewHolder.
     */
    var showErrors = false
    /**
     * Chip ids are 1 to recipient_item.size, so lastIndex + 1 equals the id of the last chip; for
     * example, three items give ids 1, 2 and 3, and the last chip has id 3.
     */
    var chipConfig = dataChip

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * pass is stored before notifyDataSetChanged, so the rebind of every row already sees the new
     * showErrors value.
     */
    fun insertData(list: List<DataItemCourier>, pass: Boolean){
        showErrors = pass
        data.let {
            it.clear()
            it.addAll(list)
            this.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This local shadows the data field: data here is the row's item, while this.data is the
        // whole list.
        val data = data[position]
        if(holder is ViewHolder){
            // With several recipients the labels carry a 1-based number, so position 0 shows 1; a
            // single recipient gets the unnumbered strings.
            if(this.data.size > 1){
                (holder as ViewHolder).binding.tvTitleRecipient.text = "Penerima ${position + 1}"
                (holder as ViewHolder).binding.tvRecipientPhone.text = context.resources.getString(R.string.app_text_recipient_phone, position + 1).setCustomeTextHTML()
                (holder as ViewHolder).binding.tvRecipientName.text = context.resources.getString(R.string.app_text_recipient_name, position + 1).setCustomeTextHTML()
                (holder as ViewHolder).binding.tvRecipientItem.text = context.resources.getString(R.string.app_text_recipient_item, position + 1).setCustomeTextHTML()
                (holder as ViewHolder).binding.tvTitleAddr.text = "Alamat Penerima ${position + 1}"
            }else{
                (holder as ViewHolder).binding.tvTitleRecipient.text = "Penerima"
                (holder as ViewHolder).binding.tvRecipientPhone.text = context.resources.getString(R.string.app_text_recipient_phone_nonum).setCustomeTextHTML()
                (holder as ViewHolder).binding.tvRecipientName.text = context.resources.getString(R.string.app_text_recipient_name_nonum).setCustomeTextHTML()
                (holder as ViewHolder).binding.tvRecipientItem.text = context.resources.getString(R.string.app_text_recipient_item_nonum).setCustomeTextHTML()
                (holder as ViewHolder).binding.tvTitleAddr.text = "Alamat Penerima"
            }

            (holder as ViewHolder).binding.cgRecipientItem.setSingleSelection(true)
            (holder as ViewHolder).binding.cgRecipientItem.removeAllViews()
            // The chips are rebuilt on every bind, since removeAllViews above drops the old ones;
            // ids start at 1, leaving check_id 0 to mean no chip selected.
            for (i in 0 until chipConfig.recipient_item.size) {
                val chip = LayoutInflater.from(context).inflate(R.layout.component_chip_recipient_item, (holder as ViewHolder).binding.cgRecipientItem, false) as Chip
                chip.text = chipConfig.recipient_item[i].value
                chip.id = i + 1
                chip.isCheckable = true
                (holder as ViewHolder).binding.cgRecipientItem.addView(chip)
            }

            (holder as ViewHolder).binding.cgRecipientItem.children.forEachIndexed{ index, view ->
                val chip = view as Chip
                // This equals recipient_item.size, the id of the last chip; with four items it is
                // 4.
                val addotherItem = chipConfig.recipient_item.lastIndex + 1
                logError(this,"chip id ${data.check_id} __ ${chip.id} __ $addotherItem")
                // The chips are freshly inflated and this chip's listener is only attached further
                // down, so restoring the saved selection here does not call onClickChips.
                if (data.check_id == chip.id) {
                    chip.isChecked = true
                }
                // Every pass of the loop sets the free-text views visible or gone, so the state
                // left on screen is the one set for the last chip. The views are shown only when
                // the saved check_id is the last chip's id and that chip's text is "lainnya"
                // ignoring case. With one item or none, they are always hidden.
                if(chipConfig.recipient_item.size > 1){
                    if(data.check_id == addotherItem &&
                        chip.text.toString().contentEquals("lainnya", ignoreCase = true)
                    ){
                        with((holder as ViewHolder).binding){
                            UIExtensions.visible(tvRecipientItemLabel)
                            UIExtensions.visible(tvErrorItem)
                            UIExtensions.visible(tilItem)
                        }
                    }else{
                        with((holder as ViewHolder).binding){
                            UIExtensions.gone(tvRecipientItemLabel)
                            UIExtensions.gone(tilItem)
                            UIExtensions.gone(tvErrorItem)
                        }
                    }
                }else{
                    with((holder as ViewHolder).binding){
                        UIExtensions.gone(tvRecipientItemLabel)
                        UIExtensions.gone(tilItem)
                        UIExtensions.gone(tvErrorItem)
                    }
                }
                // The listener captures position from this bind. Checking the last "lainnya" chip
                // stores its id and clears detail_item so free text can be typed; any other chip
                // stores its own text as detail_item. Unchecking resets check_id to 0 and clears
                // detail_item. Each of the three paths then reports the whole list.
                chip.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        val addotherItem = chipConfig.recipient_item.lastIndex + 1
                        logError(this,"chip id ss ${buttonView.id} __ $addotherItem")
                        if (buttonView.id == addotherItem &&
                            buttonView.text.toString().contentEquals("lainnya", ignoreCase = true)
                        ) {
                            this.data[position].check_id = buttonView.id
                            this.data[position].detail_item = ""
                            callback.onClickChips(position, this.data)
                        }else{
                            this.data[position].check_id = buttonView.id
                            this.data[position].detail_item = buttonView.text.toString()
                            callback.onClickChips(position, this.data)
                        }
                    }else{
                        this.data[position].check_id = 0
                        this.data[position].detail_item = ""
                        callback.onClickChips(position, this.data)
                    }
                }
            }
            // The watchers from the previous bind captured the previous position. They are removed
            // before the setText calls below, because setText would otherwise run them and copy
            // this row's fields into another item. boundPosition is updated here for the debounced
            // phone watcher.
            with((holder as ViewHolder)) {
                nameWatcher?.let { binding.edtName.removeTextChangedListener(it) }
                itemWatcher?.let { binding.edtItem.removeTextChangedListener(it) }
                noteWatcher?.let { binding.edtNote.removeTextChangedListener(it) }
                boundPosition = position
            }
            (holder as ViewHolder).binding.edtItem.setText(data.detail_item)
            (holder as ViewHolder).binding.tvSenderAddress.text = "${data.data_location.title_address} | ${data.data_location.address}"
            (holder as ViewHolder).binding.edtPhone.setText(UIExtensions.convertSubstringPhone(data.phone))
            (holder as ViewHolder).binding.edtName.setText(data.name)
            (holder as ViewHolder).binding.edtNote.setText(data.driver_note)
            logError(this,"COURIER DELIVE ${data.name} __ ${(holder as ViewHolder).binding.edtName.text} __ ${showErrors}")
            (holder as ViewHolder).binding.edtPhone.afterTextChangedDebounce(300L, {},
                { phone ->
                    val addingCountryCode = UIExtensions.convertSubstringPhone(phone)
                    // Input of 8 characters or fewer is left as typed; longer input is replaced by
                    // its converted form, and the cursor is moved to the end of that form.
                    if (phone.length > 8) {
                        (holder as ViewHolder).binding.edtPhone.setText(addingCountryCode)
                        (holder as ViewHolder).binding.edtPhone?.setSelection(addingCountryCode.length)
                    }
                    // The raw typed text is checked, not the converted form written back above.
                    checkPhoneNumber(phone, (holder as ViewHolder).binding.tvErrorPhone, (holder as ViewHolder).binding.ivAlertError)
                    // Each edit copies all four fields back into data, so the list passed to
                    // callbacks reflects what is typed. The debounced watchers of earlier binds
                    // stay on the field, so they write to the row's current position.
                    saveRecipient((holder as ViewHolder).boundPosition, (holder as ViewHolder).binding)
                }
            )

            // The watchers are added only after the fields were filled above, so loading the row
            // does not trigger them. Each one restyles its field with updateIsTyping and then
            // saves all four fields for the position captured in this bind. Each is stored on the
            // holder so the next bind can remove it.
            val nameWatcher = object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateIsTyping(context, s.toString(), (holder as ViewHolder).binding.tilName, (holder as ViewHolder).binding.edtName, (holder as ViewHolder).binding.tvErrorName)
                    saveRecipient(position, (holder as ViewHolder).binding)
                }
            }
            (holder as ViewHolder).nameWatcher = nameWatcher
            (holder as ViewHolder).binding.edtName.addTextChangedListener(nameWatcher)

            val itemWatcher = object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateIsTyping(context, s.toString(), (holder as ViewHolder).binding.tilItem, (holder as ViewHolder).binding.edtItem, (holder as ViewHolder).binding.tvErrorItem)
                    saveRecipient(position, (holder as ViewHolder).binding)
                }
            }
            (holder as ViewHolder).itemWatcher = itemWatcher
            (holder as ViewHolder).binding.edtItem.addTextChangedListener(itemWatcher)

            val noteWatcher = object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The note has no error label, so null is passed in place of an error view.
                    updateIsTyping(context, s.toString(), (holder as ViewHolder).binding.tilNote, (holder as ViewHolder).binding.edtNote, null)
                    saveRecipient(position, (holder as ViewHolder).binding)
                }
            }
            (holder as ViewHolder).noteWatcher = noteWatcher
            (holder as ViewHolder).binding.edtNote.addTextChangedListener(noteWatcher)

            (holder as ViewHolder).binding.tilPhone.setEndIconOnClickListener {
                // The receiver also gets this row's binding, so it can act on the row's views
                // directly, for example after a contact is picked.
                callback.onClickContact(position, data, this.data, (holder as ViewHolder).binding)
            }
            (holder as ViewHolder).binding.clInfoRecipient.setOnSafeClickListener{
                callback.onClickAddress(position, data, this.data)
            }
            // The phone is checked in its converted form, the same form shown in edtPhone by the
            // setText above.
            if (showErrors) {
                logError(this, "phone ${UIExtensions.convertSubstringPhone(data.phone)}")
                checkPhoneNumber(UIExtensions.convertSubstringPhone(data.phone), (holder as ViewHolder).binding.tvErrorPhone, (holder as ViewHolder).binding.ivAlertError)
                // An empty name shows the message and alert styling; a non-empty name only hides
                // the message.
                if(data.name.isEmpty()){
                    (holder as ViewHolder).binding.tvErrorName.text = "Isi nama penerima dulu, yaa."
                    UIExtensions.visible((holder as ViewHolder).binding.tvErrorName)
                    updateIsAlert(context, data.name, (holder as ViewHolder).binding.tilName)
                }else{
                    UIExtensions.gone((holder as ViewHolder).binding.tvErrorName)
                }

                // An item counts as missing when no chip or the free-text option is selected and
                // no free text was entered.
                if((data.check_id == 0 || data.check_id == chipConfig.recipient_item.lastIndex + 1) && data.detail_item.isEmpty()){
                    (holder as ViewHolder).binding.tvErrorItem.text = "Isi nama barang yang dikirim dulu, yaa."
                    UIExtensions.visible((holder as ViewHolder).binding.tvErrorItem)
                    updateIsAlert(context, data.detail_item, (holder as ViewHolder).binding.tilItem)
                }else{
                    UIExtensions.gone((holder as ViewHolder).binding.tvErrorItem)
                }

            }
        }

    }
    /**
     * Copies all four text fields into data[pos] whatever field changed, so the stored phone is
     * exactly the text in edtPhone. A pos outside data throws IndexOutOfBoundsException.
     */
    fun saveRecipient(pos: Int, view: ComponentCourierRecipientBinding){
        data[pos].name = view.edtName.text.toString()
        data[pos].phone = view.edtPhone.text.toString()
        data[pos].detail_item = view.edtItem.text.toString()
        data[pos].driver_note = view.edtNote.text.toString()
    }

    /**
     * Every row uses the same recipient layout, matching the single view type below.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ComponentCourierRecipientBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    /**
     * Ids equal positions, so they follow a row's place in the list rather than the recipient it
     * shows.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItemViewType(position: Int): Int = 1
    /**
     * The class is inner so its instances belong to this adapter. The watcher fields hold what the
     * last bind attached, and boundPosition is read by the debounced phone watcher when it fires.
     */
    inner class ViewHolder(val binding: ComponentCourierRecipientBinding) : RecyclerView.ViewHolder(binding.root) {
        var nameWatcher: TextWatcher? = null
        var itemWatcher: TextWatcher? = null
        var noteWatcher: TextWatcher? = null
        var boundPosition = 0
    }

    /**
     * Every method receives the whole list together with the position, so the receiver can work
     * with the full edited state.
     */
    interface Callback{
        fun onClickContact(pos : Int, entity: DataItemCourier, entityList: List<DataItemCourier>, view: ComponentCourierRecipientBinding)
        fun onClickAddress(pos : Int, entity: DataItemCourier, entityList: List<DataItemCourier>)
        /**
         * Called on every check or uncheck of a chip, after check_id and detail_item for pos have
         * been updated.
         */
        fun onClickChips(pos : Int, entityList: List<DataItemCourier>)
    }
}

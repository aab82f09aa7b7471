/*
 * Lists order-cancellation reasons as single-choice radio rows. Choosing a row unchecks every
 * other item in reasons, shows the free-text field only for the option whose label is "lainnya"
 * (in any case), and reports the choice through Callback. The report carries a snapshot list kept
 * in reasonCopies. reasons drives what is displayed, while reasonCopies is a parallel list filled
 * by insertDataCopy that updateCheckedReasons overwrites by index. For that reason, reasonCopies
 * must be at least as long as reasons before any row is selected. Text typed into the field is
 * length-checked, and for the "lainnya" row it is passed on through onReasonChanged.
 */
package com.selrizo.lorneto.adapter.order

import com.selrizo.lorneto.core.data.extensions.UIExtensions

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.hideSoftKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListReasonCancel
import com.selrizo.lorneto.databinding.ComponentListAlasanCancelOrderBinding

class OrderCancelReasonAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<OrderCancelReasonAdapter.ViewHolder>() {

    /**
     * The displayed items. Selection state is kept by mutating the is_checked of these objects
     * directly.
     */
    private var reasons: MutableList<ListReasonCancel> = mutableListOf()
    /**
     * Filled by insertDataCopy and written by index in updateCheckedReasons, then handed to
     * onClickItemView as the selected snapshot.
     */
    private var reasonCopies: MutableList<ListReasonCancel> = mutableListOf()

    interface Callback {
        fun onClickItemView(
            view: View,
            entity: ListReasonCancel,
            entityList: List<ListReasonCancel>
        )

        fun onReasonChanged(entity: ListReasonCancel)
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    /**
     * The list is cleared only when isNotNull(list) holds, and addAll then appends.
     * notifyDataSetChanged rebinds all rows.
     */
    fun insertData(list: List<ListReasonCancel>) {
        if (isNotNull(list)) {
            reasons.clear()
        }
        reasons.addAll(list)
        notifyDataSetChanged()
    }

    fun insertDataCopy(list: List<ListReasonCancel>) {
        if (isNotNull(list)) {
            reasonCopies.clear()
        }
        reasonCopies.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Builds a new item that keeps the id and label of model but takes the given text and checked
     * flag, so model itself is not changed.
     */
    private fun copyWithReason(
        model: ListReasonCancel,
        checked: Boolean,
        reason: String,
    ) = ListReasonCancel(
        id = model.id,
        alasan = model.alasan,
        reason = reason,
        is_checked = checked
    )

    /**
     * For each index, the selected position whose label matches model gets the checked copy with
     * the text. Every other index has its reasons item unchecked and stored as-is. For example,
     * with three reasons and position 1 selected, reasonCopies becomes [r0 unchecked, copy of r1
     * checked with text, r2 unchecked].
     */
    private fun updateCheckedReasons(
        model: ListReasonCancel,
        reason: String,
        position: Int,
    ): MutableList<ListReasonCancel> {

        val copy = copyWithReason(model, true, reason)

        reasons.forEachIndexed { i, v ->
            if (i == position && v.is_checked) {
                if (v.alasan == copy.alasan) reasonCopies[position] = copy
                else {
                    v.is_checked = false
                    reasonCopies[i] = v
                }
            } else if (i == position && v.alasan == copy.alasan) {
                reasonCopies[position] = copy
            } else {
                v.is_checked = false
                reasonCopies[i] = v
            }
        }
        return reasonCopies
    }

    inner class ViewHolder(val binding: ComponentListAlasanCancelOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the watcher from the previous bind so a recycled holder can detach it before
         * binding another item.
         */
        private var reasonWatcher: TextWatcher? = null
        
        fun bindItem(data: ListReasonCancel, position: Int, callback: Callback) {
            binding.apply {
                tvLblAlasan.text = data.alasan
                // Detaching the watcher first means the setText("") calls below cannot report text
                // for the item this holder showed before.
                reasonWatcher?.let { tieReason.removeTextChangedListener(it) }

                rbAlasan.isClickable = true
                // The listener is cleared before isChecked is restored, so restoring state during
                // bind does not run the selection logic.
                rbAlasan.setOnCheckedChangeListener(null)
                rbAlasan.isChecked = data.is_checked

                rbAlasan.setOnCheckedChangeListener { button, isChecked ->


                    if (isChecked) {
                        data.is_checked = true
                        reasons.forEach {
                            if (it != data) it.is_checked = false
                        }

                        if (data.alasan.lowercase() == "lainnya") {
                            tilOther.visible()
                            lineCounter.visible()
                        } else {
                            tilOther.gone()
                            lineCounter.gone()
                            UIExtensions.hideSoftKeyboard((context as Activity))
                        }

                        // Rebinds every row so the radio buttons and text fields of the
                        // now-unchecked items redraw.
                        notifyItemRangeChanged(0, reasons.size)

                        // Reads the field's current text. For rows other than "lainnya", the field
                        // is hidden and was cleared during bind.
                        val s = tieReason.text.toString()
                        val copy = copyWithReason(data, true, s)

                        val listCopy = updateCheckedReasons(data, s, position)

                        callback.onClickItemView(button, copy, listCopy)
                    }
                }

                // An unchecked row makes the whole itemView selectable. A checked row drops that
                // listener, so tapping it again does nothing.
                if (!data.is_checked) {
                    tilOther.gone()
                    lineCounter.gone()
                    tieReason.setText("")
                    itemView.setOnClickListener {
                        data.is_checked = true
                        reasons.forEach {
                            if (it != data) it.is_checked = false
                        }

                        if (data.alasan.lowercase() == "lainnya") {
                            tilOther.visible()
                            lineCounter.visible()
                        } else {
                            tilOther.gone()
                            lineCounter.gone()
                            UIExtensions.hideSoftKeyboard((context as Activity))
                        }

                        notifyItemRangeChanged(0, reasons.size)


                        val s = tieReason.text.toString()
                        val copy = copyWithReason(data, true, s)
                        val listCopy = updateCheckedReasons(data, s, position)
                        callback.onClickItemView(lineMain, copy, listCopy)
                    }
                } else {
                    itemView.setOnClickListener(null)
                    if (data.alasan.lowercase() == "lainnya") {
                        tilOther.visible()
                        lineCounter.visible()
                        // The field is cleared on every bind of a checked row, including the
                        // rebind triggered by notifyItemRangeChanged right after selection.
                        tieReason.setText("")
                    } else {
                        tilOther.gone()
                        lineCounter.gone()
                        tieReason.setText("")

                    }
                }

                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // A non-blank text of 10 characters shows the minimum-length error and sets
                    // the counter to "10". At 15 or more characters, the error is hidden. Blank
                    // text leaves the error and counter untouched, but the "lainnya" row still
                    // reports it.
                    override fun afterTextChanged(editable: Editable?) {
                        if (editable != null) {
                            // Blank text skips the length check and the counter.
                            if (!editable.toString().isNullOrBlank()) {

                                if (editable.length >= 15) {
                                    tvErrorType.gone()
                                } else {
                                    tvErrorType.visible()
                                    tvErrorType.text = "Minimum 15 karakter"
                                }

                                tvCounterLength.text = editable.length.toString()

                                val copy = copyWithReason(data, true, editable.toString())

                                if (data.alasan.lowercase() == "lainnya") {
                                    callback.onReasonChanged(copy)
                                }
                            } else if (data.alasan.lowercase() == "lainnya") {
                                callback.onReasonChanged(copyWithReason(data, true, editable.toString()))
                            }
                        }
                    }
                }
                reasonWatcher = watcher
                tieReason.addTextChangedListener(watcher)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            ComponentListAlasanCancelOrderBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // The adapter position at bind time is passed through and later used as the index into
        // reasonCopies.
        holder.bindItem(reasons[position], position, callback)
    }
}

/*
 * Shows a survey question's answer options in a RecyclerView, each row as a free-text field, a
 * checkbox or a radio button. Two parallel lists are kept: items drives binding and is changed in
 * place by the listeners, while itemsCopy holds the edited copies that are passed back to the
 * caller. Fill both lists with lists of equal length before any interaction, because the update
 * methods write into itemsCopy by row index. On each user change a row builds a copy with
 * copyItem, updates itemsCopy, and reports everything through Callback.onClickItemView.
 */
package com.lorneto.survey.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.DataListOptionItem
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.lorneto.survey.databinding.ComponentSurveyAnswerBinding

class QuestionAnswerAdapter(
    val context: Context,
    val callback: Callback,
) : RecyclerView.Adapter<QuestionAnswerAdapter.ViewHolder>() {

    /**
     * Bound rows and the item count come from this list, and its elements are changed directly by
     * the row listeners.
     */
    var items: MutableList<DataListOptionItem> = mutableListOf()
    /**
     * Entry i mirrors items[i]. It is written by index, so it must be at least as long as items or
     * the writes throw.
     */
    var itemsCopy: MutableList<DataListOptionItem> = mutableListOf()

    /**
     * Enforces single selection in itemsCopy. Only the clicked row is replaced with a checked
     * copy, and only when its option equals reason. Every other row, and the clicked row when its
     * option differs, is stored unchecked. Example: with options A, B and C, position 1 and reason
     * "B", the result is [A unchecked, B copy checked, C unchecked].
     */
    fun updateRadioSelection(data: DataListOptionItem, reason: String, position: Int): MutableList<DataListOptionItem> {
        val updatedData = copyItem(data, true, reason)
        items.forEachIndexed { index, item ->
            when {
                index == position && item.is_checked -> {
                    if (item.option == updatedData.option) {
                        itemsCopy[position] = updatedData
                    } else {
                        item.is_checked = false
                        itemsCopy[index] = item
                    }
                }
                index == position && item.option == updatedData.option -> {
                    itemsCopy[position] = updatedData
                }
                else -> {
                    item.is_checked = false
                    itemsCopy[index] = item
                }
            }
        }
        return itemsCopy
    }

    /**
     * Replaces only the entry at position with a copy that keeps data's current checked state.
     * Other entries in itemsCopy stay as they were, so several checkboxes can stay selected.
     */
    fun updateCheckboxSelection(data: DataListOptionItem, reason: String, position: Int): MutableList<DataListOptionItem> {
        val updatedData = copyItem(data, data.is_checked, reason)
        items.forEachIndexed { index, item ->
            itemsCopy[position] = updatedData
        }
        return itemsCopy
    }

    /**
     * Builds a new item from the six fields it passes, swapping in select and reason. The source
     * item is not changed.
     */
    fun copyItem(data: DataListOptionItem, select: Boolean, reason: String): DataListOptionItem {
        return DataListOptionItem(
            id_option = data.id_option,
            is_checked = select,
            is_checkbox = data.is_checkbox,
            is_radio_button = data.is_radio_button,
            option = reason,
            type_options = data.type_options
        )
    }


    override fun getItemCount(): Int = items.size

    /**
     * Empties items, adds the new list, and redraws every row.
     */
    fun insertData(list: List<DataListOptionItem>) {
        if(list.isNotNull()) this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Does the same for itemsCopy and also redraws every row, even though itemsCopy is never
     * bound.
     */
    fun insertDataCopy(list: List<DataListOptionItem>) {
        if(list.isNotNull()) this.itemsCopy.clear()
        this.itemsCopy.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bindItem(item, position, callback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentSurveyAnswerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentSurveyAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: DataListOptionItem, position: Int, callback: Callback) {
            // A type_options of false means a free-text answer. Any other value leads to the
            // choice branches below.
            when (data.type_options) {
                false -> {
                    binding.apply {
                        cbAnswer.gone()
                        rbAnswer.gone()
                        tilFreeInput.visible()
                        tieSingleAnswer.setText(data.option)
                        // Runs once typing has paused for 1000 ms. It marks the bound item checked
                        // and reports a one-element list instead of itemsCopy.
                        tieSingleAnswer.afterTextChangedDebounce(1000L, {}) {
                            data.is_checked = true
                            val copyData = copyItem(data, true, it)
                            callback.onClickItemView(binding.tieSingleAnswer, copyData, mutableListOf(copyData))
                        }
                    }
                }
                else -> {
                    when {
                        data.is_checkbox -> {
                            binding.apply {
                                cbAnswer.visible()
                                rbAnswer.gone()
                                tilFreeInput.gone()
                                cbAnswer.text = data.option
                                cbAnswer.isClickable = true
                                // The old listener is removed before isChecked is restored, so a
                                // recycled view does not fire the previous row's listener.
                                cbAnswer.setOnCheckedChangeListener(null)
                                cbAnswer.isChecked = data.is_checked
                                cbAnswer.setOnCheckedChangeListener { buttonView, isChecked ->
                                    data.is_checked = isChecked
                                    val copyData = copyItem(data, isChecked, data.option)
                                    // Brings itemsCopy in line with the new checkbox state before
                                    // the callback reads it.
                                    val copyList = updateCheckboxSelection(data, data.option, position)
                                    callback.onClickItemView(buttonView, copyData, copyList)
                                }
                            }
                        }
                        data.is_radio_button -> {
                            binding.apply {
                                cbAnswer.gone()
                                rbAnswer.visible()
                                tilFreeInput.gone()
                                rbAnswer.text = data.option
                                rbAnswer.isClickable = true
                                rbAnswer.setOnCheckedChangeListener(null)
                                rbAnswer.isChecked = data.is_checked
                                rbAnswer.setOnCheckedChangeListener { buttonView, isChecked ->
                                    if (isChecked) {
                                        data.is_checked = isChecked
                                        // Ensure all other items are unchecked
                                        items.forEachIndexed { _, otherItem ->
                                            if (otherItem != data) {
                                                otherItem.is_checked = false
                                            }
                                        }
                                        // Rebinds every row so the radio buttons cleared above
                                        // show as unchecked.
                                        notifyItemRangeChanged(0, items.size)

                                        val copyData = copyItem(data, true, data.option)
                                        // Applies the same single selection to itemsCopy, so the
                                        // list passed to the callback matches what is shown.
                                        val copyList = updateRadioSelection(data, data.option, position)
                                        callback.onClickItemView(buttonView, copyData, copyList)
                                    }
                                }
                            }
                        }
                        else -> {
                            binding.apply {
                                cbAnswer.gone()
                                rbAnswer.gone()
                                tilFreeInput.gone()
                            }
                        }
                    }

                    // Runs for every choice row, including rows that are neither checkbox nor
                    // radio. Already checked rows get no row click. A tap on an unchecked row
                    // selects it alone in the same way as a radio button, even on checkbox rows.
                    itemView.setOnClickListener(null)
                    if(data.is_checked.not()) {
                        itemView.setOnClickListener {
                            // Update the data to be checked
                            data.is_checked = true

                            // Update all items to be unchecked except the current one
                            items.forEachIndexed { _, otherItem ->
                                if (otherItem != data) {
                                    otherItem.is_checked = false
                                }
                            }
                            notifyItemRangeChanged(0, items.size)
                            val item = data.option
                            val copyData = copyItem(data, true, item)
                            val copyList = updateRadioSelection(data, item, position)

                            callback.onClickItemView(it, copyData, copyList)
                        }
                    }
                }
            }
        }
    }

    /**
     * entityList is itemsCopy for choice rows and a single copied item for free-text rows.
     */
    interface Callback {
        fun onClickItemView(view: View, entity: DataListOptionItem, entityList: MutableList<DataListOptionItem>)
    }
}

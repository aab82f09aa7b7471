/*
 * Shows a read-only checkout list of courier recipients, one card per DataItemCourier. insertData
 * replaces the whole list and redraws it. onBindViewHolder fills each card from its entry and
 * picks the divider and heading from the row's position in the list.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.lorneto.courier.databinding.ComponentCourierRecipientCheckoutBinding

class CourierCheckoutRecipientAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list and insertData copies into it, so later changes to the caller's
     * list don't show until insertData is called again.
     */
    private var recipients = mutableListOf<DataItemCourier>()

    override fun getItemCount(): Int {
        return recipients.size
    }

    fun insertData(recipients: List<DataItemCourier>) {
        this.recipients.clear()
        this.recipients.addAll(recipients)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = recipients[position]

        when (holder) {
            is ViewHolder -> {
                // with(UIExtensions) brings its view helpers such as gone() and visible() into
                // scope for this block.
                with(UIExtensions) {

                    // The divider is hidden only on the last card, so none trails the list. Both
                    // branches set it because recycled holders keep their previous visibility.
                    if (position == recipients.lastIndex) holder.binding.ivDivider.gone()
                    else holder.binding.ivDivider.visible()

                    // Numbering is 1-based and used only with two or more recipients: with three,
                    // position 1 reads "Penerima 2", while a single recipient gets the bare
                    // heading.
                    if (recipients.size > 1) holder.binding.tvTitleHead.text = "Penerima ${position+1}"
                    else holder.binding.tvTitleHead.text = "Penerima"

                    holder.binding.tvName.text = data.name
                    holder.binding.tvAddress.text = data.data_location.address
                    holder.binding.tvPhone.text = data.phone.normalizationPhone()
                    holder.binding.tvItem.text = data.detail_item
                    // An empty driver note shows "-" so the field is never left blank.
                    holder.binding.tvNote.text = if (data.driver_note.isNotEmpty()) data.driver_note else "-"
                }
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ComponentCourierRecipientCheckoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(inflater)
    }

    inner class ViewHolder(val binding: ComponentCourierRecipientCheckoutBinding): RecyclerView.ViewHolder(binding.root){

    }

}

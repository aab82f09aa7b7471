/*
 * Lists the recipient locations for a courier order, each with a remove button, and shows one
 * placeholder row that invites the user to add a recipient when the list is empty. The row type
 * depends only on whether recipients is empty, so every row is either a recipient or, on its own,
 * the placeholder. Remove and placeholder taps go to Callback with the bind-time position, and the
 * host is expected to call deleteData to drop the row.
 */
package com.lorneto.courier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.courier.databinding.ComponentEmptyRecipientBinding
import com.lorneto.courier.databinding.ComponentListRecipientBinding

class CourierRecipientListAdapter(
    val context: Context,
    val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val EMPTY_ITEM: Int = 0
        const val NORMAL_ITEM: Int = 1
    }

    private val recipients: MutableList<DataItemCourier> = mutableListOf()

    /**
     * The position p was captured at bind time, so it is only right if the rows were rebound after
     * the last change.
     */
    private fun onClickActionRemove(v: View, p: Int) {
        callback.onClickRemoveRecipient(p, recipients[p])
    }

    private fun onClickEmpty(v: View, p: Int) {
        callback.onClickEmpty(p)
    }

    /**
     * After the item is removed, the full refresh rebinds the remaining rows. This updates their
     * captured positions, their numbered titles and which row is last and so hides its divider.
     * Removing the final recipient brings back the placeholder, and a position outside the list
     * makes removeAt throw.
     */
    fun deleteData(pos: Int) {
        recipients.removeAt(pos)
        notifyItemRemoved(pos)
        notifyDataSetChanged()
    }

    /**
     * An empty list still reports one row, which is the placeholder.
     */
    override fun getItemCount(): Int = if (recipients.size > 0) recipients.size else 1

    override fun getItemViewType(position: Int): Int {
        return if (recipients.size > 0) {
            NORMAL_ITEM
        } else {
            EMPTY_ITEM
        }
    }

    /**
     * An empty list skips the clear and adds nothing, so the current recipients stay on screen.
     */
    fun insertData(list: List<DataItemCourier>) {
        if (list.isNotEmpty()) {
            recipients.clear()
        }
        recipients.addAll(list)
        notifyDataSetChanged()
    }

    // Set from the row position on every bind of a recipient row
    private var recipientNumber: Int = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType ==
            NORMAL_ITEM
        ) {
            val courier = recipients[position]
            if (holder is ViewHolder) {
                val binding = holder.binding
                recipientNumber = position + 1
                // Only the last recipient row hides its divider.
                if (position == recipients.lastIndex) {

                    binding.ivDivider.gone()
                } else {
                    binding.ivDivider.visible()
                }
                // Numbers appear only with more than two recipients; for example, three rows read
                // "Lokasi Penerima 1" to "3", while two rows are both labelled "Lokasi Penerima".
                val rect
                        = if (recipients.size > 2) "Lokasi Penerima $recipientNumber" else "Lokasi Penerima"
                binding.tvTitleHead.text = rect
                binding.tvLocality.text = courier.data_location.title_address
                binding.ivRemoveRecipient.setOnSafeClickListener {
                    onClickActionRemove(it, position)
                }
            }
        } else if (holder is ViewHolderEmpty) {
            val holderAffirm = holder
            holderAffirm.binding.tvEmptyTitle.text = "Mau kirim barang ke mana?"
            // The whole placeholder row is the tap target, and it reports position 0, the only
            // position it can have.
            holderAffirm.itemView.setOnSafeClickListener {
                onClickEmpty(it, position)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == NORMAL_ITEM) {
            val binding: ComponentListRecipientBinding =
                ComponentListRecipientBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            ViewHolder(binding)
        } else {
            val binding: ComponentEmptyRecipientBinding =
                ComponentEmptyRecipientBinding.inflate(
                    LayoutInflater.from(
                        viewGroup.context
                    ), viewGroup, false
                )
            ViewHolderEmpty(binding)
        }
    }

    inner class ViewHolder(val binding: ComponentListRecipientBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderEmpty(val binding: ComponentEmptyRecipientBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The host receives both the position and the entity on remove, so it can confirm the removal
     * and then call deleteData with the same position.
     */
    interface Callback {
        fun onClickRemoveRecipient(pos: Int, entity: DataItemCourier)
        fun onClickEmpty(pos: Int)
    }
}

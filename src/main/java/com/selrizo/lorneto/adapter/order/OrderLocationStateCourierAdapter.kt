/*
 * Shows the sender and recipient details of a courier delivery route in a RecyclerView, with a
 * status badge and an evidence link on recipient rows. getItemViewType marks a send-type pickup
 * item as the sender row and sends every other item to the recipient layout. onCreateViewHolder
 * inflates the matching binding and onBindViewHolder fills it. Recipient rows colour the
 * mbJenisLayanan badge by the item's status, and for finished deliveries they forward taps on the
 * evidence text to the Callback given at construction. The isHistory flag, set through
 * setIsHistory, only affects whether the badge shows for ongoing or unrecognised statuses.
 */
package com.selrizo.lorneto.adapter.order

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.ComponentRecipientCourierBinding
import com.selrizo.lorneto.databinding.ComponentSenderCourierBinding
import com.selrizo.lorneto.utils.StateDelivery
import com.google.android.material.button.MaterialButton

class OrderLocationStateCourierAdapter constructor(
    val context: Context,
    val data: List<RutePerjalananItem>,
    val callback: Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onBindViewHolder passes false here for finished statuses, so their badge shows even when
     * isHistory is true.
     */
    fun updateButtonVisibility(isHistory: Boolean, mbJenisLayanan: MaterialButton) {
        if (isHistory) {
            mbJenisLayanan.gone()
        } else {
            mbJenisLayanan.visible()
        }
    }

    /**
     * Read only while binding. Changing it through setIsHistory does not rebind rows already on
     * screen.
     */
    private var isHistory = false

    fun setIsHistory(history: Boolean) {
        isHistory = history
    }

    /**
     * Implemented by the host. It receives the position captured when the row was bound, together
     * with that row's item.
     */
    interface Callback {
        fun onClickEvidence(pos: Int, entity: RutePerjalananItem)
    }

    /**
     * EMPTY_ITEM has no layout of its own: onCreateViewHolder gives it the recipient binding, and
     * onBindViewHolder renders it as a recipient.
     */
    companion object {
        const val ORIGIN_ITEM = 1
        const val DESTINATION_ITEM = 0
        const val EMPTY_ITEM = 2
    }

    inner class ViewHolder(val binding: ComponentRecipientCourierBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderOrigin(val binding: ComponentSenderCourierBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = data.size

    /**
     * Only a tipe of "send", in any case, can yield ORIGIN_ITEM or DESTINATION_ITEM, split by
     * whether tipe_perjalanan is "pickup". Any other tipe yields EMPTY_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty()) {
            if (data[position].tipe.lowercase() == "send") {
                if (data[position].tipe_perjalanan.lowercase() == "pickup") {
                    ORIGIN_ITEM
                } else DESTINATION_ITEM
            } else EMPTY_ITEM
        } else EMPTY_ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        if (viewHolder.itemViewType == ORIGIN_ITEM) {
            // The is checks avoid a ClassCastException. A holder of the wrong class is simply left
            // unbound.
            if (viewHolder is ViewHolderOrigin) {
                viewHolder.binding.apply {
                    tvNameSender.text = item.nama
                    tvAddressSender.text = item.alamat_lokasi
                    tvPhoneSender.text = normalizationPhone(item.no_hp)
                    tvTitleSender.text = "Detail Pengirim"
                }
            }
        } else {
            if (viewHolder is ViewHolder) {
                val color: Int
                val bgColor: ColorStateList?
                viewHolder.binding.apply {

                    // The divider separates recipients, so only the final row drops it.
                    if (position == data.lastIndex) {
                        ivDivider.gone()
                    } else {
                        ivDivider.visible()
                    }

                    // Numbering starts when there are at least two rows besides the first, and the
                    // raw position is used as the number. With three items, positions 1 and 2 read
                    // "Penerima 1" and "Penerima 2". With two items, the single recipient reads
                    // "Penerima".
                    tvTitleHead.text = if (data.size - 1 > 1) {
                        "Penerima $position"
                    } else "Penerima"
                    tvAddress.text = item.alamat_lokasi
                    tvPhone.text = normalizationPhone(item.no_hp)
                    tvName.text = item.nama
                    tvItem.text = item.nama_barang
                    // An empty note shows "-" instead of a blank field.
                    tvNote.text = if (item.catatan.isNotEmpty()) {
                        item.catatan
                    } else "-"
                    tvReason.text = item.alasan

                    // Every branch assigns both color and bgColor. Kotlin requires this before the
                    // uses after the when, so a new branch must set both.
                    when (item.status) {
                        // Success and failure are both finished states, so they show the reason
                        // and the evidence link and keep the badge visible even in history mode.
                        StateDelivery.SUCCESS.value -> {
                            bgColor = ContextCompat.getColorStateList(
                                context,
                                R.color.ice_dagger
                            )
                            color = ContextCompat.getColor(context, R.color.s_75)
                            tvReason.visible()
                            tvEvidence.visible()
                            tvEvidence.setOnSafeClickListener {
                                callback.onClickEvidence(position, item)
                            }
                            updateButtonVisibility(false, mbJenisLayanan)
                        }
                        StateDelivery.FAILED.value -> {
                            bgColor = ContextCompat.getColorStateList(
                                context,
                                R.color.danger_surface
                            )
                            color = ContextCompat.getColor(context, R.color.danger_main)
                            tvReason.visible()
                            tvEvidence.visible()
                            tvEvidence.setOnSafeClickListener {
                                callback.onClickEvidence(position, item)
                            }
                            updateButtonVisibility(false, mbJenisLayanan)
                        }
                        StateDelivery.ONGOING.value -> {
                            bgColor = ContextCompat.getColorStateList(
                                context,
                                R.color.warning_surface
                            )
                            color = ContextCompat.getColor(context, R.color.warning_main)
                            tvReason.gone()
                            tvEvidence.gone()
                            // Clearing the listener matters because RecyclerView reuses holders. A
                            // view last bound to a finished row would otherwise still call
                            // onClickEvidence with that old row's position and item.
                            tvEvidence.setOnClickListener(null)
                            updateButtonVisibility(isHistory, mbJenisLayanan)
                        }
                        else -> {
                            bgColor = ContextCompat.getColorStateList(
                                context,
                                R.color.p_010
                            )
                            color = ContextCompat.getColor(context, R.color.b_100)
                            tvReason.gone()
                            tvEvidence.gone()
                            tvEvidence.setOnClickListener(null)
                            updateButtonVisibility(isHistory, mbJenisLayanan)
                        }
                    }

                    // Set after the when so that every status goes through a single place for
                    // badge tint, text colour and status_text.
                    mbJenisLayanan.backgroundTintList = bgColor
                    mbJenisLayanan.setTextColor(color)
                    mbJenisLayanan.text = item.status_text
                }
            }
        }
    }

    /**
     * DESTINATION_ITEM and EMPTY_ITEM both fall into the recipient layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ORIGIN_ITEM) {
            val binding = ComponentSenderCourierBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            viewHolder = ViewHolderOrigin(binding)
        } else {
            val binding = ComponentRecipientCourierBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            viewHolder = ViewHolder(binding)
        }
        return viewHolder
    }

}

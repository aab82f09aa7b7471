/*
 * Lists address suggestions, each with a shortened locality, the full address and a distance, and
 * highlights one selected row. When the list is empty, a single empty-state row is shown instead.
 * selectedPosition is shared between binding and click handling: a tap stores the row and rebinds
 * every row so the highlight moves. Callback gets initData whenever row 0 is bound while selected,
 * and gets onClickRecommended on each tap.
 */
package com.selrizo.lorneto.core.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressByLoonglatItem
import com.selrizo.lorneto.core.databinding.ComponentListEmpty2Binding
import com.selrizo.lorneto.core.databinding.ComponentRecommendedLocationBinding
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.regexOnlyNumber

@SuppressLint("NotifyDataSetChanged")
class LocationRecommendedAdapter(
    val context: Context, val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<ListAddressByLoonglatItem> = mutableListOf()
    /**
     * Starts at 0 so the first row is highlighted, and addList does not reset it.
     */
    private var selectedPosition = 0

    // Replaces the items with the given list.
    fun addList(list: List<ListAddressByLoonglatItem>) {
        // Whether the old items are cleared depends on isNotNull; the new items are appended
        // either way.
        if(isNotNull(list)){
            items.clear()
        }
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Zero items still give a count of 1, which is the empty-state row.
     */
    override fun getItemCount(): Int {
        return if (items.size > 0) items.size
        else return 1
    }

    /**
     * The type depends only on whether the list is empty, so all rows share one type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.size > 0) NORMAL_ITEM
        else EMPTY_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == NORMAL_ITEM) {
            val data = items[position]
            // adding our data items to our view
            (holder as ViewHolder).apply {
                // Both branches set the same b_100 colours; only the line background differs,
                // amour when selected and white otherwise.
                if (selectedPosition == position) {
                    binding.ivSearchLocation.setColorFilter(ContextCompat.getColor(context, R.color.b_100))
                    binding.tvDistanceLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                    binding.tvAddressSearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                    binding.tvLocalitySearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                    binding.lineRecomLocation.setBackgroundColor(ContextCompat.getColor(context, R.color.amour))
                    // Fires on every bind of a selected row 0, such as after addList or after any
                    // tap while row 0 is selected, so a tap on row 0 also triggers initData.
                    if (position == 0) {
                        itemView.let {
                            callback.initData(position, items[0])
                        }
                    }
                }
                else {
                    binding.ivSearchLocation.setColorFilter(ContextCompat.getColor(context, R.color.b_100))
                    binding.tvDistanceLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                    binding.tvAddressSearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                    binding.tvLocalitySearchLocation.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                    binding.lineRecomLocation.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }

                // Example: "Jl. A, Kota B, Jawa" splits into three parts, and the first two are
                // joined as "Jl. A Kota B" with the comma dropped and the leading space kept. An
                // address with no comma gives one part, so it is shown whole.
                val arrAddress = data.address.split(",")
                binding.apply {
                    tvLocalitySearchLocation.text = if (arrAddress.isNotEmpty()) {
                        if (arrAddress.size >= 2) {
                            arrAddress[0] + arrAddress[1]
                        } else {
                            data.address
                        }
                    } else {
                        data.address
                    }
                    tvAddressSearchLocation.text = data.address
                    tvDistanceLocation.text = RouteMap.getDistanceToMOrKm(data.distance.toString().regexOnlyNumber())
                    // The selection comes from bindingAdapterPosition at tap time, while the
                    // callback gets the position captured at bind. The full rebind is what clears
                    // the old highlight.
                    lineRecomLocation.setOnClickListener {
                        selectedPosition = bindingAdapterPosition
                        callback.onClickRecommended(position, items[position])
                        notifyDataSetChanged()
                    }
                }
            }
        } else {
            (holder as ViewHolderEmpty).apply {
                // Adds a 30sdp bottom margin to the empty-state layout before filling in its image
                // and text.
                val params =
                    binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0, 0, 0,
                    context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)
                )
                binding.lineEmptyState.layoutParams = params
                binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
                binding.tvListTitleEmpty.text = "Lokasi yang kamu cari gak ada"
                binding.tvListSubtitleEmpty.text = "Coba cari lokasi lain yaa"
            }
        }

    }

    inner class ViewHolderEmpty(val binding: ComponentListEmpty2Binding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolder(val binding: ComponentRecommendedLocationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Any view type other than NORMAL_ITEM inflates the empty-state layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Initialize view binding
        return when(viewType){
            NORMAL_ITEM -> {
                val binding = ComponentRecommendedLocationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }
            else -> {
                val binding = ComponentListEmpty2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderEmpty(binding)
            }
        }
    }

    /**
     * Receives the initially selected row and clicks on the rows of this adapter
     */
    interface Callback {
        fun onClickRecommended(pos: Int, entity: ListAddressByLoonglatItem)
        fun initData(pos: Int, entity: ListAddressByLoonglatItem)
    }

    /**
     * View types returned by getItemViewType, where 0 is the empty-state row and 1 is an address
     * row.
     */
    companion object{
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }


}

/*
 * Shows location search predictions in a RecyclerView, or a single empty-state row when there are
 * none. getItemCount and getItemViewType both depend only on data.size. An empty list therefore
 * yields one item of type EMPTY_ITEM, which onCreateViewHolder turns into a ViewHolderEmpty and
 * onBindViewHolder fills with an illustration and two messages. A non-empty list binds each
 * PredictionsItem's name, address and distance, and tapping a row hands that item to
 * Callback.onClickListLocation.
 */
package com.selrizo.lorneto.core.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.databinding.ComponentListEmpty2Binding
import com.selrizo.lorneto.core.databinding.ComponentSearchLocationListBinding
import com.selrizo.lorneto.core.utils.RouteMap

class LocationSearchAdapter(
    val context: Context,
    var data: ArrayList<PredictionsItem> = ArrayList(),
    val callback: Callback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the view type ids returned by getItemViewType; onCreateViewHolder treats any value
     * other than NORMAL_ITEM as the empty type.
     */
    companion object {
        const val EMPTY_ITEM = 0
        const val NORMAL_ITEM = 1
    }


    override fun getItemCount(): Int {
        // An empty list still reports one row so the empty-state placeholder gets drawn; for
        // example, 3 predictions give 3 rows and none gives 1.
        return if (data.size > 0) {
            data.size
        } else {
            1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, decided by whether the whole list is empty rather
        // than by the position itself.
        return if (data.size > 0) {
            NORMAL_ITEM
        } else {
            EMPTY_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            NORMAL_ITEM -> {
                // This local shadows the data field with the prediction at this position for the
                // rest of the branch.
                val data = data[position]
                (holder as ViewHolder).also { hld ->
                    if (data.distance_m > 0) {
                        hld.binding.tvDistanceLocation.visible()
                    } else {
                        hld.binding.tvDistanceLocation.gone()
                    }
                    hld.binding.tvLocalitySearchLocation.text = data.location_name
                    hld.binding.tvAddressSearchLocation.text = data.address
                    hld.binding.ivSearchLocation.setImageResource(R.drawable.ic_place_location)
                    // The text is set even when the label is hidden; RouteMap formats the metre
                    // value, which is passed as a string.
                    hld.binding.tvDistanceLocation.text = RouteMap.getDistanceToMOrKm(data.distance_m.toString())
                }
                holder.itemView.setOnClickListener {

                    // this.data is needed to reach the adapter's list, because the local data
                    // shadows the field here.
                    callback.onClickListLocation(it, this.data[position])

                }

            }

            EMPTY_ITEM -> {
                (holder as ViewHolderEmpty).also { hld ->
                    val item =
                        hld.binding.lineEmptyState.layoutParams as ViewGroup.MarginLayoutParams

                    // Converts 30sdp to pixels and uses it as the bottom margin of the empty-state
                    // container.
                    val margins = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)

                    item.setMargins(0, 0, 0, margins)

                    // The margins are changed on the params object, and reassigning layoutParams
                    // makes the view apply them.
                    hld.binding.lineEmptyState.layoutParams = item
                    hld.binding.ivListEmpty.setImageResource(R.drawable.ic_ilus_empty)
                    hld.binding.tvListTitleEmpty.text = "Lokasi yang kamu cari gak ada"
                    hld.binding.tvListSubtitleEmpty.text = "Coba cari pake alamat lain yaa"
                }
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            NORMAL_ITEM -> ViewHolder(
                ComponentSearchLocationListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> ViewHolderEmpty(
                ComponentListEmpty2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    inner class ViewHolder(val binding: ComponentSearchLocationListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class ViewHolderEmpty(val binding: ComponentListEmpty2Binding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * The host implements this to react to a tapped prediction; it receives the row's view and its
     * item.
     */
    interface Callback {
        fun onClickListLocation(
            view: View,
            entity: PredictionsItem,
        )
    }

}

/*
 * Lists the products of one wishlist group. Each cell is bound together with the group header and
 * an outOfRange flag, both fixed at construction. Each cell shows the name, the publish price, an
 * optional struck-through price and a circular image. The order button is enabled only when the
 * header's store is operating, outOfRange is false and the product is available. Taps on the
 * wishlist icon go to onWishlistClick; taps on the order button or anywhere on the cell go to
 * onChildClick. Each tap passes the header, the bound position and the product.
 */
package com.lorneto.food.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadCircle
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataProductWishlist
import com.selrizo.lorneto.core.data.response.lorneto.DataWishlist
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.toInt
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentWishlistChildBinding

class WishlistChildAdapter(
    private val list: List<DataProductWishlist>,
    private val header: DataWishlist,
    private val outOfRange: Boolean,
    private val callback: CallbackChild
) : RecyclerView.Adapter<WishlistChildAdapter.WishlistChildViewHolder>() {
    interface CallbackChild {
        fun onWishlistClick(dataHeader: DataWishlist, childPosition: Int, childData: DataProductWishlist)
        fun onChildClick(dataHeader: DataWishlist, childPosition: Int, childData: DataProductWishlist)
    }

    /* #### ------------------------- RV AA ------------------------ #### */

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: WishlistChildViewHolder, position: Int) {
        holder.bindView(list[position], position, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WishlistChildViewHolder(
            ComponentWishlistChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class WishlistChildViewHolder(private val binding: ComponentWishlistChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: DataProductWishlist, position: Int, callback: CallbackChild) {
            binding.tvName.text = data.nama_produk
            binding.tvPrice.text = Locales.moneyNoFraction(data.harga_publish)
            binding.tvStrikePrice.text = Locales.moneyNoFraction(data.harga_coret)
            binding.tvStrikePrice.paintFlags()
            if (Device.isLorneto()) binding.image.loadCircle(data.image_produk, R.drawable.ic_food_placeholder_short_resize)
            else binding.image.loadCircle(data.image_produk)
            // Ordering is only possible while the store is operating and within range
            if (header.is_operasional != 0 && !outOfRange) {
                // An unavailable product hides the price block and shows the not-available label
                // instead of a price.
                if (data.is_available == 0) {
                    binding.btnOrder.disable()
                    binding.lytPrice.gone()
                    binding.tvNotavailable.visible()
                } else {
                    binding.btnOrder.enable()
                    binding.lytPrice.visible()
                    binding.tvNotavailable.gone()
                }
            } else {
                // When the store is closed or out of range, the button is disabled in both
                // branches, but the price block and label still follow is_available. Example:
                // is_operasional 0 with is_available 1 shows the price and leaves the button
                // disabled.
                if (data.is_available == 0) {
                    binding.btnOrder.disable()
                    binding.lytPrice.gone()
                    binding.tvNotavailable.visible()
                } else {
                    binding.btnOrder.disable()
                    binding.lytPrice.visible()
                    binding.tvNotavailable.gone()
                }
            }
            // The struck price stays visible only when harga_coret converts to a number above 0;
            // otherwise it is hidden even though its text was already set above.
            if (data.harga_coret.toInt(0) > 0) binding.tvStrikePrice.visible()
            else binding.tvStrikePrice.gone()
            // The position captured here is the one at bind time, so callbacks report the index
            // the cell had when it was last bound.
            binding.icWishlist.setOnClickListener { callback.onWishlistClick(header, position, data) }
            binding.btnOrder.setOnClickListener { callback.onChildClick(header, position, data) }
            // The whole-cell listener is attached whatever the order button's enabled state, so
            // tapping the cell still reaches onChildClick for unavailable or unorderable products.
            itemView.setOnClickListener { callback.onChildClick(header, position, data) }
        }
    }
}

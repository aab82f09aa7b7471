/*
 * Shows a restaurant's favourite menu products in a RecyclerView and hands each row's taps to a
 * Callback supplied by the owner. The adapter holds the item list and two list-wide flags,
 * isClosed and isOutOfRange. insertData replaces the list and both flags and then redraws every
 * row. editChildQty, setPurchase and updateWishlist each change one item in place and redraw only
 * that row. On every bind the holder picks the image, prices, bookmark icon and purchase controls
 * from the item's fields and the two flags, resetting reused views to their default look first.
 */
package com.lorneto.food.adapter.resto

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadRounded
import com.selrizo.lorneto.core.data.extensions.UIExtensions.moneyNoFraction
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.Device
import com.google.android.material.button.MaterialButton
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentRestoMenuFavBinding

/**
 * items is changed in place by clear and addAll, so the list passed in must be mutable and remains
 * shared with the caller.
 */
class RestoMenuFavAdapter(
    val context: Context?,
    var items: MutableList<ProdukDetailResto>,
    val callback: Callback
) : RecyclerView.Adapter<RestoMenuFavAdapter.RestoMenuFavViewHolder>() {
    /**
     * Both flags apply to every row. When either is true, each row is drawn disabled whatever the
     * item's own availability is. insertData sets them, and so can any direct assignment, since
     * they are public.
     */
    var isClosed = false
    var isOutOfRange = false

    interface Callback {
        fun onClickDetail(data: ProdukDetailResto, position: Int, view: View)
        fun onClickFavDelete(data: ProdukDetailResto, position: Int, view: View)
        fun onClickStoryFav(data: ProdukDetailResto, position: Int, view: View)
        fun onClickFavWishlist(data: ProdukDetailResto, position: Int, view: View)
        fun onClickCheckout(data: ProdukDetailResto, position: Int, view: View)
        fun onClickFavPlusQty(data: ProdukDetailResto, position: Int, view: View)
        fun onClickFavMinQty(data: ProdukDetailResto, position: Int, view: View)
        fun onClickEditVarianFav(data: ProdukDetailResto, position: Int, view: View)
    }

    /**
     * Empties the shared list and redraws all rows, after which getItemCount returns 0.
     */
    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The list and both flags are replaced before a single full redraw, so no row binds with the
     * new items and the old flags.
     */
    fun insertData(data: List<ProdukDetailResto>, isClosed: Boolean, isOutOfRange: Boolean) {
        items.clear()
        items.addAll(data)
        this.isClosed = isClosed
        this.isOutOfRange = isOutOfRange
        notifyDataSetChanged()
    }

    /**
     * position must be a valid index into items, or the list access throws. Only that row is
     * rebound, and its stepper then shows the new qty.
     */
    fun editChildQty(position: Int, qty: Int) {
        items[position].qty_purchase = qty
        notifyItemChanged(position)
    }

    /**
     * Marks the item as bought with quantity 1. On rebind, a simple product then shows the
     * quantity stepper reading "1" instead of the checkout button.
     */
    fun setPurchase(position: Int) {
        items[position].is_purchase = 1
        items[position].qty_purchase = 1
        notifyItemChanged(position)
    }

    /**
     * A value of 1 shows the filled bookmark on rebind; any other value shows the outlined one.
     */
    fun updateWishlist(position: Int, isWishlist: Int) {
        items[position].is_wishlist = isWishlist
        notifyItemChanged(position)
    }

    // Greys out the texts and tints the button of an item that can't be ordered
    private fun applyDisabledStyle(
        ctx: Context,
        button: MaterialButton,
        txtNormal: TextView,
        txtNom: TextView
    ) {
        txtNormal.setTextColor(ContextCompat.getColor(ctx, R.color.b_50))
        txtNom.setTextColor(ContextCompat.getColor(ctx, R.color.b_50))
        button.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.d_100)
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestoMenuFavViewHolder {
        val binding =
            ComponentRestoMenuFavBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RestoMenuFavViewHolder(binding)
    }

    inner class RestoMenuFavViewHolder(val binding: ComponentRestoMenuFavBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the inflated layout, so a reused row that was greyed for an earlier item
         * can get its original name colour and button tint back.
         */
        private val defaultNameColors = binding.name.textColors
        private val defaultCheckoutTint = binding.btnCheckout.backgroundTintList

        fun bindView(
            data: ProdukDetailResto,
            callback: Callback,
            context: Context?,
            position: Int,
            isClosed: Boolean,
            isOutOfRange: Boolean
        ) {
            // Both branches round corners by 10; Device.isLorneto only chooses which placeholder
            // drawables are used.
            if (Device.isLorneto()) {
                binding.image.loadRounded(data.image_produk, 10, R.drawable.ic_food_placeholder_long, R.drawable.ic_food_placeholder_long)
            } else {
                binding.image.loadRounded(data.image_produk,10, R.drawable.ic_placeholder_img_rect)
            }
            binding.name.text = data.nama_produk
            binding.description.text = data.deskripsi_produk
            binding.promoPrice.paintFlags()

            // promoPrice is shown only when the integer value of harga_coret is above zero.
            // normalPrice shows harga_publish in both cases.
            val hargaCoret = data.harga_coret.toInt()
            if (hargaCoret > 0) {
                binding.promoPrice.visible()
                binding.normalPrice.moneyNoFraction(data.harga_publish)
                binding.promoPrice.moneyNoFraction(data.harga_coret)
            } else {
                binding.promoPrice.gone()
                binding.normalPrice.moneyNoFraction(data.harga_publish)
            }

            // If context is null, setImageDrawable receives null and the icon is left empty.
            if (data.is_wishlist == 1) {
                binding.iconBookmark.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_bookmark_love
                        )
                    }
                )
            } else {
                binding.iconBookmark.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_bookmark_black_circle
                        )
                    }
                )
            }

            // Listeners are set again on every bind so that the captured data and position belong
            // to the item now in this reused view. Here the callback gets the icon itself; the
            // other handlers pass itemView.
            binding.iconBookmark.setOnClickListener {
                callback.onClickFavWishlist(data, position, it)
            }


            itemView.setOnClickListener {
                callback.onClickDetail(data, position, itemView)
            }

            binding.image.setOnClickListener {
                callback.onClickDetail(data, position, itemView)
            }

            // For a simple product the item is marked purchased locally before the callback runs,
            // so the row switches to the stepper at once. For other products only the callback
            // runs.
            binding.btnCheckout.setOnClickListener {
                if (data.is_simple_produk == 1) setPurchase(position)
                callback.onClickCheckout(data, position, itemView)
            }

            binding.btnVarian.setOnClickListener {
                callback.onClickEditVarianFav(data, position, itemView)
            }

            // At quantity 1 or less, a minus tap asks for deletion rather than a decrement. For
            // example, qty 1 calls onClickFavDelete and qty 3 calls onClickFavMinQty.
            binding.icMin.setOnClickListener {
                if (data.qty_purchase <= 1) {
                    callback.onClickFavDelete(data, position, itemView)
                } else {
                    callback.onClickFavMinQty(data, position, itemView)
                }
            }

            binding.icPlus.setOnClickListener {
                callback.onClickFavPlusQty(data, position, itemView)
            }
            // Open and in range: the checkout button, name colour, tint and price colour go back
            // to their defaults, then the branches below choose which controls show. Each branch
            // sets the visibility of the same views, so a recycled row keeps nothing from its
            // previous item.
            if (!isClosed && !isOutOfRange) {
                binding.btnCheckout.enable()
                binding.name.setTextColor(defaultNameColors)
                binding.btnCheckout.backgroundTintList = defaultCheckoutTint
                binding.normalPrice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.b_100
                    )
                )
                // Unavailable item: the label shows, and the checkout button stays visible but is
                // disabled and greyed. The stepper and the variant button are hidden.
                if (data.is_available == 0) {
                    binding.tvUnavailable.visible()
                    binding.btnCheckout.disable()
                    context?.let {
                        applyDisabledStyle(
                            it,
                            binding.btnCheckout,
                            binding.name,
                            binding.normalPrice
                        )
                    }
                    binding.btnCheckout.visible()
                    binding.btnVarian.gone()
                    binding.lytNoVarian.gone()
                    binding.lytVarian.visible()
                } else {
                    binding.tvUnavailable.gone()
                    binding.btnCheckout.visible()
                    // A purchased simple product shows the stepper with qty_purchase. A purchased
                    // product with variants hides checkout and shows the variant button with the
                    // count; for example, qty 2 reads "2 Item".
                    if (data.is_purchase == 1) {
                        if (data.is_simple_produk == 1) {
                            binding.lytVarian.gone()
                            binding.lytNoVarian.visible()
                            binding.tvQty.text = data.qty_purchase.toString()
                            if (data.is_available == 0) {
                                binding.lytNoVarian.gone()
                                binding.lytVarian.visible()
                            }
                        } else {
                            binding.btnCheckout.gone()
                            binding.lytVarian.visible()
                            binding.lytNoVarian.gone()
                            binding.btnVarian.visible()
                            binding.btnVarian.text = "${data.qty_purchase} Item"
                            if (data.is_available == 0) {
                                binding.btnVarian.disable()
                            }
                        }
                    } else {
                        // Not yet purchased: only the checkout button is shown, inside lytVarian.
                        binding.btnCheckout.visible()
                        binding.btnVarian.gone()
                        binding.lytVarian.visible()
                        binding.lytNoVarian.gone()
                    }
                }
            } else {
                // Closed or out of range: every row is disabled and greyed, the unavailable label
                // is hidden, and only the checkout button shows. The price colour is set here from
                // itemView.context, so it greys even when the adapter's context is null.
                binding.btnCheckout.disable()
                context?.let { applyDisabledStyle(it, binding.btnCheckout, binding.name, binding.normalPrice) }
                binding.normalPrice.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.b_50
                    )
                )
                binding.tvUnavailable.gone()
                binding.lytNoVarian.gone()
                binding.lytVarian.visible()
                binding.btnVarian.gone()
                binding.btnCheckout.visible()
            }
        }
    }

    /**
     * The flags are read at bind time, so changing them without a notify leaves rows already on
     * screen showing the old state.
     */
    override fun onBindViewHolder(holder: RestoMenuFavViewHolder, position: Int) {
        holder.bindView(
            items[position],
            callback,
            context,
            position,
            isClosed,
            isOutOfRange
        )
    }

    /**
     * The count always follows the shared list's current size.
     */
    override fun getItemCount() = items.size
}

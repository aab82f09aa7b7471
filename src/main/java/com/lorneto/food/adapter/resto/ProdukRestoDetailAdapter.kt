/*
 * Shows a list of ProdukDetailResto items in a RecyclerView, using one of two row layouts that
 * isFavorite picks for the whole adapter. The items sit in an AsyncListDiffer that is filled once
 * from list in init, and every bind reads differ.currentList. Each holder sets the image, name,
 * prices and purchase controls from the item's fields and from the adapter-wide closed and
 * outOfRange flags, then passes taps to CallbackDetail along with the item. A checkout tap on a
 * simple product marks the item as purchased with quantity 1 in place and rebinds its row before
 * the callback runs; in the normal row this also needs a logged-in user.
 */
package com.lorneto.food.adapter.resto

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadRounded
import com.selrizo.lorneto.core.data.extensions.UIExtensions.moneyNoFraction
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.Device
import com.google.android.material.button.MaterialButton
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentRestoMenuBinding
import com.lorneto.food.databinding.ComponentRestoMenuFavBinding

/**
 * The closed, outOfRange, isJastip and isFavorite flags are fixed for the adapter's lifetime and
 * apply to every row alike. To change them you need a new adapter instance.
 */
class ProdukRestoDetailAdapter(
    private val context: Context,
    var list: List<ProdukDetailResto>,
    private val isFavorite: Boolean,
    private val isJastip: Int,
    private val closed: Boolean,
    private val outOfRange: Boolean,
    private val apiHelper: ApiHelper,
    private val callback: CallbackDetail
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are matched by id_produk and compared for content with equals, through differCallback
     * in the companion object.
     */
    private val differ = AsyncListDiffer(this, differCallback)

    /**
     * Changes the item object inside currentList directly instead of submitting a new list, so the
     * differ sees no change. notifyItemChanged is what makes the row rebind and switch to its
     * purchased layout. The position is the one captured when the row was last bound.
     */
    private fun setPurchase(position: Int) {
        differ.currentList[position].is_purchase = 1
        differ.currentList[position].qty_purchase = 1
        notifyItemChanged(position)
    }

    init {
        // This is the only place the constructor list reaches the differ. Assigning a new value to
        // list afterwards does not change what getItemCount or onBindViewHolder read.
        differ.submitList(list)
    }

    /**
     * Every method receives the tapped item. The view passed is the row's itemView, except for
     * onClickWishlist in the favorite row, which receives the tapped bookmark icon.
     */
    interface CallbackDetail {
        fun onClickMenu(detail: ProdukDetailResto, view: View)
        fun onClickCheckout(detail: ProdukDetailResto, view: View)
        fun onClickEditVarian(detail: ProdukDetailResto, view: View)
        fun onClickMinQty(detail: ProdukDetailResto, view: View)
        fun onClickPlusQty(detail: ProdukDetailResto, view: View)
        fun onClickWishlist(detail: ProdukDetailResto, view: View)
        fun onClickDelete(data: ProdukDetailResto, view: View)
        fun onClickStory(data: ProdukDetailResto, view: View)
    }

    //VIEW HOLDER NORMAL
    inner class RestoMenuViewHolder(val binding: ComponentRestoMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the normal row. The closed state comes in as isClosed, but the out-of-range state
         * is read straight from the adapter's outOfRange field.
         */
        fun bindView(context: Context, data: ProdukDetailResto, callback: CallbackDetail, position: Int, isClosed: Boolean) {
            // Both branches follow the same rule: load the URL when it is non-empty, otherwise set
            // the placeholder directly. Only the placeholder drawable differs, depending on
            // Device.isLorneto().
            if (Device.isLorneto()) {
                if (data.image_produk.isNotEmpty()) {
                    UIExtensions.load(binding.image, context, data.image_produk, R.drawable.ic_food_placeholder_short_resize, R.drawable.ic_food_placeholder_short_resize, false)
                } else {
                    binding.image.setImageResource(R.drawable.ic_food_placeholder_short_resize)
                }
            } else {
                if (data.image_produk.isNotEmpty()) {
                    UIExtensions.load(binding.image, context, data.image_produk, R.drawable.ic_phd_image_resto_resize, R.drawable.ic_phd_image_resto_resize, false)
                } else {
                    binding.image.setImageResource(R.drawable.ic_phd_image_resto_resize)
                }
            }

            // The story ring shows only when there is at least one video story and isJastip is not
            // 1. The image tap handler below uses the stricter check isJastip == 0 before opening
            // stories.
            if (data.jumlah_video_story == 0 || isJastip == 1) {
                binding.circleStatus.gone()
            } else {
                binding.circleStatus.visible()
            }


            binding.name.text = data.nama_produk
            setDescription(data.is_available, data.deskripsi_produk, binding.description)
            binding.normalPrice.paintFlags()

            // When harga_coret is positive, for example 25000 with harga_publish at 20000,
            // normalPrice shows 25000 and promoPrice shows 20000. When it is 0, only promoPrice is
            // shown, with harga_publish.
            if (data.harga_coret.toInt() > 0) {
                binding.normalPrice.visible()
                binding.normalPrice.moneyNoFraction(data.harga_coret)
                binding.promoPrice.moneyNoFraction(data.harga_publish)
            } else {
                binding.normalPrice.gone()
                binding.promoPrice.moneyNoFraction(data.harga_publish)
            }

            this.itemView.setOnClickListener {
                callback.onClickMenu(data, this.itemView)
            }

            binding.btnCheckout.setOnClickListener {
                // isLoginUser returns a string, which is compared with "1". For variant products,
                // or when the user is not logged in, nothing is marked locally and only the
                // callback runs.
                if (data.is_simple_produk == 1 && apiHelper.isLoginUser() == "1") {
                    setPurchase(position)
                }
                callback.onClickCheckout(data, this.itemView)
            }

            binding.btnVarian.setOnClickListener {
                callback.onClickEditVarian(data, this.itemView)
            }

            binding.icMin.setOnClickListener {
                // When the quantity is 1 or lower, the minus button asks the callback to delete
                // the item instead of reducing the quantity.
                if (data.qty_purchase <= 1) {
                    callback.onClickDelete(data, this.itemView)
                } else {
                    callback.onClickMinQty(data, this.itemView)
                }
            }

            binding.icPlus.setOnClickListener {
                callback.onClickPlusQty(data, this.itemView)
            }


            binding.image.setOnClickListener {
                if (data.jumlah_video_story > 0 && isJastip == 0) {
                    callback.onClickStory(data, this.itemView)
                }
            }
            // Rows are recycled, so every branch must set visibility, enabled state and color
            // filter explicitly. For example, clearColorFilter here removes the grayscale left
            // behind by an unavailable or closed item that was bound to this holder before.
            if (!isClosed && !outOfRange) {
                binding.image.clearColorFilter()
                binding.btnCheckout.enable()
                binding.promoPrice.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.b_100))

                // A purchased simple product shows the quantity stepper. A purchased variant
                // product hides checkout and shows btnVarian with a label, for example "3 Item"
                // when qty_purchase is 3.
                if (data.is_purchase == 1) {
                    //NO VARIAN
                    if (data.is_simple_produk == 1) {
                        binding.lytVarian.gone()
                        binding.lytNoVarian.visible()
                        binding.tvQty.text = data.qty_purchase.toString()
                        // A purchased simple product that is unavailable falls back to lytVarian
                        // instead of the stepper.
                        if (data.is_available == 0) {
                            binding.lytNoVarian.gone()
                            binding.lytVarian.visible()
                        }
                        //WITH VARIAN
                    } else {
                        binding.btnCheckout.gone()
                        binding.lytVarian.visible()
                        binding.lytNoVarian.gone()
                        binding.btnVarian.visible()
                        binding.btnVarian.text = data.qty_purchase.toString() + " " + "Item"
                        if (data.is_available == 0) {
                            binding.btnVarian.disable()
                        }
                    }
                    //NOT PURCHASE
                } else {
                    binding.btnCheckout.visible()
                    binding.btnVarian.gone()
                    binding.lytNoVarian.gone()
                }

                // Availability is checked after the purchase layout, so an unavailable item is
                // always grayed, labelled and given a disabled checkout, whatever its purchase
                // state.
                if (data.is_available == 0) {
                    binding.image.makeGrayscale()
                    binding.tvUnavailable.visible()
                    binding.btnCheckout.disable()
                    applyDisabledPriceStyle(context, binding.btnCheckout, binding.promoPrice)
                } else {
                    binding.image.clearColorFilter()
                    binding.tvUnavailable.invisible()
                }
            } else {
                // When closed or out of range, every row looks the same: grayscale image, a
                // visible but disabled checkout button, and no stepper or variant button, even for
                // items that are already purchased.
                binding.image.makeGrayscale()
                binding.btnCheckout.disable()
                applyDisabledPriceStyle(context, binding.btnCheckout, binding.promoPrice)
                binding.promoPrice.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.b_50))
                binding.tvUnavailable.invisible()
                binding.lytNoVarian.gone()
                binding.lytVarian.visible()
                binding.btnVarian.gone()
                binding.btnCheckout.visible()
            }

            // The wishlist icon is set in both states so that a recycled holder does not keep the
            // previous item's icon.
            if (data.is_wishlist == 1) {
                binding.icWishlist.setImageResource(R.drawable.ic_bookmark_love)
            } else {
                binding.icWishlist.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bookmark_black))
            }

            binding.icWishlist.setOnClickListener {
                callback.onClickWishlist(data, this.itemView)
            }
        }
    }

    inner class RestoMenuFavViewHolder(val binding: ComponentRestoMenuFavBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the favorite row. Here context is nullable, so the disabled-style helper is
         * skipped when it is null, while colors are resolved through itemView.context. This holder
         * uses the adapter's callback field.
         */
        fun bindView(data: ProdukDetailResto, context: Context?, position: Int, isClosed: Boolean, isOutOfRange: Boolean) {

            if (Device.isLorneto()) {
                // loadRounded is called even when image_produk is empty; it is given the
                // placeholder drawables along with the radius 10.
                binding.image.loadRounded(data.image_produk, 10, R.drawable.ic_food_placeholder_long, R.drawable.ic_food_placeholder_long)
            } else {
                binding.image.loadRounded(data.image_produk, 10, R.drawable.ic_placeholder_img_rect)
            }

            binding.name.text = data.nama_produk
            binding.description.text = data.deskripsi_produk
            // The roles are the reverse of the normal row. paintFlags is applied to promoPrice,
            // promoPrice shows harga_coret, and normalPrice shows harga_publish.
            binding.promoPrice.paintFlags()

            if (data.harga_coret.toInt() > 0) {
                binding.promoPrice.visible()
                binding.normalPrice.moneyNoFraction(data.harga_publish)
                binding.promoPrice.moneyNoFraction(data.harga_coret)
            } else {
                binding.promoPrice.gone()
                binding.normalPrice.moneyNoFraction(data.harga_publish)
            }

            if (data.is_wishlist == 1) {
                binding.iconBookmark.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_bookmark_circle_fill) })
            } else {
                binding.iconBookmark.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.ic_bookmark_circle) })
            }

            binding.iconBookmark.setOnClickListener {
                callback.onClickWishlist(data, it)
            }

            this.itemView.setOnClickListener {
                callback.onClickMenu(data, this.itemView)
            }
            binding.image.setOnClickListener {
                callback.onClickMenu(data, this.itemView)
            }

            binding.btnCheckout.setOnClickListener {
                // Unlike the normal row, there is no login check here. Any simple product is
                // marked as purchased before the callback runs.
                if (data.is_simple_produk == 1) {
                    setPurchase(position)
                }
                callback.onClickCheckout(data, this.itemView)
            }

            binding.btnVarian.setOnClickListener {
                callback.onClickEditVarian(data, this.itemView)
            }

            binding.icMin.setOnClickListener {
                if (data.qty_purchase <= 1) {
                    callback.onClickDelete(data, this.itemView)
                } else {
                    callback.onClickMinQty(data, this.itemView)
                }
            }

            binding.icPlus.setOnClickListener {
                callback.onClickPlusQty(data, this.itemView)
            }

            // Unlike the normal row, availability is checked first. An unavailable item is forced
            // into the not-purchased layout, with a visible but disabled checkout button.
            if (!isClosed && !isOutOfRange) {
                binding.btnCheckout.enable()
                binding.normalPrice.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.b_100))

                if (data.is_available == 0) {
                    binding.image.makeGrayscale()
                    binding.tvUnavailable.visible()
                    binding.btnCheckout.disable()
                    if (context != null) {
                        applyDisabledStyle(context, binding.btnCheckout, binding.name, binding.normalPrice)
                    }
                    binding.btnCheckout.visible()
                    binding.btnVarian.gone()
                    binding.lytNoVarian.gone()
                    binding.lytVarian.visible()
                } else {
                    binding.image.clearColorFilter()
                    binding.tvUnavailable.gone()
                    binding.btnCheckout.visible()

                    // This branch runs only for available items, so the layout depends on the
                    // purchase state alone.
                    if (data.is_purchase == 1) {
                        //NO VARIAN
                        if (data.is_simple_produk == 1) {
                            binding.lytVarian.gone()
                            binding.lytNoVarian.visible()
                            binding.tvQty.text = data.qty_purchase.toString()
                            if (data.is_available == 0) {
                                binding.lytNoVarian.gone()
                                binding.lytVarian.visible()
                            }
                            //WITH VARIAN
                        } else {
                            binding.btnCheckout.gone()
                            binding.lytVarian.visible()
                            binding.lytNoVarian.gone()
                            binding.btnVarian.visible()
                            binding.btnVarian.text = data.qty_purchase.toString() + " " + "Item"
                            if (data.is_available == 0) {
                                binding.btnVarian.disable()
                            }
                        }
                        //NOT PURCHASE
                    } else {
                        // A row that is not purchased keeps lytVarian visible, so the checkout
                        // button stays shown inside it.
                        binding.btnCheckout.visible()
                        binding.btnVarian.gone()
                        binding.lytVarian.visible()
                        binding.lytNoVarian.gone()
                    }
                }
            } else {
                // The closed or out-of-range state matches the normal row: grayed out, checkout
                // disabled, no stepper or variant button. tvUnavailable is set to gone here
                // instead of invisible.
                binding.image.makeGrayscale()
                binding.btnCheckout.disable()
                if (context != null) {
                    applyDisabledStyle(context, binding.btnCheckout, binding.name, binding.normalPrice)
                }
                binding.normalPrice.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.b_50))
                binding.tvUnavailable.gone()
                binding.lytNoVarian.gone()
                binding.lytVarian.visible()
                binding.btnVarian.gone()
                binding.btnCheckout.visible()
            }
        }
    }

    /**
     * A saturation of 0 removes all color. Binding an available item in the open state undoes this
     * with clearColorFilter.
     */
    private fun ImageView.makeGrayscale() {
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        val filter = ColorMatrixColorFilter(matrix)
        this.colorFilter = filter
    }

    /**
     * Dims the price text to b_50 and tints the checkout button with d_100. The enabled paths
     * shown here reset the price color but do not reset this tint.
     */
    private fun applyDisabledPriceStyle(
        act: Context,
        button: MaterialButton,
        txtNom: TextView
    ) {
        txtNom.setTextColor(ContextCompat.getColor(act, R.color.b_50))
        button.backgroundTintList = ContextCompat.getColorStateList(act, R.color.d_100)
    }

    /**
     * Same as applyDisabledPriceStyle, but it also dims the product name.
     */
    private fun applyDisabledStyle(
        act: Context,
        button: MaterialButton,
        txtNormal: TextView,
        txtNom: TextView
    ) {
        txtNormal.setTextColor(ContextCompat.getColor(act, R.color.b_50))
        txtNom.setTextColor(ContextCompat.getColor(act, R.color.b_50))
        button.backgroundTintList = ContextCompat.getColorStateList(act, R.color.d_100)
    }

    /**
     * The description is always shown for available items, even when the text is empty. For other
     * items it is shown only when the text is non-null and non-empty.
     */
    private fun setDescription(isAvailable: Int, deskripsiProduk: String, txtDesc: TextView) {
        txtDesc.text = deskripsiProduk
        if (isAvailable == 1) {
            txtDesc.visible()
        } else if (deskripsiProduk.isNotNull()) {
            if (deskripsiProduk.isNotEmpty()) {
                txtDesc.visible()
            } else {
                txtDesc.gone()
            }
        } else {
            txtDesc.gone()
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Sends each position to the holder type that onCreateViewHolder built, passing the
     * adapter-wide closed flag. The favorite holder also receives outOfRange explicitly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resto = differ.currentList[position]
        when (holder) {
            is RestoMenuFavViewHolder -> {
                holder.bindView(resto, context, position, closed, outOfRange)
            }
            is RestoMenuViewHolder -> {
                holder.bindView(context, resto, callback, position, closed)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than listNormal builds the favorite layout.
        return when (viewType) {
            listNormal -> {
                RestoMenuViewHolder(ComponentRestoMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else ->
                RestoMenuFavViewHolder(ComponentRestoMenuFavBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Every position gets the same type. With isFavorite false every row is listNormal, and with
     * true every row is listFav.
     */
    override fun getItemViewType(position: Int): Int {
        return when (isFavorite) {
            false -> {
                listNormal
            }
            else -> {
                listFav
            }
        }

    }

    companion object {
        /**
         * These constants are only compared with each other in this adapter, so their exact values
         * matter only in that they must be different.
         */
        const val listFav = 0
        const val listNormal = 1

        /**
         * The callback is shared by all adapter instances, and it has no state of its own.
         */
        private val differCallback = object : DiffUtil.ItemCallback<ProdukDetailResto>() {
            override fun areItemsTheSame(oldItem: ProdukDetailResto, newItem: ProdukDetailResto): Boolean {
                return oldItem.id_produk == newItem.id_produk
            }

            override fun areContentsTheSame(oldItem: ProdukDetailResto, newItem: ProdukDetailResto): Boolean {
                // setPurchase changes the very objects the differ holds, so a later submitList
                // with those same objects would compare as unchanged here.
                return oldItem == newItem
            }
        }
    }
}

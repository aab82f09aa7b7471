/*
 * Binds each product of a restaurant menu section to a row with an image, a story ring, a name, a
 * description, prices and purchase controls. The purchase area switches between a checkout button,
 * a quantity stepper (lytNoVarian) and an "N Item" variant button, based on is_purchase,
 * is_simple_produk and is_available. The closed and outOfRange flags override that switching for
 * every row. Every tap is forwarded to CallbackDetail; several callbacks also get headerPosition
 * so the receiver can tell which section the row belongs to. A checkout tap can first mark the
 * item purchased through setPurchase, which rebinds the row before the callback runs.
 */
package com.lorneto.food.adapter.resto

import android.annotation.SuppressLint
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
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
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

/**
 * headerPosition plays no part in drawing a row; it is only passed along to the callbacks.
 * isJastip is compared against both 1 and 0 below.
 */
class RestoMenuDetailAdapter(
    private val context: Context,
    private val list: List<ProdukDetailResto>,
    private val headerPosition: Int,
    private val isJastip: Int,
    private val closed: Boolean,
    private val outOfRange: Boolean,
    private val apiHelper: ApiHelper,
    private val callback: CallbackDetail,
): RecyclerView.Adapter<RestoMenuDetailAdapter.RestoMenuViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }
    interface CallbackDetail {
        fun onClickCheckout(data: ProdukDetailResto, position: Int, view: View)
        fun onClickEditVarian(data: ProdukDetailResto, position: Int, view: View)
        fun onClickStory(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View)
        fun onClickMinQty(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View)
        fun onClickPlusQty(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View)
        fun onClickMenu(data: ProdukDetailResto, position: Int, view: View)
        fun onClickDelete(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View)
        fun onClickWishlist(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View)
    }

    /**
     * Changes the item object itself rather than a copy, then calls notifyItemChanged so the row
     * is bound again. A simple product then shows the stepper with quantity 1.
     */
    fun setPurchase(position: Int) {
        list[position].apply {
            is_purchase = 1
            qty_purchase = 1
        }
        notifyItemChanged(position)

    }
    /**
     * Each row receives the adapter-wide closed flag as isClosed.
     */
    override fun onBindViewHolder(holder: RestoMenuViewHolder, position: Int) = holder.bindView(context, list[position], callback, position, closed)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestoMenuViewHolder{
        return RestoMenuViewHolder(ComponentRestoMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    /**
     * Only recolours the price text and the button tint; callers disable the button themselves.
     */
    private fun applyUnavailableStyle(act: Context, button: MaterialButton, txtNom: TextView) {
        txtNom.setTextColor(ContextCompat.getColor(act, R.color.b_50))
        button.backgroundTintList = ContextCompat.getColorStateList(act, R.color.d_100)
    }
    private fun bindDescription(
        isAvailable: Int,
        deskripsiProduk: String?,
        txtDesc: TextView
    ) {

        // The text is always set first, even when the view ends up hidden.
        txtDesc.text = deskripsiProduk

        // An available item shows the view even with a null or empty description. Otherwise the
        // view shows only for non-empty text: for example, is_available 0 with "" hides it, while
        // is_available 1 with null shows an empty view.
        when {
            isAvailable == 1 -> {

                txtDesc.visible()
            }
            deskripsiProduk.isNotNull() -> {

                if (deskripsiProduk!!.isNotEmpty()) {
                    txtDesc.visible()
                } else {
                    txtDesc.gone()
                }
            }
            else -> {
                txtDesc.gone()
            }
        }
    }
    inner class RestoMenuViewHolder(private val binding: ComponentRestoMenuBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Captured once from the freshly inflated layout, so it holds the layout's own tint. It is
         * used to undo applyUnavailableStyle when a greyed row is recycled for an orderable item.
         */
        private val checkoutTint = binding.btnCheckout.backgroundTintList

        @SuppressLint("SetTextI18n")
        fun bindView(context: Context, data: ProdukDetailResto, callback: CallbackDetail, position: Int, isClosed: Boolean) {
            binding.apply {
                /**set image*/
                if (Device.isLorneto()) binding.image.load(context, data.image_produk, R.drawable.ic_food_placeholder_short_resize, R.drawable.ic_food_placeholder_short_resize, false)
                else binding.image.load(context, data.image_produk, R.drawable.ic_phd_image_resto_resize, R.drawable.ic_phd_image_resto_resize, false)
                // The ring needs a nonzero count and isJastip other than 1. The image tap further
                // down needs a positive count and isJastip exactly 0.
                if (data.jumlah_video_story != 0 && isJastip != 1) circleStatus.visible() else circleStatus.gone()
                /**set name*/
                name.text = data.nama_produk
                bindDescription(data.is_available, data.deskripsi_produk, description)
                /**set price*/
                normalPrice.paintFlags()
                // When harga_coret is positive, normalPrice shows it next to harga_publish. For
                // example, 25000 and 20000 show both amounts; 0 and 20000 hide normalPrice and
                // show only 20000.
                if (data.harga_coret.toInt() > 0) {
                    normalPrice.visible()
                    normalPrice.moneyNoFraction(data.harga_coret)
                    promoPrice.moneyNoFraction(data.harga_publish)
                } else {
                    normalPrice.gone()
                    promoPrice.moneyNoFraction(data.harga_publish)
                }

                /**checkout section*/
                btnCheckout.setOnClickListener {
                    // For a simple product with a logged-in user (isLoginUser returns "1"), the
                    // row switches to purchased with quantity 1 before the callback. The callback
                    // runs in every case.
                    if (data.is_simple_produk == 1) {
                        if (apiHelper.isLoginUser() == "1") {
                            setPurchase(position)
                        }
                    }
                    callback.onClickCheckout(data, position, itemView)
                }
                btnVarian.setOnClickListener {
                    callback.onClickEditVarian(data, position, itemView)
                }
                icMin.setOnClickListener {
                    // At quantity 1 or below, minus asks for deletion instead of a decrement. A
                    // quantity of 1 calls onClickDelete; a quantity of 3 calls onClickMinQty.
                    if (data.qty_purchase <= 1) callback.onClickDelete(data, headerPosition, position, itemView)
                    else callback.onClickMinQty(data, headerPosition, position, itemView)
                }
                icPlus.setOnClickListener {
                    callback.onClickPlusQty(data, headerPosition, position, itemView)
                }
                image.setOnClickListener {
                    if (data.jumlah_video_story > 0 && isJastip == 0) callback.onClickStory(data, headerPosition, position, itemView)
                }

                /**menu clicklistener*/
                itemView.setOnClickListener {
                    callback.onClickMenu(data, position, itemView)
                }

                // When the restaurant is closed or out of range, the purchase state is ignored.
                // Every row shows a greyed, disabled checkout button. tvUnavailable becomes
                // invisible rather than gone, so its space is kept.
                if (isClosed || outOfRange) {
                    btnCheckout.disable()
                    applyUnavailableStyle(context, btnCheckout, promoPrice)
                    promoPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_50))
                    tvUnavailable.invisible()
                    lytNoVarian.gone()
                    lytVarian.visible()
                    btnVarian.gone()
                    btnCheckout.visible()
                } else {
                    // Rows are recycled, so the enabled state, the tint and the price colour are
                    // reset here in case an earlier bind greyed them out.
                    btnCheckout.enable()
                    btnCheckout.backgroundTintList = checkoutTint
                    promoPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_100))
                    /**purchase state*/
                    if (data.is_purchase == 1) {
                        // A purchased simple product shows the quantity stepper. If it is
                        // unavailable, the row falls back to the layout that holds the checkout
                        // button.
                        if (data.is_simple_produk == 1) {
                            lytVarian.gone()
                            lytNoVarian.visible()
                            tvQty.text = data.qty_purchase.toString()
                            if (data.is_available == 0) {
                                lytNoVarian.gone()
                                lytVarian.visible()

                            }
                        } else {
                            // A purchased product with variants shows its quantity as "N Item" on
                            // btnVarian instead of a checkout button. The button is enabled only
                            // while the item is available.
                            lytVarian.visible()
                            lytNoVarian.gone()
                            btnCheckout.gone()
                            btnVarian.visible()
                            btnVarian.text = "${data.qty_purchase} Item"
                            if (data.is_available == 0) {
                                btnVarian.disable()
                            } else {
                                btnVarian.enable()
                            }
                        }
                    } else {
                        // Nothing is in the cart yet, so only the checkout button is offered.
                        btnCheckout.visible()
                        btnVarian.gone()
                        lytNoVarian.gone()
                        lytVarian.visible()
                    }
                    // Applied after the purchase branches, so an unavailable item always gets the
                    // label and a greyed, disabled checkout, even where btnCheckout is hidden.
                    if (data.is_available == 0) {
                        tvUnavailable.visible()
                        btnCheckout.disable()
                        applyUnavailableStyle(context, btnCheckout, promoPrice)
                    } else tvUnavailable.invisible()
                }
                // Any nonzero is_wishlist counts as bookmarked.
                if (data.is_wishlist == 0) {
                    icWishlist.setImageResource(R.drawable.ic_bookmark_black)
                } else {
                    icWishlist.setImageResource(R.drawable.ic_round_bookmark_selected)
                }
                icWishlist.setOnClickListener {
                    callback.onClickWishlist(data, headerPosition, position, itemView)
                }
            }
        }
    }
}

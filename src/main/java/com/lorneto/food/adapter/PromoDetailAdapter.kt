/*
 * Shows promo products in a RecyclerView, optionally followed by one summary cell that shows how
 * many more promo products exist. getItemCount and getItemViewType decide the layout together:
 * positions below list.size are product cells, and the single position equal to list.size is the
 * summary cell, which exists only when jumlah_produk_promo is positive. Both holder types read the
 * adapter-wide is_open flag to grey out images and text when it is 0. They report taps through the
 * shared Callback: onClickDetail for a product and onClickOther for the summary cell.
 */
package com.lorneto.food.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentPromoDetailBinding
import com.lorneto.food.databinding.ComponentPromoDetailOtherBinding

class PromoDetailAdapter(
    private val context: Context,
    private val list: List<ProdukDetailResto>,
    private val jumlah_produk_promo: Int,
    private val is_open: Int,
    private val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Callback {
        fun onClickDetail(view: View, product: ProdukDetailResto)
        fun onClickOther(view: View, product: ProdukDetailResto)
    }

    /**
     * View-type keys returned by getItemViewType and matched again in onCreateViewHolder, so the
     * two values must stay distinct or the summary cell would be inflated with the product layout.
     */
    var VIEW_ITEM = 0
    val VIEW_OTHER = 1


    /**
     * Dimensions are read once as pixels; every bind applies paddingSmaller to both sides of a
     * cell, except that the first cell gets the large left margin.
     */
    var paddingSmaller = context.resources.getDimension(R.dimen._6sdp)
    var paddingBig = context.resources.getDimension(R.dimen._82sdp)

    /* #### ------------------------- RV AA ------------------------ #### */

    // One extra cell at the end shows the remaining promo count
    override fun getItemCount() = when {
        // A count of 0 means no summary cell. Example: 3 products with a count of 5 gives 4 cells,
        // and position 3 is the summary. A negative count falls through to 0 cells even when
        // products exist.
        list.isNotEmpty() && jumlah_produk_promo == 0 -> list.size
        list.isNotEmpty() && jumlah_produk_promo > 0 -> list.size + 1
        else -> 0
    }

    override fun getItemViewType(position: Int) =
        if (position < list.size) VIEW_ITEM else VIEW_OTHER

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The summary cell borrows the first product's image and data; getItemCount creates that
        // cell only when the list is non-empty, so list[0] exists whenever this branch runs.
        when (holder) {
            is PromoDetailViewHolder -> holder.bindView(list[position], position, callback)
            is PromoDetailOtherViewHolder -> holder.bindView(list[0], callback)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_ITEM ->
            PromoDetailViewHolder(
                ComponentPromoDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        VIEW_OTHER ->
            PromoDetailOtherViewHolder(
                ComponentPromoDetailOtherBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else -> throw IllegalArgumentException()
    }

    inner class PromoDetailViewHolder(private val binding: ComponentPromoDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: ProdukDetailResto, position: Int, callback: Callback) {
            // Saturation 0 turns the image greyscale; the filter is applied only when is_open is
            // 0.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(matrix)

            (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                if (position == 0) {
                    this.leftMargin = paddingBig.toInt()
                    this.rightMargin = paddingSmaller.toInt()
                } else {
                    this.leftMargin = paddingSmaller.toInt()
                    this.rightMargin = paddingSmaller.toInt()
                }
            }

            // On Device.isLorneto the product placeholder drawable is passed in both placeholder
            // slots of load.
            if (Device.isLorneto()) binding.image.load(context, data.image_produk, R.drawable.ic_food_placeholder_short_resize, R.drawable.ic_food_placeholder_short_resize)
            else binding.image.load(context, data.image_produk)
            if (is_open == 0) {
                binding.image.colorFilter = colorFilter
                binding.promoPrice.setTextColor(ContextCompat.getColor(context, R.color.b_50))
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.b_50))
            } else {
                // Clearing the filter and restoring full colour undoes the grey state a recycled
                // holder may still carry from a closed-store bind.
                binding.image.clearColorFilter()
                binding.promoPrice.setTextColor(ContextCompat.getColor(context, R.color.b_100))
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.b_100))
            }
            binding.name.text = data.nama_produk
            // A positive harga_coret means a discount: normalPrice shows harga_coret struck
            // through and promoPrice shows harga_publish. Otherwise normalPrice shows
            // harga_publish unstruck and promoPrice is hidden.
            if (data.harga_coret.toInt() > 0) {
                binding.normalPrice.visible()
                binding.promoPrice.visible()
                binding.normalPrice.paintFlags = binding.normalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.normalPrice.text = Locales.moneyNoFraction(data.harga_coret)
                binding.promoPrice.text = Locales.moneyNoFraction(data.harga_publish)
            } else {
                binding.normalPrice.visible()
                binding.promoPrice.gone()
                // Masking with the inverted flag removes only the strike-through and keeps any
                // other paint flags; this is needed because the view may arrive struck through
                // from an earlier bind.
                binding.normalPrice.paintFlags = binding.normalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                binding.normalPrice.text = Locales.moneyNoFraction(data.harga_publish)
                binding.promoPrice.text = Locales.moneyNoFraction(data.harga_coret)
            }
            itemView.setOnClickListener { callback.onClickDetail(itemView, data) }
        }
    }

    inner class PromoDetailOtherViewHolder(private val binding: ComponentPromoDetailOtherBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: ProdukDetailResto, callback: Callback) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(matrix)

            if (is_open == 0) {
                // The summary card's tint and text colour switch between the closed and open
                // palettes, in the same way as the product cells.
                val color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.d_100))
                binding.cvMain.backgroundTintList = color
                binding.image.colorFilter = colorFilter
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.b_50))
            } else {
                val color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.p_50))
                binding.cvMain.backgroundTintList = color
               binding.image.clearColorFilter()
               binding.name.setTextColor(ContextCompat.getColor(context, R.color.b_0))
            }
            binding.image.load(context, data.image_produk)
            // The promo count is substituted into the count_promo string resource, while total
            // shows the same number as "+ N".
            binding.name.text = String.format(
                context.resources.getString(R.string.count_promo),
                jumlah_produk_promo.toString()
            )
            binding.total.text = "+ $jumlah_produk_promo"
            itemView.setOnClickListener { callback.onClickOther(itemView, data) }
        }
    }
}

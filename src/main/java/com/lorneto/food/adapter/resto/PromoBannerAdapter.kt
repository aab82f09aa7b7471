/*
 * Shows promo banners in a RecyclerView: onCreateViewHolder inflates the banner layout,
 * onBindViewHolder sizes and spaces each row, and the holder loads the image and forwards taps to
 * the CallbackBanner given at construction. insertData replaces the list and clearData empties it,
 * and each then redraws every row. A list of one banner is laid out differently from a longer
 * list.
 */
package com.lorneto.food.adapter.resto

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome
import com.selrizo.lorneto.core.databinding.ComponentBannerPromoBinding
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.food.R

class PromoBannerAdapter(
    val context: Context,
    private var items: MutableList<BannerPromoHome>,
    private val callback: CallbackBanner
): RecyclerView.Adapter<PromoBannerAdapter.PromoBannerViewHolder>() {

    var paddingSmaller: Int = context.resources.getDimensionPixelSize(R.dimen._3sdp)
    var paddingBig: Int = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    /**
     * Side margin for the single-banner layout. It is also taken off the screen width before that
     * banner's height is derived.
     */
    var paddingRightLeft: Int = context.resources.getDimensionPixelSize(R.dimen._12sdp)

    inner class PromoBannerViewHolder(val binding: ComponentBannerPromoBinding): RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bindView(data: BannerPromoHome, callback: CallbackBanner, position: Int){
            with(UIExtensions) {
                binding.image.load(context, data.banner)
            }
            // The position passed back is the one captured when this row was bound.
            binding.cvImage.setOnSafeClickListener {
                callback.onClickBannerPromo(position, data)
            }
        }
    }

    interface CallbackBanner {
        fun onClickBannerPromo(position: Int, data: BannerPromoHome)
    }

    fun clearData(){
        // Empties the held list in place, so the caller's list object from the constructor or
        // insertData is emptied too.
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun insertData(data: MutableList<BannerPromoHome>){
        // Stores the given list reference itself, not a copy.
        this.items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PromoBannerViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // With several banners each gets a fixed size. Every branch sets both side margins because
        // a recycled view keeps the margins of its previous row.
        if (items.size > 1){
            params.width = context.resources.getDimensionPixelSize(R.dimen._262sdp)
            params.height = context.resources.getDimensionPixelSize(R.dimen._137sdp)

            if (position == 0){ // first item
                params.leftMargin = paddingBig
                params.rightMargin = paddingSmaller
            } else if (position == items.size - 1){ // last item
                params.rightMargin = paddingBig
                params.leftMargin = paddingSmaller
            } else { // in between
                params.rightMargin = paddingSmaller
                params.leftMargin = paddingSmaller
            }
        } else {
            // One banner fills the width, and its height is (screen width − 2 × side margin) /
            // 1.9. For example, 1080px with 36px margins gives 1008 / 1.9 = 530px. The context
            // must be an Activity here.
            val metrics = DisplayMetrics()
            (context as Activity).windowManager?.defaultDisplay?.getMetrics(metrics)
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            params.height = (((metrics.widthPixels - (paddingRightLeft*2)))/1.9).toInt()
            params.setMargins(paddingRightLeft, 0, paddingRightLeft, 0)
        }
        holder.bindView(items[position], callback, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoBannerViewHolder {
        return PromoBannerViewHolder(ComponentBannerPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

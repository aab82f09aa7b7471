/*
 * Shows food promo banners in a RecyclerView, sized and spaced the same way as PromoBannerAdapter
 * but with a different image loading call. onCreateViewHolder inflates the shared banner layout,
 * onBindViewHolder sets each row's size and margins, and the holder loads the image and reports
 * taps through CallbackBanner. insertData swaps in a new list and clearData empties the current
 * one, and both refresh every row. A single banner spans the width, while several banners get a
 * fixed size.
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
import com.selrizo.lorneto.core.data.response.lorneto.BannerHomeFood
import com.selrizo.lorneto.core.databinding.ComponentBannerPromoBinding
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.food.R

class PromoBannerFoodAdapter(
    val context: Context,
    private var items: MutableList<BannerHomeFood>,
    private val callback: CallbackBanner
): RecyclerView.Adapter<PromoBannerFoodAdapter.PromoBannerViewHolder>() {

    var paddingSmaller: Int = context.resources.getDimensionPixelSize(R.dimen._3sdp)
    var paddingBig: Int = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    /**
     * Side margin for the single-banner case. It is also subtracted twice from the screen width
     * when that banner's height is computed.
     */
    var paddingRightLeft: Int = context.resources.getDimensionPixelSize(R.dimen._12sdp)

    inner class PromoBannerViewHolder(val binding: ComponentBannerPromoBinding): RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bindView(data: BannerHomeFood, callback: CallbackBanner, position: Int){
            with(UIExtensions) {
                // Only when Device.isLorneto() is ic_food_placeholder_long passed for both extra
                // drawable arguments. Otherwise load uses its default form.
                if (Device.isLorneto()){
                    binding.image.load(context, data.banner, R.drawable.ic_food_placeholder_long, R.drawable.ic_food_placeholder_long)
                } else {
                    binding.image.load(context, data.banner)
                }
            }

            // The callback receives the position from bind time together with the banner data.
            binding.cvImage.setOnSafeClickListener {
                callback.onClickBannerPromo(position, data)
            }
        }
    }

    interface CallbackBanner {
        fun onClickBannerPromo(position: Int, data: BannerHomeFood)
    }

    fun clearData(){
        // Clears the stored list object itself, which is the same object the caller passed to the
        // constructor or insertData.
        this.items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun insertData(data: MutableList<BannerHomeFood>){
        // Keeps the caller's list reference directly, so the adapter and caller share one list.
        this.items = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PromoBannerViewHolder, position: Int) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Fixed width and height apply only when more than one banner is held. The first row gets
        // the big margin on its left, the last row on its right, and middle rows the small margin
        // on both sides. Both margins are always set so recycled views lose stale values.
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
            // With one banner the height follows the screen width. A 720px screen with 36px side
            // margins gives (720 − 72) / 1.9 = 341px. This branch needs the context to be an
            // Activity.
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

/*
 * Shows a list of promo banners in a RecyclerView, sizing each card by how many banners there are.
 * With several banners, every card gets a fixed size, and the first and last cards get a wider
 * outer margin. With one banner, the card spans the width minus side margins, and its height
 * follows the screen width. Each holder loads the banner image through UIExtensions and reports
 * taps through CallbackBanner with the bound position and item. insertData replaces the list and
 * clearData empties it, and both redraw the whole list.
 */
package com.lorneto.shop.adapter.promo

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoShop
import com.selrizo.lorneto.core.databinding.ComponentBannerPromoBinding
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.intuit.sdp.R

class PromoBannerShopAdapter(
    val context: Context,
    private var list: MutableList<BannerPromoShop>,
    private val callback: CallbackBanner
) :
    RecyclerView.Adapter<PromoBannerShopAdapter.PromoViewHoler>() {
    /**
     * These pixel sizes are read once, when the adapter is built, and reused for every bind.
     */
    var paddingSmaller = context.resources.getDimensionPixelSize(R.dimen._3sdp)
    var paddingBig = context.resources.getDimensionPixelSize(R.dimen._12sdp)
    var paddingRightLeft = context.resources.getDimensionPixelSize(R.dimen._12sdp)

    fun clearData(){
        this.list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    fun insertData(data: MutableList<BannerPromoShop>) {
        // The adapter keeps the caller's list object itself, so a later clearData also empties
        // that same list.
        list = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PromoViewHoler, position: Int) {
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if(list.size > 1){
            (params).apply {
                width = context.resources.getDimensionPixelSize(com.lorneto.shop.R.dimen._262sdp)
                height = context.resources.getDimensionPixelSize(com.lorneto.shop.R.dimen._137sdp)
                // Position 0 is checked first, so with two banners, position 1 falls to the
                // last-item branch and gets the big right margin.
                when(position){
                    0 -> {
                        leftMargin = paddingBig
                        rightMargin = paddingSmaller
                    }
                    list.size - 1 -> {
                        rightMargin = paddingBig
                        leftMargin = paddingSmaller
                    }
                    else -> {
                        rightMargin = paddingSmaller
                        leftMargin = paddingSmaller
                    }
                }
            }
        }else{
            // A single banner fills the screen width with a fixed aspect ratio
            val displayMetrics = DisplayMetrics()
            // This cast requires the adapter's context to be an Activity when only one banner is
            // bound.
            val windowManager = (context as Activity).windowManager
            windowManager?.apply {
                this.defaultDisplay?.getMetrics(displayMetrics)
            }
            (params).apply {
                width = RecyclerView.LayoutParams.MATCH_PARENT
                // For example, with widthPixels 1080 and paddingRightLeft 36, the height is (1080
                // - 72) / 1.9 = 530.5, truncated to 530.
                height = ((displayMetrics.widthPixels - 2 * paddingRightLeft) / 1.9).toInt()
                setMargins(paddingRightLeft, 0, paddingRightLeft, 0)
            }
        }
        holder.bindView(list[position], callback, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHoler {
        val binding =
            ComponentBannerPromoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoViewHoler(binding)
    }

    interface CallbackBanner {
        fun onClickBannerPromo(position: Int, data: BannerPromoShop)
    }


    inner class PromoViewHoler(private val binding: ComponentBannerPromoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: BannerPromoShop, callback: CallbackBanner, position: Int) {
            with(UIExtensions) {
                binding.image.load(
                    context,
                    data.banner
                )
            }

            // The position passed to the callback is the one captured at bind time, not one looked
            // up at click time.
            binding.cvImage.setOnSafeClickListener {
                callback.onClickBannerPromo(position, data)
            }
        }
    }
}

/*
 * Binds a RestoMenu into a search result row with image, name, merchant name, current price,
 * rating and distance. The original price is shown struck through only when it differs from the
 * current one. Tapping the row reports adapterPosition and the item to the listener. Models of any
 * other type leave the row unchanged.
 */
package com.selrizo.eatline_resto.viewholders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_resto.databinding.ItemMenuSearchBinding
import com.selrizo.eatline_resto.models.RestoMenu

class SearchMenuVH(
    val binding : ItemMenuSearchBinding,
    val listener : BaseItemInterface
) : BaseVH(binding.root){
    override fun bind(item: BaseModel) {
        if(item is RestoMenu){
            binding.root.setOnClickListener{
                listener.onItemClicked(adapterPosition,item)
            }

            binding.ivSearchMenu.loadImageFromUrl(item.photo,250,250)
            binding.tvSearchMenu.text = item.name

            binding.tvSearchMenuResto.text = item.merchant_name

            binding.tvSearchMenuPriceCurrent.text = "Rp ${Utility.formatIDCurrency(item.currentPrice)}"

            // Both branches set visibility, so a recycled row never keeps the struck price from a
            // previous item.
            if(item.currentPrice == item.oriPrice) {
                binding.tvSearchMenuPrice.visibility = View.GONE
            }else {
                val builder = SpannableStringBuilder()
                builder.append("Rp ${Utility.formatIDCurrency(item.oriPrice)}")
                // The span covers the whole text, from 0 to its length, so the "Rp" prefix is
                // struck through along with the amount.
                builder.setSpan(StrikethroughSpan(), 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.tvSearchMenuPrice.text = builder
                binding.tvSearchMenuPrice.visibility = View.VISIBLE
            }

            binding.tvSearchMenuRating.text = item.rating.toString()
            // The distance is printed as stored, with only " Km" appended and no rounding.
            binding.tvSearchMenuDistance.text = "${item.distance} Km"
        }
    }
}

/*
 * Fills one merchant row: loads the photo with rounded corners, sets name, rating and distance,
 * and shows or hides the rating and lytJastip blocks with their separator symbols based on the
 * model's fields. Row clicks go to the shared listener with the position and model.
 */
package com.selrizo.content_creator.merchant.viewholders

import android.content.Context
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ItemMerchantListBinding
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.lorneto.core.data.extensions.UIExtensions

class MerchantVH(
    val binding: ItemMerchantListBinding,
    val listener: BaseItemInterface
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, item: BaseModel) {
        // Only MerchantModel is handled; any other BaseModel leaves the row's views as they were.
        when (item) {

            is MerchantModel -> with(UIExtensions) {
                binding.sivMerchantPick.loadRounded(
                    item.merchant_photo,
                    context.resources.getDimensionPixelSize(R.dimen._8sdp)
                )

                binding.name.text = item.merchant_name

                // adapterPosition is read inside the lambda, so the position reported is the one
                // at click time.
                binding.itemMerchant.setOnClickListener { listener.onItemClicked(adapterPosition, item) }


                binding.rating.text = item.rate
                // Only the exact string "0" hides the rating; a value like "0.0" keeps it visible.
                if (item.rate == "0") {
                    binding.symbol.gone()
                    binding.lytRating.gone()
                } else {
                    binding.symbol.visible()
                    binding.lytRating.visible()
                }


                binding.distance.text = "${item.distance} Km"

                binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.symbol2.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)

              // When no_app_owned is true, the lytJastip block and its separator are hidden.
              if (item.no_app_owned) {
                  binding.lytJastip.gone()
                  binding.symbol2.gone()
              } else {
                  binding.lytJastip.visible()
                  binding.symbol2.visible()
              }
            }
        }
    }
}

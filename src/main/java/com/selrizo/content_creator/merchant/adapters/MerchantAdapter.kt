/*
 * Feeds a list of merchants into a RecyclerView: each row is inflated from the merchant item
 * layout and wrapped in a MerchantVH that holds the shared click listener. The holder's bind call
 * then fills the row with the context and the model at that position.
 */
package com.selrizo.content_creator.merchant.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.databinding.ItemMerchantListBinding
import com.selrizo.content_creator.merchant.viewholders.MerchantVH
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_resto.models.MerchantModel

class MerchantAdapter(
    val context: Context,
    val list: ArrayList<MerchantModel>,
    val listener: BaseItemInterface) :
    RecyclerView.Adapter<MerchantVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MerchantVH, position: Int) {
        holder.bind(context, list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantVH {
        // Inflates with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        val binding: ItemMerchantListBinding =
            ItemMerchantListBinding.inflate(LayoutInflater.from(context), parent, false)
        return MerchantVH(binding, listener)
    }
}

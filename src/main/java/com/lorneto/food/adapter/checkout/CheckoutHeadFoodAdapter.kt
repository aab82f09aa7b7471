/*
 * Shows one row per checkout entry from a merchant, and each row holds a nested vertical list of
 * that entry's cart items, drawn by CheckoutMenuFoodAdapter. Clicks in the nested list are passed
 * up to this adapter's Callback with the parent entry added: the whole DataPesananCheckout for
 * food edits, or only its id_merchant for note edits. The parent list is read both for the item
 * count and to find the last row, whose divider is hidden. The "tambah pesanan" button reports the
 * row's own position and entry.
 */
package com.lorneto.food.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataPesananCheckout
import com.selrizo.lorneto.core.data.response.lorneto.ListCheckoutCart
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.food.databinding.ComponentCheckoutHeaderListFoodBinding

class CheckoutHeadFoodAdapter(
    val context: Context,
    val data: List<DataPesananCheckout>,
    val callback: Callback,
) :
    RecyclerView.Adapter<CheckoutHeadFoodAdapter.ViewHolder>() {

    override fun getItemCount() = data.size

    /**
     * Delegates to the holder, passing the adapter position so the holder can compare it with
     * data.lastIndex and report it in clicks.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindView(data[position], position)
    }

    interface Callback {
        fun onClickDetailResto(position: Int, entity: DataPesananCheckout)
        fun onClickEditFoodDetail(position: Int, order: DataPesananCheckout, entity: ListCheckoutCart)
        fun onClickEditFood(position: Int, entity: DataPesananCheckout)
        fun onClickEditNote(position: Int, idMerchant: Int, entity: ListCheckoutCart)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentCheckoutHeaderListFoodBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: ComponentCheckoutHeaderListFoodBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(dataCheckout: DataPesananCheckout, position: Int) {
            binding.apply {
                // Example: with three entries, only position 2 gets an invisible divider, which
                // keeps its space unlike gone(). Others show it again, since holders are reused.
                if (position == data.lastIndex) {
                    vLineCheckout.invisible()
                } else {
                    vLineCheckout.visible()
                }
                // ivJastip is hidden when is_jastip equals 1 and shown for any other value.
                if (dataCheckout.is_jastip == 1){
                    ivJastip.gone()
                } else {
                    ivJastip.visible()
                }
                tvRestoName.text = dataCheckout.nama_merchant

                // Each bind makes a new layout manager and a new nested adapter, so the inner list
                // always reflects the cart of the entry now bound.
                rvListRestoFood.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rvListRestoFood.adapter = CheckoutMenuFoodAdapter(context, dataCheckout.cart as MutableList<ListCheckoutCart>, object : CheckoutMenuFoodAdapter.Callback{
                    // The position here is the cart item's index in the inner list, not this row's
                    // position; dataCheckout identifies the parent row.
                    override fun onClickEditFood(position: Int, entity: ListCheckoutCart) {
                        callback.onClickEditFoodDetail(position, dataCheckout,entity)
                    }

                    override fun onClickEditNote(position: Int, entity: ListCheckoutCart) {
                        callback.onClickEditNote(position, dataCheckout.id_merchant,entity)
                    }

                } )

                // The captured position is the one given at bind time.
                tvTambahPesanan.setOnSafeClickListener {
                    callback.onClickDetailResto(position, dataCheckout)
                }
            }
        }
    }



}

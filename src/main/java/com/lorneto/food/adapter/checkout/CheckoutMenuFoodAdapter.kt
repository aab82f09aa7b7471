/*
 * Draws each cart line of one merchant: quantity, product name, an HTML summary of chosen
 * variants, the note or a placeholder, the price and a second price taken from sub_total_coret.
 * Both the note card and the edit icon report onClickEditNote with the bound position and item.
 * The card listener is set in onBindViewHolder and the icon listener inside bindView. Colors come
 * from app resources through the constructor's context.
 */
package com.lorneto.food.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ListCheckoutCart
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentCheckoutListFoodBinding

class CheckoutMenuFoodAdapter(
    val context: Context,
    val data: List<ListCheckoutCart>,
    val callback: Callback,
) :
    RecyclerView.Adapter<CheckoutMenuFoodAdapter.ViewHolder>() {

    override fun getItemCount() = data.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindView(data[position], position)
        // Re-set on every bind so the lambda captures this bind's position; data[position] is read
        // when the click happens, not at bind time.
        viewHolder.binding.cvMenuFoodNote.setOnClickListener {
            callback.onClickEditNote(position, data[position])
        }
    }

    interface Callback {
        fun onClickEditFood(position: Int, entity: ListCheckoutCart)
        fun onClickEditNote(position: Int, entity: ListCheckoutCart)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentCheckoutListFoodBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: ComponentCheckoutListFoodBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(cart: ListCheckoutCart, position: Int) {
            binding.apply {
                // Example: qty 2 shows as "2x".
                tvQtyMenuFood.text = cart.qty.toString() + "x"
                tvMenuFoodName.text = cart.nama_produk

                // HTML text listing each variant category with its chosen variants
                var menuVarian = ""
                if (cart.kategori_varian.isNotEmpty()) {
                    // Each category adds its bold name and " : ", then its variant names joined by
                    // ", ", then "<br>". For example, category Level with variants Pedas and
                    // Sedang yields "<b>Level</b> : Pedas, Sedang<br>".
                    for (kategoriVarian in cart.kategori_varian) {
                        menuVarian += "<b>${kategoriVarian.nama_kategori_varian}</b> : "
                        // A category with no variants adds no "<br>", so the next category's text
                        // continues on the same line.
                        if (kategoriVarian.varian.isNotEmpty()){
                            for ((index, detailVarian) in kategoriVarian.varian.withIndex()) {
                                menuVarian += detailVarian.nama_varian
                                // The comma is skipped only after the last variant, so one variant
                                // gives no separator.
                                if (index != kategoriVarian.varian.size-1){
                                    menuVarian += ", "
                                }
                            }
                            menuVarian += "<br>"
                        }

                    }
                }

                // Visibility depends only on whether categories exist, so the view shows even when
                // every category has an empty variant list.
                if (cart.kategori_varian.isNotEmpty()) {
                    tvMenuFoodVariant.visible()
                } else {
                    tvMenuFoodVariant.gone()
                }

                var note = ""
                // Both branches show the note view. A non-empty note uses color s_75 for vEdit and
                // the icon tint. An empty note uses b_75 and the placeholder text instead.
                if (cart.catatan.isNotEmpty()) {
                    tvMenuFoodNote.visible()
                    vEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.s_75))
                    ivEditNote.imageTintList =
                        ContextCompat.getColorStateList(context, R.color.s_75)

                    note = cart.catatan
                } else {
                    tvMenuFoodNote.visible()
                    vEdit.setBackgroundColor(ContextCompat.getColor(context, R.color.b_75))
                    ivEditNote.imageTintList =
                            ContextCompat.getColorStateList(context, R.color.b_75)

                    note = "Tambah Catatan"
                }

                // The second price shows only for a positive sub_total_coret. Zero or negative
                // hides it, though its text is still set below.
                if (cart.sub_total_coret > 0) {
                    tvMenuDiskonFoodPrice.visible()
                } else {
                    tvMenuDiskonFoodPrice.gone()
                }

                tvMenuFoodVariant.text = menuVarian.setCustomeTextHTML()
                tvMenuFoodNote.text = note
                // Prices are turned into strings before being formatted by moneyNoFraction.
                tvMenuFoodPrice.text = cart.sub_total.toString().moneyNoFraction()
                tvMenuDiskonFoodPrice.paintFlags()
                tvMenuDiskonFoodPrice.text = cart.sub_total_coret.toString().moneyNoFraction()

                ivEditNote.setOnSafeClickListener {
                    callback.onClickEditNote(position, cart)
                }
            }
        }
    }

}

/*
 * Renders one merchant's cart items as RecyclerView rows, each showing the name, a variant
 * summary, the summed prices, quantity controls, a note label and a selection checkbox.
 * onCreateViewHolder stores the parent context in the lateinit field, and onBindViewHolder passes
 * that context and the row position to bindView. bindView picks one of several row states from
 * is_operasional, is_available and the variant flags. It then wires the row's click targets to
 * CallbackChild. The adapter never writes isSelected itself, so a checkbox change only shows up
 * through onCheckDetail.
 */
package com.lorneto.food.adapter.cart

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadCircle
import com.selrizo.lorneto.core.data.extensions.UIExtensions.paintFlags
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales.moneyNoFraction
import com.selrizo.lorneto.core.utils.toString
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentCartChildBinding

/**
 * is_operasional defaults to 0, which greys out every row unless the caller passes another value;
 * isDelete is applied after all other checkbox rules and overrides them.
 */
class CartChildAdapter(
    var list:List<ListCart>,
    private val is_operasional:Int = 0,
    private val idMerchant:Int,
    private val isDelete:Boolean,
    private val callback: CallbackChild
    ) : RecyclerView.Adapter<CartChildAdapter.CartChildViewHolder>(){

    /**
     * Assigned in onCreateViewHolder, so it is only read after at least one holder exists; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context:Context

    /**
     * Every method receives the position captured at bind time together with the bound item;
     * onDeleteClick is the only one without the merchant id.
     */
    interface CallbackChild {
        fun onMinClick(childPosition: Int, idMerchant:Int, childData: ListCart)
        fun onPlusClick(childPosition: Int, idMerchant:Int, childData: ListCart)
        fun onDeleteClick(childPosition: Int, childData: ListCart)
        fun onNoteClick(childPosition: Int, idMerchant:Int, childData: ListCart)
        fun onClickItem(childPosition: Int, idMerchant:Int, childData: ListCart)
        fun onCheckDetail(childPosition: Int, idMerchant:Int, childData: ListCart,selected:Boolean)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CartChildViewHolder, position: Int) {
        val cart = list[position]
        holder.bindView(cart,position,callback,context)
        // Both branches set the divider explicitly because recycled holders keep the visibility
        // from their previous row.
        if(position == list.size -1){
            holder.binding.vDivider.gone()
        }else{
            holder.binding.vDivider.visible()
        }
    }

    inner class CartChildViewHolder(val binding: ComponentCartChildBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindView(
            data: ListCart,
            position: Int,
            callback: CallbackChild,
            context: Context,
        ){
            // The name area and the variant button both open the item through onClickItem.
            binding.lytName.setOnClickListener {
                callback.onClickItem(position,idMerchant,data)
            }
            binding.btnVarian.setOnClickListener {
                callback.onClickItem(position,idMerchant,data)
            }

            binding.tvName.text = data.nama_produk
            // Adds up the variant publish prices, counting an empty string as 0; for example
            // "2000" and "" give 2000. Any other non-numeric text makes toInt throw.
            var varian = 0
            data.varian.map {
                varian += if(it.harga_publish_varian.isEmpty()) 0 else it.harga_publish_varian.toInt()
            }

            // Builds one HTML line per category, for example "<b>Size</b> : Large, Extra<br>",
            // with commas between variants but none after the last one.
            var htmlString = ""
            data.kategori_varian.map {
                htmlString += "<b>"+it.nama_kategori_varian+"</b>"+" : "
                it.varian.mapIndexed { index, varianItem ->
                    htmlString += varianItem.nama_varian
                    if (index != it.varian.size - 1){
                        htmlString += ", "
                    }
                }
                htmlString += "<br>"
            }
            // The string is empty only when kategori_varian has no entries, since every category
            // appends at least its bold name.
            if (htmlString.isEmpty()) {
                binding.tvVariant.gone()
            } else {
                binding.tvVariant.visible()
            }

            // Both prices include the variant sum; with a product price of 15000, a strike price
            // of 20000 and variants worth 2000, the row shows 17000 and 22000.
            binding.tvPrice.text = (data.harga_publish_produk.toInt() + (varian)).toString().moneyNoFraction()
            binding.tvStrikePrice.text = ((varian).plus(data.harga_coret_publish_produk.toInt())).toString().moneyNoFraction()
            binding.tvStrikePrice.paintFlags()
            // The strike price is shown only when the product's strike price is positive, whatever
            // the variant sum.
            if (data.harga_coret_publish_produk.toInt() > 0) binding.tvStrikePrice.visible() else binding.tvStrikePrice.gone()

            binding.tvVariant.text = HtmlCompat.fromHtml(htmlString , HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.tvQty.text = data.qty.toString()

            if(data.image_produk.toString("").isNotEmpty()){
                if(Device.isLorneto()){
                    binding.image.loadCircle(data.image_produk,R.drawable.ic_food_placeholder_short_resize)
                }else{
                    binding.image.loadCircle(data.image_produk)
                }
            }else{
                binding.image.setImageResource(R.drawable.ic_food_placeholder_short_resize)
            }

            // The label wording depends only on whether catatan_produk is empty.
            binding.info2.text = if(data.catatan_produk.isEmpty()) "Tambah Catatan" else "Edit Catatan"
            // Zero saturation turns the image greyscale; this filter is used for non-operational
            // and unavailable rows.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            // Create a ColorMatrixColorFilter with the configured matrix
            val filter = ColorMatrixColorFilter(matrix)

            // Removing the listener first stops the recycled holder's old listener from firing
            // onCheckDetail while the checked state is restored from data.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = data.isSelected

            // In the non-operational state the checkbox is disabled, the quantity and strike price
            // are hidden, the text is greyed, and only lineEmpty (which deletes) stays actionable.
            if (is_operasional == 0) {
                binding.checkbox.disable()
                binding.imageDelete.gone()
                binding.lineVarian.visible()
                binding.lineNeedVarian.gone()
                binding.tvEmpty.gone()
                binding.tvStrikePrice.gone()
                binding.chip.gone()
                binding.lineEmpty.visible()
                binding.lineQty.gone()
                binding.tvName.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_50))
                binding.tvVariant.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_50))
                binding.tvPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_50))
                binding.image.colorFilter = filter
            } else {
                // This branch resets the checkbox, alpha and filter, because a recycled holder may
                // still carry the greyscale state from an earlier bind.
                binding.tvEmpty.gone()
                binding.imageDelete.gone()
                binding.checkbox.enable()
                binding.image.alpha = 1f
                binding.image.colorFilter = null
                // An unavailable item hides the price and quantity and shows tvEmpty, so the row
                // can only be removed.
                if(data.is_available == 0){
                    binding.checkbox.disable()
                    binding.image.colorFilter = filter
                    binding.lineVarian.visible()
                    binding.lineNeedVarian.gone()
                    binding.tvEmpty.visible()
                    binding.lytPrice.gone()
                    binding.lineQty.gone()
                    binding.lineEmpty.visible()
                }else {
                    binding.checkbox.enable()
                    // When both flags hold, the invalid-variant texts take precedence over the
                    // need-variant texts; the checkbox stays disabled until the variant is fixed
                    // through btnVarian.
                    if (data.is_need_varian == 1 || data.is_valid_varian == 0) {
                        binding.lineVarian.gone()
                        binding.lineNeedVarian.visible()
                        binding.checkbox.disable()
                        if(data.is_valid_varian == 0){
                            binding.info3.text = context.resources.getString(R.string.tv_valid_varian)
                            binding.btnVarian.text = context.resources.getString(R.string.btn_valid_varian)
                        }else{
                            binding.info3.text = context.resources.getString(R.string.tv_need_varian)
                            binding.btnVarian.text = context.resources.getString(R.string.btn_need_varian)
                        }
                    } else {
                        binding.lineVarian.visible()
                        binding.lineNeedVarian.gone()
                    }
                    binding.tvEmpty.gone()
                    binding.lytPrice.visible()
                    binding.lineQty.visible()
                    binding.lineEmpty.gone()
                }
            }

            // In delete mode every row is selectable, even unavailable or non-operational ones.
            if (isDelete) {
                binding.checkbox.enable()
            }

            binding.checkbox.setOnCheckedChangeListener(null)

            // Only user toggles reach here, because the checked state was set while no listener
            // was attached.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                callback.onCheckDetail(position,idMerchant,data,isChecked)
            }

            binding.lineNote.setOnClickListener {
                callback.onNoteClick(position,idMerchant,data)
            }

            // At quantity 1 the minus icon is replaced by the delete icon, so decreasing the
            // quantity below 1 goes through onDeleteClick instead of onMinClick.
            if(data.qty == 1){
                binding.icMin.gone()

                binding.icDelete.visible()
            }else{
                binding.icMin.visible()

                binding.icDelete.gone()
            }

            binding.icMin.setOnClickListener {
                callback.onMinClick(position,idMerchant,data)
            }

            binding.icDelete.setOnClickListener {
                callback.onDeleteClick(position,data)
            }

            binding.icPlus.setOnClickListener {
                callback.onPlusClick(position,idMerchant,data)
            }

            // imageDelete, lineEmpty and icDelete all report onDeleteClick with the same position
            // and item.
            binding.imageDelete.setOnClickListener {
                callback.onDeleteClick(position,data)
            }
            binding.lineEmpty.setOnClickListener {
                callback.onDeleteClick(position,data)
            }
        }

    }

    /**
     * Overwritten with the parent's context on each holder creation; bindView receives this field
     * rather than the holder's own itemView context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartChildViewHolder {
        context = parent.context
        return CartChildViewHolder(ComponentCartChildBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

}

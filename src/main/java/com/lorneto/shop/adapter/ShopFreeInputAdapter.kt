/*
 * Shows an editable list of shop items, each row with name, price, quantity and an optional note,
 * and passes plus, minus, edit and delete taps to the Callback with the row's position. The
 * adapter changes no quantities itself. The host handles each callback and then calls editQty,
 * setPurchase or edtRemove to change the list and redraw rows. insertData fills or replaces the
 * list.
 */
package com.lorneto.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.DataItemShop
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toString
import com.lorneto.shop.databinding.ComponentFreeInputListBinding

/**
 * data is used as given, not copied, so the caller's list and the adapter's list are the same
 * object and edits on either side show on the other.
 */
class ShopFreeInputAdapter(val context: Context, var data: MutableList<DataItemShop>,val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Callback {
        fun onClickPlus(pos : Int, item: DataItemShop)
        fun onClickMinus(pos : Int, item: DataItemShop)
        fun onClickEdit(pos : Int, item: DataItemShop)
        fun  onClickRemove(pos : Int, itemList: MutableList<DataItemShop>)
    }

    /**
     * Overwrites the quantity of the item at position and redraws only that row; position must be
     * a valid index into data.
     */
    fun editQty(position: Int, qty : Int){
        data[position].jumlah_item = qty
        notifyItemChanged(position)
    }

    /**
     * Redraws every row because each later item moves up one place, and click listeners keep the
     * position they were bound with.
     */
    fun edtRemove(position: Int){
      data.removeAt(position)
      notifyDataSetChanged()
    }

    /**
     * Sets quantity to 1, which on the next bind also turns off the minus button, because 1 is not
     * above 1.
     */
    fun setPurchase(position: Int){
        data[position].jumlah_item = 1
        notifyItemChanged(position)

    }

    /**
     * An empty list keeps the current items, since nothing is cleared and nothing is added; a
     * non-empty list replaces them.
     */
    fun insertData(datas: List<DataItemShop>){
        if(datas.isNotEmpty()){
            data.clear()
        }
        data.addAll(datas)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ComponentFreeInputListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        (viewHolder as ViewHolder).binding.tvName.text = item.nama_item
        viewHolder.binding.tvPrice.text = Locales.moneyNoFraction(item.harga_item.toString().regexOnlyNumber())
        viewHolder.binding.tvQty.text = item.jumlah_item.toString("0")
        viewHolder.binding.tvNote.text = item.catatan_item

        // The note line is shown only for a non-empty note.
        if(item.catatan_item.length > 0) {
            with(UIExtensions) { viewHolder.binding.lineNote.visible() }
        }else{
            with(UIExtensions) { viewHolder.binding.lineNote.gone() }
        }

        // The whole backing list goes to onClickRemove, so the host can look at it before calling
        // edtRemove with the same position.
        viewHolder.binding.icDelete.setOnSafeClickListener {
            callback.onClickRemove(position, data)
        }

        // Minus is active only above 1. A quantity of 2 gets the s_75 tint and a listener, while 1
        // gets the d_100 tint and its listener is cleared. Clearing it stops a recycled holder
        // from keeping a listener from an earlier item.
        if(item.jumlah_item > 1) {
            viewHolder.binding.icMin.backgroundTintList = ContextCompat.getColorStateList(viewHolder.binding.icMin.context,
                R.color.s_75)
            viewHolder.binding.icMin.setOnClickListener { callback.onClickMinus(position, item) }
        }else{
            viewHolder.binding.icMin.backgroundTintList = ContextCompat.getColorStateList(viewHolder.binding.icMin.context,
                R.color.d_100)
            viewHolder.binding.icMin.setOnClickListener(null)
        }

        // Plus is always active, and this adapter sets no upper limit on quantity.
        viewHolder.binding.icPlus.setOnClickListener { callback.onClickPlus(position, item) }

        viewHolder.binding.tvEdit.setOnSafeClickListener{
            callback.onClickEdit(position, item)
        }
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(val binding: ComponentFreeInputListBinding) : RecyclerView.ViewHolder(binding.root)
}

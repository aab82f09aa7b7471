/*
 * Shows a list of ReasonParent entries in a RecyclerView. Each row is a ReasonVH inflated from
 * ItemReasonBinding and given the shared listener, so a row selection reaches the hosting screen.
 */
package com.selrizo.report.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.report.databinding.ItemReasonBinding
import com.selrizo.report.interfaces.ReasonInterface
import com.selrizo.report.models.ReasonParent
import com.selrizo.report.viewholders.BaseVH
import com.selrizo.report.viewholders.ReasonVH

class ReasonAdapter(
    val context: Context,
    val list: ArrayList<ReasonParent>,
    val listener: ReasonInterface
) : RecyclerView.Adapter<BaseVH>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        holder.onBind(list[position])
    }

    /**
     * Every row uses one holder type, so viewType is ignored; binding only hands the entry at
     * position to the holder's onBind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        val binding: ItemReasonBinding =
            ItemReasonBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReasonVH(binding, listener)
    }
}

/*
 * Binds one reason row, showing its name and, on click, passing the reason's fields and the
 * holder's adapter position to the listener.
 */
package com.selrizo.report.viewholders

import com.selrizo.report.databinding.ItemReasonBinding
import com.selrizo.report.interfaces.ReasonInterface
import com.selrizo.report.models.ReasonBase
import com.selrizo.report.models.ReasonParent

class ReasonVH(val binding: ItemReasonBinding,
               val listener: ReasonInterface): BaseVH(binding.root) {
    override fun onBind(item: ReasonBase) {
        if(item is ReasonParent) {
            binding.tvReasonName.text = item.name
            binding.reason.setOnClickListener {
                // The position is read at click time and is RecyclerView.NO_POSITION if the row
                // has been removed.
                listener.onReasonSelected(item.id, item.name, (item as ReasonParent).description, item.type, bindingAdapterPosition)
            }
        }
    }

}

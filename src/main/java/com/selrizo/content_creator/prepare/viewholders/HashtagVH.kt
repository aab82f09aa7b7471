/*
 * Binds a Hashtag row, showing its serverId with a leading # and its formatted use count, and
 * passes row clicks to the optional BaseItemInterface along with the row's position.
 */
package com.selrizo.content_creator.prepare.viewholders

import android.view.View
import android.widget.TextView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.prepare.models.Hashtag
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH

class HashtagVH(view: View, listener: BaseItemInterface?) : BaseVH(view) {
    val listener: BaseItemInterface? = listener
    val view: View = view
    val tvHashtagId = view.findViewById<TextView>(R.id.tvHashtagId)
    val tvHashtagUsed = view.findViewById<TextView>(R.id.tvHashtagUsed)

    override fun bind(item: BaseModel) {
        if (item is Hashtag) {
            tvHashtagId.text = "#${item.serverId}"
            tvHashtagUsed.text = "${item.countUsed.toLong().formatNumberAsReadableFormat()} penayangan"
            // The click listener is replaced on every bind, so a recycled row always reports the
            // item it was last bound to.
            view.setOnClickListener {
                handleItemClick(this, item, it)
            }
        }
    }

    private fun handleItemClick(
        holder: HashtagVH,
        item: BaseModel,
        view: View
    ) {
        // adapterPosition is read at click time, not at bind time; nothing is reported when
        // listener is null.
        holder.listener?.onItemClicked(holder.adapterPosition, item)
    }
}

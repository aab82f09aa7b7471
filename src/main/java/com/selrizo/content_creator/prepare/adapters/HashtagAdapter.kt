/*
 * Binds each Hashtag in oriList to a HashtagVH built from the item_hashtag layout, passing the
 * item as a BaseModel.
 */
package com.selrizo.content_creator.prepare.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.prepare.models.Hashtag
import com.selrizo.content_creator.prepare.viewholders.HashtagVH
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel

class HashtagAdapter(val context: Context, val oriList: ArrayList<Hashtag>): RecyclerView.Adapter<HashtagVH>() {

    /**
     * Read only when a view holder is created, so it should be set before the list is first laid
     * out; each holder is constructed with whatever value it has at that moment.
     */
    var listener: BaseItemInterface? = null

    override fun getItemCount(): Int {
        return this.oriList.size
    }

    override fun onBindViewHolder(holder: HashtagVH, position: Int) {
        return holder.bind(this.oriList[position] as BaseModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HashtagVH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_hashtag, parent, false)
        return HashtagVH(view, listener)
    }
}

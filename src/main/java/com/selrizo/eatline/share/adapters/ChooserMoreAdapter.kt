/*
 * Lists extra share options as rows, each built from a ChooserMore that supplies a name and a
 * drawable resource id. It reuses the item_chooser row layout but reads the image from a different
 * view id. Rows are inflated in onCreateViewHolder, filled in onBindViewHolder, and a tap passes
 * the item to mChooserListener if one is set.
 */
package com.selrizo.eatline.share.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore

class ChooserMoreAdapter(
        val context: Context,
        val oriList: ArrayList<ChooserMore>
) : RecyclerView.Adapter<ChooserMoreAdapter.ChooserViewHolder>() {

    var mChooserListener: ChooserListener? = null

    interface ChooserListener {
        fun onChooserPicked(data: ChooserMore)
    }

    override fun getItemCount(): Int = oriList.size

    override fun onBindViewHolder(holder: ChooserViewHolder, position: Int) {
        holder.name.text = oriList[position].name.toString()
        holder.avatar.visibility = View.VISIBLE
        // A null icon throws at this point, so every item must carry a drawable resource id.
        holder.avatar.setImageDrawable(context.resources.getDrawable(oriList[position].icon!!))

        // The item is looked up from oriList at tap time, using the position captured at this
        // bind.
        holder.clickable.setOnClickListener { mChooserListener?.onChooserPicked(oriList[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_chooser, parent, false)
        return ChooserViewHolder(view)
    }

    class ChooserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Uses image_chooser_more rather than ChooserAdapter's image_chooser, while the label and
         * click-area ids are shared. The !! fails when the holder is created if an id is missing.
         */
        val avatar = view.findViewById<ImageView>(R.id.image_chooser_more)!!
        val name = view.findViewById<TextView>(R.id.name_chooser)!!
        val clickable = view.findViewById<ConstraintLayout>(R.id.clickable_chooser)!!
    }
}

/*
 * Shows a fixed ArrayList of MediaSound as rows inflated from item_pick_sound, each bound by
 * SoundListVH. The module, fragmentPos and listener given to the constructor are handed unchanged
 * to every view holder.
 */
package com.selrizo.content_creator.editor.picksound.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.editor.picksound.interfaces.SoundListInterface
import com.selrizo.content_creator.editor.picksound.viewholders.SoundListVH
import com.selrizo.content_creator.models.MediaSound

class SoundListAdapter(
    val context: Context,
    val module: String,
    val fragmentPos: Int,
    val list: ArrayList<MediaSound>,
    val listener: SoundListInterface
) : RecyclerView.Adapter<SoundListVH>() {

    /**
     * Because this is a plain Adapter, changes to list appear only after the owner calls a notify
     * method.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SoundListVH, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundListVH {
        return SoundListVH(
            LayoutInflater.from(context)
                .inflate(R.layout.item_pick_sound, parent, false),
            module,
            fragmentPos,
            listener
        )
    }

    override fun onViewRecycled(holder: SoundListVH) {
        // Removing the listener first means changing the checkbox while the holder is reused
        // cannot trigger the listener set for the earlier item.
        holder.cbBookmark.setOnCheckedChangeListener(null)
        super.onViewRecycled(holder)
    }
}

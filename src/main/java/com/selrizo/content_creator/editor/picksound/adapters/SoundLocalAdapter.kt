/*
 * Shows MediaStoreSound items in item_pick_sound rows, computing updates with
 * MediaStoreSound.diffCallback whenever submitList is called. Each SoundLocalVH gets the listener,
 * which SoundGalleryActivity implements to receive the tapped item.
 */
package com.selrizo.content_creator.editor.picksound.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selrizo.content_creator.R
import com.selrizo.content_creator.editor.picksound.models.MediaStoreSound
import com.selrizo.content_creator.editor.picksound.viewholders.SoundLocalVH

class SoundLocalAdapter(val context: Context, val listener: SoundLocalInterface) :
    ListAdapter<MediaStoreSound, SoundLocalVH>(MediaStoreSound.diffCallback) {

    override fun onBindViewHolder(holder: SoundLocalVH, position: Int) {
        // Reads from the list most recently passed to submitList.
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundLocalVH {
        return SoundLocalVH(
            LayoutInflater.from(context).inflate(R.layout.item_pick_sound, parent, false),
            listener
        )
    }

    /**
     * Implemented by the hosting screen to learn which sound was tapped.
     */
    interface SoundLocalInterface {
        fun onItemClicked(item: MediaStoreSound)
    }

}

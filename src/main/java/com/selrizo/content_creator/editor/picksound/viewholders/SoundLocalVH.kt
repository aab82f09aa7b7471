/*
 * Binds a device audio file to the shared sound row layout, showing its display name, artist and
 * formatted duration. The bookmark checkbox is hidden. A row tap passes the sound to
 * SoundLocalAdapter.SoundLocalInterface. Unlike SoundListVH, the listener receives only the item
 * and no position or module.
 */
package com.selrizo.content_creator.editor.picksound.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.editor.picksound.adapters.SoundLocalAdapter
import com.selrizo.content_creator.editor.picksound.models.MediaStoreSound
import com.selrizo.eatline_core.helpers.Utility

class SoundLocalVH(
    view: View,
    val listener: SoundLocalAdapter.SoundLocalInterface
) : RecyclerView.ViewHolder(view) {
    val layoutPickSound = view.findViewById<ConstraintLayout>(R.id.layoutPickSound)
    val tvSoundTitle = view.findViewById<TextView>(R.id.tvSoundTitle)
    val tvSoundAuthor = view.findViewById<TextView>(R.id.tvSoundAuthor)
    val tvSoundDuration = view.findViewById<TextView>(R.id.tvSoundDuration)
    val cbBookmark = view.findViewById<CheckBox>(R.id.cbBookmark)

    fun bind(item: MediaStoreSound) {
        // The checkbox is hidden on every bind because the layout includes it, but local files
        // have no bookmark state.
        cbBookmark.visibility = View.GONE
        tvSoundTitle.text = item.displayName
        tvSoundDuration.text = Utility.getStringForDuration(item.duration)
        tvSoundAuthor.text = item.artist

        //Tap row to pass the sound to the listener
        layoutPickSound.setOnClickListener {
            // The click listener is replaced on each bind, so a recycled row always reports the
            // item it currently shows.
            listener.onItemClicked(item)
        }
    }


}

/*
 * Binds a MediaSound to a sound row, showing its title, author, formatted duration and a 100 by
 * 100 thumbnail. When module equals "Sound Original", the row shows an option button and hides the
 * bookmark checkbox; any other module shows the checkbox instead. Row taps, option taps and
 * bookmark toggles forward the current adapter position and the item to SoundListInterface. A
 * toggle writes the new state into the item before notifying the listener. Items that are not
 * MediaSound leave the row untouched.
 */
package com.selrizo.content_creator.editor.picksound.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrizo.content_creator.R
import com.selrizo.content_creator.editor.picksound.interfaces.SoundListInterface
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.viewholders.BaseVH

class SoundListVH(
    view: View,
    val module: String,
    val fragmentPos: Int,
    val listener: SoundListInterface
) : BaseVH(view) {
    val layoutPickSound = view.findViewById<ConstraintLayout>(R.id.layoutPickSound)
    val tvSoundTitle = view.findViewById<TextView>(R.id.tvSoundTitle)
    val tvSoundAuthor = view.findViewById<TextView>(R.id.tvSoundAuthor)
    val tvSoundDuration = view.findViewById<TextView>(R.id.tvSoundDuration)
    val cbBookmark = view.findViewById<CheckBox>(R.id.cbBookmark)
    val btnSoundPlay = view.findViewById<ImageView>(R.id.btnSoundPlay)
    val ivSoundThumb = view.findViewById<ImageView>(R.id.ivSoundThumb)
    val ivSoundOption = view.findViewById<ImageView>(R.id.ivSoundOption)

    override fun bind(item: BaseModel) {
        if (item is MediaSound) {
            cbBookmark.visibility = View.VISIBLE
            // The old listener is cleared before isChecked is set, so restoring the state on a
            // recycled row does not fire a toggle for the previous item.
            cbBookmark.setOnCheckedChangeListener(null)
            cbBookmark.isChecked = item.bookmarked
            tvSoundTitle.text = item.title
            tvSoundDuration.text = Utility.getStringForDuration(item.duration)
            tvSoundAuthor.text = item.author
            // Original sounds fall back to a creator icon, while other modules fall back to a gray
            // rectangle while the thumbnail loads or when it is missing.
            val placeholder =
                if (module == "Sound Original") R.drawable.ic_user_sound_creator else R.drawable.bg_rect_gray
            ivSoundThumb!!.loadImageFromUrl(item.thumbnail, 100, 100, placeholder)

            //Tap row to pass the item to the listener
            layoutPickSound.setOnClickListener { listener.onItemClicked(adapterPosition, item) }
            //Original sounds show an option button, others can be bookmarked
            if (module == "Sound Original") {
                cbBookmark.visibility = View.GONE
                ivSoundOption.visibility = View.VISIBLE
                ivSoundOption.setOnClickListener {
                    // adapterPosition is read at tap time rather than bind time, so it reflects
                    // any moves since the row was bound.
                    listener.onOptionClicked(adapterPosition, item, fragmentPos)
                }

            } else {
                ivSoundOption.visibility = View.GONE
                cbBookmark.visibility = View.VISIBLE
                // This listener is attached only after isChecked has been set above, so it fires
                // only on user toggles. It mutates the bound item, so the listener receives the
                // item with its bookmarked flag already updated.
                cbBookmark.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.bookmarked = isChecked
                    listener.onBookmarkClicked(adapterPosition, item)
                }
            }
        }
    }


}

/*
 * Holds one device audio file's metadata, plus a DiffUtil callback that matches rows by id and
 * compares their contents with data-class equality.
 */
package com.selrizo.content_creator.editor.picksound.models

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import java.util.Date

data class MediaStoreSound(
    val id: Long,
    val displayName: String,
    val dateAdded: Date,
    val contentUri: Uri,
    val duration: Long,
    val size: Long,
    val artist: String
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MediaStoreSound>() {
            override fun areItemsTheSame(oldItem: MediaStoreSound, newItem: MediaStoreSound) = oldItem.id == newItem.id
            // Data-class equality compares all seven fields, so a change to any of them, such as
            // the name or Uri, causes a rebind.
            override fun areContentsTheSame(oldItem: MediaStoreSound, newItem: MediaStoreSound) = oldItem == newItem
        }
    }
}

/*
 * Lists analytics interactions (likes, comments, replies) mixed with section header rows in one
 * RecyclerView. getItemViewType turns each item's type into a data or title view type, and
 * onCreateViewHolder and onBindViewHolder branch on that same value, so their casts line up. Data
 * rows show the description with clickable bold @mentions and styled hashtags, plus a time, a
 * content image and the first user photo. A tap on a row goes to itemListener, and a tap on a
 * mention builds a Friend for mentionHandler. The companion object supplies the header items that
 * callers place between data items.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.content_creator.R
import com.selrizo.eatline_core.helpers.formatNotifDate
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.interfaces.SocialCallback
import com.selrizo.friend.models.Friend
import com.selrizo.profile.analytics.models.InteractionData
import com.selrizo.profile.databinding.ItemInteractionBinding
import com.selrizo.profile.databinding.ItemInteractionTitleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import java.util.regex.Pattern

class InteractionAdapter(
    val context: Context,
    val list: ArrayList<InteractionData>,
    val itemListener: BaseItemInterface? = null,
    val mentionHandler: SocialCallback<Friend>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes are compared against InteractionData.type, and any other value counts as a
     * header.
     */
    val TYPE_LIKE = 1
    val TYPE_COMMENT = 2
    val TYPE_REPLY = 3
    /**
     * ITEM_DATA and ITEM_TITLE are RecyclerView view-type codes, separate from the interaction
     * type codes above.
     */
    val ITEM_DATA = 123
    val ITEM_TITLE = 124

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, type 2 gives ITEM_DATA, while type 92 (todayData) gives ITEM_TITLE.
        val type = list[position].type
        val viewType =
            if (type == TYPE_LIKE || type == TYPE_COMMENT || type == TYPE_REPLY) ITEM_DATA else ITEM_TITLE
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder made a ViewHolder for exactly this view type.
        if (getItemViewType(position) == ITEM_DATA) {
            val data = holder as ViewHolder
            val item = list[position]
            data.bindItem(item)
        } else
        {
            val data = holder as TitleViewHolder
            val item = list[position]
            data.bindItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_DATA)
            return ViewHolder(
                ItemInteractionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), context, itemListener, mentionHandler
            )
        else
            return TitleViewHolder(
                ItemInteractionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    class TitleViewHolder(val binding: ItemInteractionTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: InteractionData) {
            // A header shows only its description, such as the text of todayData.
            binding.tvTitle.text = item.description
        }
    }

    class ViewHolder(
        val binding: ItemInteractionBinding,
        val context: Context,
        val itemListener: BaseItemInterface? = null,
        val mentionHandler: SocialCallback<Friend>? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: InteractionData) {
            // The listener is set again on every bind so that it captures the current item.
            // adapterPosition is read when the click happens, not when the row is bound.
            binding.root.setOnClickListener {
                itemListener?.onItemClicked(adapterPosition, item)
            }
            binding.tvDescription.text = spanText(item)
            // Without LinkMovementMethod, the ClickableSpans added in spanText would never receive
            // taps.
            binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTime.text = item.created_at.formatNotifDate()
            Glide
                .with(binding.imgContent)
                .load(item.meta_image)
                .transform(CenterCrop(), RoundedCorners(10))
                .into(binding.imgContent)
            // The user image is loaded only when at least one photo exists, and only the first one
            // is used.
            if (item.src_photo.size > 0) {
                binding.imgUser.loadCenterCropImageFromUrl(
                    item.src_photo[0],
                    200,
                    200,
                    R.drawable.ic_round_person_24
                )
            }
        }

        fun spanText(data: InteractionData): SpannableString {
            val text = data.description
            // A mention must start the text or follow a space or newline, and that leading
            // character is part of the match. For example, "hi @ana" matches " @ana", so the span
            // begins at the space.
            val pattern = Pattern.compile("(^| |\\n)@\\S*")
            // A hashtag must not follow a letter, digit or underscore, and it must contain at
            // least one letter. For example, "#a1" matches but "#123" does not.
            val pattern2 = Pattern.compile("(?<![a-zA-Z0-9_])#(?=[0-9_]*[a-zA-Z])[a-zA-Z0-9_]+")
            val matcher = pattern.matcher(text)
            val matcher2 = pattern2.matcher(text)
            val spannableStringBuilder = SpannableString(text)
            var startFrom = 0
            var currentMention = ""
            var currentTag = ""
            var index = 0
            // index counts mentions in text order and selects the matching entry in the id list and
            // in the name list.
            while (matcher.find()){
                currentMention = matcher.group()
                // maxOf keeps the start at 0 if indexOf returns -1.
                var start = maxOf(text.indexOf(currentMention, startFrom),0)
                // The index is copied into a val so that each span's click handler keeps its own
                // mention number.
                val mentionIndex = index
                val span = object: ClickableSpan() {
                    override fun onClick(widget: View) {
                        // For type 1 (TYPE_LIKE), the nth mention maps straight to the nth entry
                        // of id_connect and username_connect.
                        if (data.type == 1){
                            val friend = Friend()
                            friend.serverId = (data.id_connect[mentionIndex]).toInt().toString()
                            friend.username = data.username_connect[mentionIndex]
                            mentionHandler?.onCallback(friend, null, mentionIndex)
                        } else {
                            // The source user comes first, followed by the connected users, in
                            // the ids as in the names
                            val usernames = arrayListOf<String>()
                            usernames.add(data.src_username)
                            usernames.addAll(data.username_connect)
                            val friend = Friend()
                            // For example, mentionIndex 0 gives src_id, and mentionIndex 2 gives
                            // id_connect[1].
                            friend.serverId = if (mentionIndex == 0) data.src_id else (data.id_connect[mentionIndex - 1]).toInt().toString()
                            friend.username = usernames[mentionIndex]
                            mentionHandler?.onCallback(friend, null, mentionIndex)
                        }
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.typeface = Typeface.DEFAULT_BOLD
                        ds.color = ContextCompat.getColor(context, R.color.text)
                    }
                }
                // The end is clamped to the text length so setSpan stays in range.
                spannableStringBuilder.setSpan(span, start, minOf(currentMention.length + start, spannableStringBuilder.length), 0)
                // Moving startFrom past this match means repeated identical mentions land on
                // successive occurrences instead of the first one again.
                startFrom = minOf(start + currentMention.length,spannableStringBuilder.length)
                index++
            }
            // The hashtag pass searches the whole text again, independently of the mention pass.
            startFrom = 0
            while (matcher2.find()){
                currentTag = matcher2.group()
                var start = maxOf(text.indexOf(currentTag, startFrom),0)
                val span = object: ClickableSpan() {
                    // Hashtags get clickable styling, but a tap on them does nothing.
                    override fun onClick(widget: View) {

                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        // Hashtags use fake bold on the current typeface, while mentions switch to
                        // Typeface.DEFAULT_BOLD.
                        ds.isFakeBoldText = true
                        ds.color = ContextCompat.getColor(context, R.color.text)
                    }
                }
                spannableStringBuilder.setSpan(span, start, minOf(currentTag.length + start, spannableStringBuilder.length), 0)
                startFrom = minOf(start + currentTag.length,spannableStringBuilder.length)
            }
            return spannableStringBuilder
        }
    }

    /**
     * The header items use types 91 to 93, none of which is 1 to 3, so getItemViewType always
     * renders them as titles. currentData exposes latestData and otherData exposes olderData.
     */
    companion object {
        private val latestData = InteractionData(type = 91, description = "Terbaru")
        val todayData = InteractionData(type = 92, description = "Hari Ini")
        private val olderData = InteractionData(type = 93, description = "Terdahulu")
        val currentData: InteractionData
            get() {
                return latestData
            }
        val otherData: InteractionData
            get() {
                return olderData
            }
    }
}

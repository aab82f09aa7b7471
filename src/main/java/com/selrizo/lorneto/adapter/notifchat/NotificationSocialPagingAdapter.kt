/*
 * Shows social notifications from a paged list in a RecyclerView, picking one of five row layouts
 * by each item's numeric type, or a hidden fallback row for unknown types. getItemViewType maps
 * the type to a view constant, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the loaded item, the shared Callback and the bind position to that
 * holder's bindView. Taps on avatars, names, buttons and rows are forwarded to Callback with the
 * item, the position and the tapped view. setFollow and setReadAll change loaded items in place
 * and then ask RecyclerView to rebind, so the follow buttons and read tint are redrawn from the
 * new flags.
 */
package com.selrizo.lorneto.adapter.notifchat

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.getInfoTimeUtc
import com.selrizo.lorneto.load
import com.selrizo.lorneto.loadCircleUser
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.content.notification.ListSocialNotification
import com.selrizo.lorneto.core.databinding.ComponentNotificationFollowBinding
import com.selrizo.lorneto.databinding.ComponentNotificationCommentedBinding
import com.selrizo.lorneto.databinding.ComponentNotificationLikeCommentBinding
import com.selrizo.lorneto.databinding.ComponentNotificationMentionBinding
import com.selrizo.lorneto.databinding.ComponentNotificationTypePostBinding

/**
 * context is only used to load post thumbnails through load(context, …); inflation and colors use
 * the parent's or the row's own context.
 */
class NotificationSocialPagingAdapter(
        val context: Context,
        private val callback: Callback,
) : PagingDataAdapter<ListSocialNotification, RecyclerView.ViewHolder>(NotificationDiffCallback()) {

    /**
     * Each constant equals the smallest notification type that getItemViewType maps to it; 0 is
     * left for the fallback row.
     */
    companion object {
        const val VIEW_LIKE_COMMENT = 1
        const val VIEW_COMMENTED = 3
        const val VIEW_MENTION_POST = 4
        const val VIEW_FOLLOW = 7
        const val VIEW_TYPE_POST = 8
    }

    /**
     * Row for types 1, 2 and 5: one avatar or two mini avatars, a title that is either a tappable
     * list of names (type 1) or a single name, a description with the formatted creation time, and
     * a post thumbnail.
     */
    inner class NotifLikeCommentViewHolder(
            private val binding: ComponentNotificationLikeCommentBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * avatarClick and profileClick make the same call, passing the notification item's id as a
         * string together with src_username.
         */
        private fun avatarClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onProfileClick(data.id.toString(), data.src_username, position, view)
        }

        private fun profileClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onProfileClick(data.id.toString(), data.src_username, position, view)
        }

        private fun notifClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onNotifClick(data, position, view)
        }

        fun bindView(data: ListSocialNotification, callback: Callback, position: Int) {
            // With two or more photos the big image is hidden, entry 0 loads into imageMini1 and
            // each later non-null entry loads into imageMini2; with exactly one photo only the big
            // image shows. A null or empty list touches neither the images nor their visibility,
            // so a recycled row keeps what it showed before.
            if (!data.src_photo.isNullOrEmpty()) {
                if (data.src_photo!!.size > 1) {
                    binding.image.gone()
                    binding.imageMini1.visible()
                    binding.imageMini2.visible()
                    data.src_photo!!.forEachIndexed { index, user ->
                        if (index == 0) {
                            user?.let { binding.imageMini1.loadCircleUser(it) }
                        } else {
                            user?.let { binding.imageMini2.loadCircleUser(it) }
                        }
                    }
                } else {
                    if (data.src_photo!![0].isNotNull()) {
                        data.src_photo!![0]?.let {
                            binding.image.loadCircleUser(it)
                            binding.image.visible()
                            binding.imageMini1.gone()
                            binding.imageMini2.gone()
                            // Only the single-avatar branch gets a click listener; the mini
                            // avatars do not forward taps.
                            binding.image.setOnClickListener { view ->
                                avatarClick(data, callback, position, view)
                            }
                        }
                    }
                }
            }

            // Type 1 titles hold several names, each its own ClickableSpan; LinkMovementMethod
            // lets the spans receive taps, and clearing the title's listener keeps a name tap from
            // also firing a profileClick set by an earlier binding.
            if (data.type == 1) {
                binding.title.movementMethod = LinkMovementMethod.getInstance()
                binding.title.setOnClickListener(null)
                binding.title.setText(
                        getSpannableString(data, position, itemView, callback),
                        TextView.BufferType.SPANNABLE
                )
            } else {
                // setTextAppearance(int) exists only from API 23, so older devices need the
                // Context overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.title.setTextAppearance(R.style.subtitle_small)
                } else {
                    binding.title.setTextAppearance(itemView.context, R.style.subtitle_small)
                }
                binding.title.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_100))
                // src_username is parsed as HTML, so markup in it is rendered; a null name gives
                // empty text and the listener below is skipped.
                binding.title.text =
                        HtmlCompat.fromHtml(data.src_username ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                if (data.src_username.isNotNull())
                    binding.title.setOnClickListener {
                        profileClick(data, callback, position, it)
                    }
            }
            // description_notification is filled with the description and the created_at time,
            // which getInfoTimeUtc reads with an ISO-8601 UTC pattern that includes milliseconds;
            // the result is rendered as HTML.
            binding.subtitle.text = HtmlCompat.fromHtml(
                    itemView.context.getString(
                            R.string.description_notification,
                            data.description,
                            getInfoTimeUtc(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    data.created_at
                            )
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.post.load(context, data.meta_image)
            // position is captured at bind time and passed to the callback unchanged when the row
            // is tapped.
            itemView.setOnClickListener { view ->
                notifClick(data, callback, position, view)
            }
            // is_read true gives b_0; false or null gives the p_010 tint. Both branches set a
            // color, so a recycled row never keeps the previous item's background.
            if (data.is_read == true) {
                binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.b_0
                        )
                )
            } else {
                binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.p_010
                        )
                )
            }
        }
    }

    /**
     * Row for types 3 and 6: avatar from the first photo, name, description, comment text and post
     * thumbnail.
     */
    inner class NotifCommentedViewHolder(
            private val binding: ComponentNotificationCommentedBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {

        private fun notifClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onNotifClick(data, position, view)
        }

        private fun profileClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onProfileClick(data.id.toString(), data.src_username, position, view)
        }

        fun bindView(data: ListSocialNotification, callback: Callback, position: Int) {
            // Only src_photo[0] is shown; a null or empty list leaves the previous image in place.
            if (!data.src_photo.isNullOrEmpty())
                if (data.src_photo!![0].isNotNull())
                    data.src_photo!![0]?.let { binding.image.loadCircleUser(it) }
            // description and comment are set as plain text here, whereas the like/comment row
            // formats the description with the time as HTML.
            binding.subtitle.text = data.description
            binding.comment.text = data.comment
            binding.post.load(context, data.meta_image)
            itemView.setOnClickListener { view ->
                notifClick(data, callback, position, view)
            }
            binding.title.text =
                    HtmlCompat.fromHtml(data.src_username ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            if (data.src_username.isNotNull())
                binding.title.setOnClickListener {
                    profileClick(data, callback, position, it)
                }

            if (data.is_read == true) {
                binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.b_0
                        )
                )
            } else {
                binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.p_010
                        )
                )
            }
        }
    }

    /**
     * Row for type 4: the same fields as the commented row, without comment text.
     */
    inner class NotifMentionViewHolder(
            private val binding: ComponentNotificationMentionBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {

        private fun notifClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onNotifClick(data, position, view)
        }

        private fun profileClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onProfileClick(data.id.toString(), data.src_username, position, view)
        }

        fun bindView(data: ListSocialNotification, callback: Callback, position: Int) {
            if (!data.src_photo.isNullOrEmpty())
                if (data.src_photo!![0].isNotNull())
                    data.src_photo!![0]?.let { binding.image.loadCircleUser(it) }
            binding.subtitle.text = data.description
            binding.post.load(context, data.meta_image)
            itemView.setOnClickListener { view ->
                notifClick(data, callback, position, view)
            }
            binding.title.text =
                    HtmlCompat.fromHtml(data.src_username ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            if (data.src_username.isNotNull())
                binding.title.setOnClickListener {
                    profileClick(data, callback, position, it)
                }

            if (data.is_read == true) {
                binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.b_0
                        )
                )
            } else {
                binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.p_010
                        )
                )
            }
        }
    }

    /**
     * Row for type 7: the whole row opens the profile, and either the follow or the message button
     * is shown according to is_follow.
     */
    inner class NotifFollowViewHolder(
            private val binding: ComponentNotificationFollowBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {

        private fun profileClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onProfileClick(data.id.toString(), data.src_username, position, view)
        }

        /**
         * After onFollowClick, calling setFollow with the same position flips is_follow and
         * rebinds this row, which swaps the two buttons.
         */
        private fun messageClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onMessageClick(data, position, view)
        }

        private fun followClick(
                data: ListSocialNotification,
                callback: Callback,
                position: Int,
                view: View,
        ) {
            callback.onFollowClick(data, position, view)
        }

        fun bindView(data: ListSocialNotification, callback: Callback, position: Int) {
            if (!data.src_photo.isNullOrEmpty())
                if (data.src_photo!![0].isNotNull())
                    data.src_photo!![0]?.let { binding.image.loadCircleUser(it) }
            binding.title.text =
                    HtmlCompat.fromHtml(data.src_username ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            if (data.src_username.isNotNull())
                // The profile listener sits on itemView rather than on the title, and it is
                // attached only when src_username is not null.
                itemView.setOnClickListener {
                    profileClick(data, callback, position, it)
                }
            binding.subtitle.text = HtmlCompat.fromHtml(
                    itemView.context.getString(
                            R.string.description_notification,
                            data.description,
                            getInfoTimeUtc(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    data.created_at
                            )
                    ), HtmlCompat.FROM_HTML_MODE_COMPACT)
            // is_follow true shows the message button; false or null shows the follow button.
            if (data.is_follow == true) {
                binding.btnFollow.gone()
                binding.btnMessage.visible()
            } else {
                binding.btnFollow.visible()
                binding.btnMessage.gone()
            }
            binding.btnMessage.setOnClickListener {
                messageClick(data, callback, position, it)
            }
            binding.btnFollow.setOnClickListener {
                followClick(data, callback, position, it)
            }
            if (data.is_read == true) {
                // This layout tints binding.constraint instead of the root, the same view that
                // NotifErrorViewHolder hides.
                binding.constraint.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.b_0
                        )
                )
            } else {
                binding.constraint.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.p_010
                        )
                )
            }
        }
    }

    /**
     * Fallback for view type 0: reuses the follow layout and hides its constraint, so none of the
     * item's content is shown.
     */
    inner class NotifErrorViewHolder(private val binding: ComponentNotificationFollowBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bindView() {
            binding.constraint.gone()
        }
    }

    /**
     * Row for types 8, 9 and 10: a post thumbnail and a title built from description_notification2
     * with the formatted time; it has no avatar and no read tint.
     */
    inner class NotifTypePostViewHolder(
            private val binding: ComponentNotificationTypePostBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {

        private fun postNotifClick(data: ListSocialNotification, callback: Callback, position: Int, view: View,) {
            // Only types 8 and 9 reach onNotifClick; type 10 rows are bound by this same holder,
            // but taps on them do nothing.
            when (data.type) {
                in arrayOf(8, 9) -> {
                    callback.onNotifClick(data, position, view)
                }
            }
        }

        fun bindView(data: ListSocialNotification, callback: Callback, position: Int) {
            binding.post.load(context, data.meta_image)
            binding.title.text = HtmlCompat.fromHtml(
                    itemView.context.getString(
                            R.string.description_notification2,
                            data.description,
                            getInfoTimeUtc(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    data.created_at
                            )
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            binding.root.setOnClickListener {
                postNotifClick(data, callback, position, it)
            }
        }
    }

    /**
     * Receives the forwarded taps; position is the adapter position at bind time and view is the
     * view that was tapped. onProfileClick gets the notification id as a string plus a name.
     */
    interface Callback {
        fun onProfileClick(id: String, src_username: String, position: Int, view: View)
        fun onFollowClick(data: ListSocialNotification, position: Int, view: View)
        fun onMessageClick(data: ListSocialNotification, position: Int, view: View)
        fun onNotifClick(data: ListSocialNotification, position: Int, view: View)
    }

    /**
     * Builds the type-1 title from username_connect and src_username: each listed name becomes a
     * bold ClickableSpan that calls onProfileClick with that name, and the rest of src_username is
     * bolded with no tap action. The offsets only line up when src_username begins with the names
     * joined by the separators chosen below. Example: names [aa, bbb] and "aa, bbb dan 3 orang"
     * give "aa, bbb" with byLength 7, connQty " dan ", tail "3 orang" from index 12, name spans
     * [0,2) and [4,7), and a tail span [12,19).
     */
    fun getSpannableString(
            data: ListSocialNotification, position: Int, view: View, callback: Callback
    ): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder("")
        var byLength = 0
        var connQty = ""
        // connQty is " dan " when src_username contains " orang" or username_connect has an
        // element equal to "dan"; otherwise it is empty and the tail starts right after the names.
        if (data.src_username.contains(" orang")) {
            connQty = " dan "
        } else if (data.username_connect?.contains("dan") == true) {
            connQty = " dan "
        }

        // The first pass only builds the text. Every name but the last gets a trailing separator,
        // and byLength ends as the count of src_username characters already written (10 in the
        // example).
        data.username_connect?.forEachIndexed { index, s ->
            var wrap = ""
            // Each name except the last is followed by ", " when src_username has a comma,
            // otherwise by " dan " when it has " dan ", otherwise by nothing; the last name never
            // gets a separator.
            if (index < data.username_connect!!.lastIndex && data.src_username.contains(",")) {
                wrap = ", "
            } else if (index < data.username_connect!!.lastIndex && data.src_username.contains(" dan ") && !data.src_username.contains(
                            ","
                    )
            ) {
                wrap = " dan "
            }
            stringBuilder.append(s, wrap)
            // A null element in username_connect throws a NullPointerException at s!!.
            byLength += s!!.length + wrap.length
        }

        stringBuilder.append(connQty)
        // The tail is copied from src_username, starting past the written names plus connQty, so
        // the builder ends up exactly as long as src_username. A start offset past the end makes
        // substring throw.
        stringBuilder.append(
                data.src_username.substring(
                        byLength + connQty.length,
                        data.src_username.length
                ), ""
        )

        // The second pass recomputes each name's range without reading the built text. Here wrap
        // is the separator before the current name: for index above 0 it is ", " only when both a
        // comma and " dan " are present, " dan " when " dan " appears without a comma, and empty
        // otherwise. Index 0 always starts at 0.
        data.username_connect?.forEachIndexed { index, s ->
            var wrap = ""
            if (index == 0 && data.src_username.contains(",") ||
                    index != 0 && data.src_username.contains(" dan ") && data.src_username.contains(",")
            ) {
                wrap = ", "
            } else if (index == 0 && data.src_username.contains(" dan ") && !data.src_username.contains(
                            ","
                    ) ||
                    index != 0 && data.src_username.contains(" dan ") && !data.src_username.contains(
                            ","
                    )
            ) {
                wrap = " dan "
            }

            // With [aa, bbb] and a comma: index 0 gives [0,2) and byLength 2; index 1 wraps ", ",
            // so start is 4 and byLength is 7.
            val start = if (index == 0) 0 else byLength + wrap.length
            byLength = if (index == 0) s!!.length else start + s!!.length
            // Each span captures its own name s, so a tap reports that name together with the item
            // id, the position and the row view passed in.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback.onProfileClick(data.id.toString(), s, position, view)
                }

                // Names are drawn bold in b_100 with no underline, which replaces the default link
                // styling.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = view.resources.getColor(R.color.b_100)
                    ds.isFakeBoldText = true
                }
            }
            stringBuilder.setSpan(clickableSpan, start, byLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The tail span only gives the count text the same bold style as the names; its onClick is
        // empty, so tapping it triggers no callback.
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = view.resources.getColor(R.color.b_100)
                ds.isFakeBoldText = true
            }
        }

        // The span starts where the last name ended plus connQty and runs to src_username's
        // length, which equals the builder's length.
        stringBuilder.setSpan(
                clickableSpan2,
                byLength + connQty.length,
                data.src_username.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    /**
     * Null items (placeholders) and any unlisted type fall to 0, which onCreateViewHolder turns
     * into the hidden fallback row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            1, 2, 5 -> {
                VIEW_LIKE_COMMENT
            }
            3, 6 -> {
                VIEW_COMMENTED
            }
            7 -> {
                VIEW_FOLLOW
            }
            4 -> {
                VIEW_MENTION_POST
            }
            8, 9, 10 -> {
                VIEW_TYPE_POST
            }
            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders are skipped, so the holder keeps whatever it showed last; the fallback
        // holder hides its content only once its item is loaded.
        when (holder) {
            is NotifLikeCommentViewHolder -> {
                val data = this.getItem(position)
                data?.let {
                    holder.bindView(it, callback, position)
                }
            }
            is NotifFollowViewHolder -> {
                val data = this.getItem(position)
                data?.let {
                    holder.bindView(it, callback, position)
                }
            }
            is NotifMentionViewHolder -> {
                val data = this.getItem(position)
                data?.let {
                    holder.bindView(it, callback, position)
                }
            }
            is NotifCommentedViewHolder -> {
                val data = this.getItem(position)
                data?.let {
                    holder.bindView(it, callback, position)
                }
            }
            is NotifTypePostViewHolder -> {
                val data = this.getItem(position)
                data?.let {
                    holder.bindView(it, callback, position)
                }
            }
            is NotifErrorViewHolder -> {
                this.getItem(position)?.let {
                    holder.bindView()
                }
            }
        }
    }

    /**
     * Any view type not listed here, including 0, inflates the follow layout into
     * NotifErrorViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                VIEW_LIKE_COMMENT -> {
                    val binding = ComponentNotificationLikeCommentBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
                    NotifLikeCommentViewHolder(binding)
                }
                VIEW_COMMENTED -> {
                    val binding = ComponentNotificationCommentedBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
                    NotifCommentedViewHolder(binding)
                }
                VIEW_MENTION_POST -> {
                    val binding = ComponentNotificationMentionBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
                    NotifMentionViewHolder(binding)
                }
                VIEW_FOLLOW -> {
                    val binding = ComponentNotificationFollowBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
                    NotifFollowViewHolder(binding)
                }
                VIEW_TYPE_POST -> {
                    val binding = ComponentNotificationTypePostBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
                    NotifTypePostViewHolder(binding)
                }

                else -> {
                    val binding = ComponentNotificationFollowBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
                    NotifErrorViewHolder(binding)
                }
            }

    /**
     * Changes the loaded item's is_follow in place and rebinds only that row; if the position
     * holds a placeholder, no data changes but the row is still notified.
     */
    fun setFollow(position: Int, isFollow: Boolean) {
        val item = getItem(position)
        item?.is_follow = isFollow
        notifyItemChanged(position)
    }

    /**
     * Sets is_read on each item in the current snapshot, with placeholders excluded, then rebinds
     * every row so each background is picked again from is_read.
     */
    fun setReadAll() {
        val item = snapshot().items.iterator()
        while (item.hasNext()) {
            val data = item.next()
            data.is_read = true
        }
        notifyDataSetChanged()
    }

    /**
     * Rows are matched by id, and their contents are compared with equals, so a new object for the
     * same id with any changed field makes DiffUtil rebind that row.
     */
    class NotificationDiffCallback : DiffUtil.ItemCallback<ListSocialNotification>() {
        override fun areItemsTheSame(oldItem: ListSocialNotification, newItem: ListSocialNotification): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ListSocialNotification, newItem: ListSocialNotification): Boolean {
            return oldItem == newItem
        }
    }
}

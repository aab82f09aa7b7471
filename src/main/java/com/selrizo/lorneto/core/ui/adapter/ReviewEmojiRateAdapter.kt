/*
 * Shows a row of emoji rating icons in a RecyclerView and reports taps back through Callback. Rows
 * are filled by addData, and every row uses the one layout chosen by view_type at construction:
 * small, normal, or large for any other value. setSizeDefault and setDisableRating only flip flags
 * that are read during binding. These flags pick the row's gravity (and, for small rows, the icon
 * size) and whether a tap listener is set. Neither setter refreshes rows, so a change shows only
 * on rows bound afterwards.
 */
package com.selrizo.lorneto.core.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeEmojiRate
import com.selrizo.lorneto.core.databinding.ComponentItemEmojiRateBinding
import com.selrizo.lorneto.core.databinding.ComponentItemEmojiRateLargeBinding
import com.selrizo.lorneto.core.databinding.ComponentItemEmojiSmallBinding
import com.intuit.sdp.R

class ReviewEmojiRateAdapter(val context: Context, val view_type: Int = NORMAL_ITEM, val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the rows; only addData changes it, and onBindViewHolder indexes it directly
     * by position.
     */
    private val items = mutableListOf<CustomeEmojiRate>()

    /**
     * True centers each row horizontally; false aligns it to the end, and for small rows also sets
     * the icon to a _20sdp square.
     */
    private var sizeDefault = true

    /**
     * When true, binding removes any tap listener, so taps reach no Callback.
     */
    private var disableRating = false

    interface Callback {
        /**
         * pos is the adapter position captured when the row was bound, and star is the item that
         * was at that position then.
         */
        fun onClickEmojiRate(pos: Int, star: CustomeEmojiRate)
    }

    fun setDisableRating(isDisable: Boolean) {
        disableRating = isDisable
    }

    fun setSizeDefault(isDefault: Boolean) {
        sizeDefault = isDefault
    }

    fun addData(list: List<CustomeEmojiRate>) {
        // Clearing depends on isNotNull(list). The rows of list are then appended either way; rows
        // kept are reported changed, and the difference in count inserted or removed.
        val oldSize = items.size
        if (isNotNull(list)) items.clear()
        items.addAll(list)
        // For example, with 5 old rows and a cleared list replaced by 3, this reports rows 0 to 2
        // changed and the next line reports 2 removed from position 3; 3 old rows replaced by 5
        // gives 3 changed and 2 inserted at position 3.
        notifyItemRangeChanged(0, minOf(oldSize, items.size))
        // When the sizes are equal, the removal branch runs with a count of zero.
        if (items.size > oldSize) notifyItemRangeInserted(oldSize, items.size - oldSize) else notifyItemRangeRemoved(items.size, oldSize - items.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each branch sets layout params, the listener and the icon from the same item; the final
        // else handles every type other than NORMAL_ITEM and SMALL_ITEM.
        if (viewHolder.itemViewType == NORMAL_ITEM) {
            logError(viewHolder, "Adapter rating tipe: Normal")
            val holder = viewHolder as ViewHolder

            val rate: CustomeEmojiRate = items[position]

            // Fresh LayoutParams are built on every bind, replacing whatever a recycled row had;
            // each row gets weight 1 in its LinearLayout parent.
            if (sizeDefault) {
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.weight = 1f
                param.gravity = Gravity.CENTER_HORIZONTAL
                holder.binding.lineRootEmoji.layoutParams = param
            } else {
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.weight = 1f
                param.gravity = Gravity.END
                holder.binding.lineRootEmoji.layoutParams = param
            }

            // The listener is set or cleared on every bind because holders are recycled; the
            // lambda captures this bind's position and item.
            if (disableRating) {
                holder.itemView.setOnClickListener(null)
            } else {
                holder.itemView.setOnClickListener { view -> onNormalItemClick(position, rate, view) }
            }

            holder.binding.ivStar.setImageResource(rate.idIcon)
        } else if (viewHolder.itemViewType == SMALL_ITEM) {
            logError(viewHolder, "Adapter rating tipe: Small")
            val holder = viewHolder as ViewHolderSmall

            val rate: CustomeEmojiRate = items[position]

            if (sizeDefault) {
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.weight = 1f
                param.gravity = Gravity.CENTER_HORIZONTAL
                holder.binding.lineRootEmoji.layoutParams = param
            } else {
                // Only this branch resizes ivStar; it edits the existing params and reassigns them
                // so the view lays out again.
                val params = holder.binding.ivStar.layoutParams as ViewGroup.LayoutParams
                params.height = context.resources.getDimensionPixelSize(R.dimen._20sdp)
                params.width = context.resources.getDimensionPixelSize(R.dimen._20sdp)
                holder.binding.ivStar.layoutParams = params

                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.weight = 1f
                param.gravity = Gravity.END
                holder.binding.lineRootEmoji.layoutParams = param
            }

            if (disableRating) {
                holder.itemView.setOnClickListener(null)
            } else {
                holder.itemView.setOnClickListener { view -> onSmallItemClick(position, rate, view) }
            }

            holder.binding.ivStar.setImageResource(rate.idIcon)
        } else {
            // Reached for LARGE_ITEM and for any unknown view_type, matching the else branch of
            // onCreateViewHolder.
            logError(viewHolder, "Adapter rating tipe: Large")
            val holder = viewHolder as ViewHolderLarge

            val rate: CustomeEmojiRate = items[position]

            if (sizeDefault) {
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.weight = 1f
                param.gravity = Gravity.CENTER_HORIZONTAL
                holder.binding.lineRootEmoji.layoutParams = param
            } else {
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.weight = 1f
                param.gravity = Gravity.END
                holder.binding.lineRootEmoji.layoutParams = param
            }

            if (disableRating) {
                holder.itemView.setOnClickListener(null)
            } else {
                holder.itemView.setOnClickListener { view -> onLargeItemClick(position, rate, view) }
            }

            holder.binding.ivStar.setImageResource(rate.idIcon)
        }
    }

    /**
     * All three click handlers forward the position and item to callback unchanged.
     */
    private fun onNormalItemClick(position: Int, rate: CustomeEmojiRate, view: View) {
        callback.onClickEmojiRate(position, rate)
    }

    private fun onSmallItemClick(position: Int, rate: CustomeEmojiRate, view: View) {
        callback.onClickEmojiRate(position, rate)
    }

    private fun onLargeItemClick(position: Int, rate: CustomeEmojiRate, view: View) {
        callback.onClickEmojiRate(position, rate)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This when mirrors the branches of onBindViewHolder, so the holder class created for a
        // type always matches the cast made when binding it; any type other than 0 or 1 inflates
        // the large layout.
        return when (viewType) {
            SMALL_ITEM -> {
                val binding = ComponentItemEmojiSmallBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ViewHolderSmall(binding)
            }
            NORMAL_ITEM -> {
                val binding = ComponentItemEmojiRateBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ViewHolder(binding)
            }
            else -> {
                val binding = ComponentItemEmojiRateLargeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ViewHolderLarge(binding)
            }
        }
    }

    /**
     * Every position reports the same type, so one adapter never mixes layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return view_type
    }

    inner class ViewHolder(val binding: ComponentItemEmojiRateBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderSmall(val binding: ComponentItemEmojiSmallBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderLarge(val binding: ComponentItemEmojiRateLargeBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val NORMAL_ITEM = 1
        /**
         * LARGE_ITEM is not matched by name; it reaches the large layout through the else
         * branches.
         */
        const val LARGE_ITEM = 2
        const val SMALL_ITEM = 0
    }
}

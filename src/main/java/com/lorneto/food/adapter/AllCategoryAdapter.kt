/*
 * Shows ListCategory entries in a RecyclerView using one of three item layouts, which the
 * constructor's type picks for every position. onCreateViewHolder maps typeRounded and typeTopTier
 * to their own holders, and any other value, typeCircle included, to the circle holder.
 * onBindViewHolder fills the item and, for top-tier and circle items, rewrites the horizontal
 * margins from the item's position in the list. Clicks go to Callback: top-tier items call
 * onClickTopTier and the other two layouts call onClickCategory. insertData replaces the whole
 * list and redraws everything.
 */
package com.lorneto.food.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadCircle
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentAllCategoryBinding
import com.lorneto.food.databinding.ComponentAllCategoryCircleBinding
import com.lorneto.food.databinding.ComponentTopTierBinding

class AllCategoryAdapter(
    val context: Context,
    val type: Int,
    private val list: MutableList<ListCategory>,
    private val callback: Callback,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values accepted for type. Anything not listed here renders as the circle layout.
     */
    companion object {
        const val typeCircle = 1
        const val typeRounded = 2
        const val typeTopTier = 3
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and refills the list object passed to the constructor, so the caller's list changes
     * too. Then every item is rebound.
     */
    fun insertData(data: List<ListCategory>) {
        list.clear()
        list.addAll(data)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AllCategoryViewHolder -> holder.bindView(list[position], callback, position)
            is TopTierViewHolder -> {
                holder.bindView(list[position], callback, position)
                // For a single-item list, position 0 is also the last position, so it gets a 5sdp
                // left and 12sdp right margin.
                val mBModel = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Middle items get 5sdp on both sides, the last item a wider end margin, and
                // position 0 (unless it is the only item) a right margin only.
                if (position != 0 && position != (list.size - 1)) {
                    mBModel.rightMargin = context.resources.getDimension(R.dimen._5sdp).toInt()
                    mBModel.leftMargin = context.resources.getDimension(R.dimen._5sdp).toInt()
                } else if (position == (list.size - 1)) {
                    mBModel.rightMargin = context.resources.getDimension(R.dimen._12sdp).toInt()
                    mBModel.leftMargin = context.resources.getDimension(R.dimen._5sdp).toInt()
                } else {
                    mBModel.rightMargin = context.resources.getDimension(R.dimen._5sdp).toInt()
                }
            }

            is AllCategoryCircleViewHolder -> {
                holder.bindView(list[position], callback, position)
                // For a three-item list, position 0 gets back the margins it was inflated with,
                // position 1 gets 4sdp on each side, and position 2 gets 4sdp left and 12sdp
                // right.
                val mBModel = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Position 0, unless it is the only item, gets back the margins its layout was
                // inflated with.
                when {
                    position != 0 && position != (list.size - 1) -> {
                        mBModel.rightMargin = context.resources.getDimension(R.dimen._4sdp).toInt()
                        mBModel.leftMargin = context.resources.getDimension(R.dimen._4sdp).toInt()
                    }
                    position == (list.size - 1) -> {
                        mBModel.rightMargin = context.resources.getDimension(R.dimen._12sdp).toInt()
                        mBModel.leftMargin = context.resources.getDimension(R.dimen._4sdp).toInt()
                    }
                    else -> {
                        mBModel.rightMargin = holder.baseRightMargin
                        mBModel.leftMargin = holder.baseLeftMargin
                    }
                }
            }
        }
    }

    interface Callback {
        fun onClickCategory(data: ListCategory, position: Int, view: View)
        fun onClickTopTier(data: ListCategory, position: Int, view: View)
    }

    inner class AllCategoryViewHolder(private val binding: ComponentAllCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Makes the tile square by copying its measured width into the root height. holder is
         * always the calling holder.
         */
        fun adjustHeight(holder: AllCategoryViewHolder) {
            val tile = holder.itemView
            val height = tile.width
            val rootParams = holder.binding.root.layoutParams
            rootParams.height = height
            holder.binding.root.requestLayout()
        }

        fun bindView(data: ListCategory, callback: Callback, position: Int) {
            // Posted so the height is set after layout, because the width is still 0 while the
            // item is being bound.
            binding.root.post {
                adjustHeight(this)
            }
            // The same drawable serves as both the loading and the error image. Only the Lorneto
            // build uses the food placeholder.
            if (Device.isLorneto()) {
                binding.image.load(
                    context,
                    data.image_kategori_menu,
                    R.drawable.ic_food_placeholder_short_resize,
                    R.drawable.ic_food_placeholder_short_resize
                )
            } else {
                binding.image.load(
                    context,
                    data.image_kategori_menu,
                    R.drawable.ic_placeholder_img_rect,
                    R.drawable.ic_placeholder_img_rect
                )
            }
            binding.title.text = data.kategori_menu

            // The listener captures the position at bind time and passes it to the callback with
            // the item.
            itemView.setOnClickListener {
                callback.onClickCategory(data, position, itemView)
            }

        }
    }

    inner class TopTierViewHolder(private val binding: ComponentTopTierBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: ListCategory, callback: Callback, position: Int) {
            if (Device.isLorneto()) {
                binding.image.load(
                    context,
                    data.image_kategori_menu,
                    R.drawable.ic_food_placeholder_short_resize,
                    R.drawable.ic_food_placeholder_short_resize
                )
            } else {
                binding.image.load(
                    context,
                    data.image_kategori_menu,
                    R.drawable.ic_placeholder_img_rect,
                    R.drawable.ic_placeholder_img_rect
                )
            }
            binding.title.text = data.kategori_menu

            itemView.setOnClickListener {
                callback.onClickTopTier(data, position, itemView)
            }
        }
    }

    inner class AllCategoryCircleViewHolder(private val binding: ComponentAllCategoryCircleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once, at construction, before any bind changes the shared layout params. This lets
         * a recycled holder that later shows position 0 restore the inflated margins.
         */
        val baseLeftMargin = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        val baseRightMargin = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
        fun bindView(data: ListCategory, callback: Callback, position: Int) {
            if (Device.isLorneto()) {
                // loadCircle takes one placeholder, unlike load, which takes separate loading and
                // error images.
                binding.image.loadCircle(
                    data.image_kategori_menu,
                    R.drawable.ic_food_placeholder_short_resize
                )
            } else {
                binding.image.loadCircle(
                    data.image_kategori_menu,
                    R.drawable.ic_placeholder_img_rect
                )
            }
            binding.title.text = data.kategori_menu

            itemView.setOnClickListener {
                callback.onClickCategory(data, position, itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeRounded -> {
                val v = ComponentAllCategoryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AllCategoryViewHolder(v)
            }

            typeTopTier -> {
                val v = ComponentTopTierBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TopTierViewHolder(v)
            }

            else -> {
                val v = ComponentAllCategoryCircleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AllCategoryCircleViewHolder(v)
            }
        }

    }

    /**
     * Every position reports the same view type, so one adapter never mixes layouts.
     */
    override fun getItemViewType(position: Int): Int = type
}

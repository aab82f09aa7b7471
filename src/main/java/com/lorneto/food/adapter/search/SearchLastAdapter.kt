/*
 * Shows saved Search entries in a RecyclerView, sending taps on a title or its clear button to
 * CallbackLast with the row position. The list is supplied by the caller and is changed in place
 * by insertData, which then redraws every row. Each bind also enlarges the clear button's touch
 * area once its parent has been laid out.
 */
package com.lorneto.food.adapter.search

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.core.data.local.entity.Search
import com.selrizo.lorneto.core.databinding.ComponentSearchLastBinding
import com.lorneto.food.R

class SearchLastAdapter(
    private val list: MutableList<Search>,
    private val callback: CallbackLast
) : RecyclerView.Adapter<SearchLastAdapter.SearchLastViewHolder>() {


    inner class SearchLastViewHolder(val binding: ComponentSearchLastBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is captured at bind time; insertData's full refresh rebinds every row, so
         * positions are renewed after each replacement.
         */
        fun bindView(data: Search, callback: CallbackLast, position: Int) {
            binding.title.text = data.search

            binding.title.setOnClickListener {
                callback.onClickList(position, data)
            }

            binding.clear.setOnClickListener {
                callback.onClickClear(position, data)
            }

            // Enlarge the clear button's touch area once the parent has been laid out
            val parent = binding.clear.parent as View
            // Posting waits until layout has run, so getHitRect returns the button's real bounds
            // instead of an empty rectangle.
            parent.post {
                val rect = Rect()
                binding.clear.getHitRect(rect)
                // The same 15sdp margin is added on each of the four sides.
                rect.top -= (parent.context.resources.getDimensionPixelSize(R.dimen._15sdp))
                rect.bottom += (parent.context.resources.getDimensionPixelSize(R.dimen._15sdp))
                rect.left -= (parent.context.resources.getDimensionPixelSize(R.dimen._15sdp))
                rect.right += (parent.context.resources.getDimensionPixelSize(R.dimen._15sdp))
                TouchDelegate(rect, binding.clear).apply {
                    // A view holds one TouchDelegate, so this replaces any delegate set on the
                    // same parent by an earlier bind.
                    parent.touchDelegate = this
                }
            }
        }

    }


    override fun getItemCount(): Int = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun insertData(data: List<Search>) {
        // The constructor's list is cleared and refilled, so the caller holding that list sees the
        // new contents too.
        list.apply {
            clear()
            addAll(data)
        }
        // Every row is rebound, which also refreshes the positions captured by the click
        // listeners.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchLastViewHolder, position: Int) {
        holder.bindView(list[position], callback, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchLastViewHolder {
        val binding = ComponentSearchLastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchLastViewHolder(binding)
    }

    interface CallbackLast {
        fun onClickList(
            position: Int,
            search: Search
        )

        fun onClickClear(
            position: Int,
            search: Search
        )
    }

}

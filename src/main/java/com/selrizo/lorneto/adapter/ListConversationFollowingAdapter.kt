/*
 * Shows a searchable list of Friend rows, each with a round photo, name and @username, and reports
 * taps through CallbackUserClicked. Two lists are kept. allItems holds every row loaded by
 * insertData, and displayedItems holds what the RecyclerView shows. The Filter builds a subset of
 * allItems in performFiltering, which Android runs on a worker thread, and publishResults copies
 * that subset into displayedItems. insertData and removePosition change both lists together, so a
 * later search works on the same rows that were shown.
 */
package com.selrizo.lorneto.adapter

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.loadCircleUser
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.databinding.ComponentSearchUserBinding
import java.util.Locale

class ListConversationFollowingAdapter(private val callback: CallbackUserClicked) :
    RecyclerView.Adapter<ListConversationFollowingAdapter.SaldoViewHolder>(), Filterable {

    /**
     * Only list read by getItemCount and onBindViewHolder; publishResults replaces its whole
     * contents.
     */
    private val displayedItems: MutableList<Friend> = mutableListOf()

    /**
     * Unfiltered source for every search; only insertData and removePosition change it.
     */
    private val allItems = arrayListOf<Friend>()

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString()

                val filteredList = arrayListOf<EatlineUser>()

                // An empty query restores every row. Otherwise a row matches when the query is a
                // substring of its name or its username, ignoring case. For example, query "Ar"
                // matches name "Star" and username "bar_1".
                if (charString.isNotEmpty()) {
                    // Names are compared in lower case, so the query is too
                    val query = charString.lowercase(Locale.ROOT)
                    filteredList.addAll(
                        allItems.filter { x ->
                            x.name.lowercase(Locale.ROOT)
                                .contains(query) || x.username.lowercase(
                                Locale.ROOT
                            ).contains(query)
                        }
                    )
                } else {
                    filteredList.addAll(allItems)
                }

                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                displayedItems.clear()
                // The cast holds because performFiltering always stores an ArrayList in values.
                displayedItems.addAll(filterResults.values as ArrayList<Friend>)
                // The filtered set can differ at any position, so the whole list is redrawn.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    /**
     * With isNewData true both lists are emptied and refilled; with false the rows are appended,
     * as for a next page. Both lists get the same rows, so displayedItems equals allItems until
     * the next filter.
     */
    fun insertData(data: List<Friend>, isNewData: Boolean) {
        if (isNewData) {
            displayedItems.clear()
            allItems.clear()
            displayedItems.addAll(data)
            allItems.addAll(data)
        } else {
            displayedItems.addAll(data)
            allItems.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the first equal item from each list. pos should be the item's index in
     * displayedItems so the removal animation matches the data.
     */
    fun removePosition(item: Friend, pos: Int) {
        displayedItems.remove(item)
        allItems.remove(item)
        notifyItemRemoved(pos)
    }

    override fun onBindViewHolder(holder: SaldoViewHolder, position: Int) {
        holder.bindView(displayedItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaldoViewHolder {
        val binding = ComponentSearchUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SaldoViewHolder(binding)
    }

    inner class SaldoViewHolder(private val binding: ComponentSearchUserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: Friend) {
            // A null photo is passed to loadCircleUser as an empty string.
            binding.image.loadCircleUser(if (data.photo.isNull()) "" else data.photo)
            binding.title.text = data.name
            binding.subtitle.text = "@${data.username}"

            // lytJastip is hidden in every row of this list.
            binding.lytJastip.gone()

            // The listener is set again on each bind, so a recycled holder reports the Friend it
            // currently shows.
            itemView.setOnClickListener { view: View ->
                callback.onClickUser(
                    view,
                    data
                )
            }
        }
    }

    interface CallbackUserClicked {
        fun onClickUser(view: View, data: Friend)
    }
}

/*
 * Shows a list of RestoMenu search results using a single view type. Each row is inflated from
 * ItemMenuSearchBinding and filled in by SearchMenuVH, and every row shares the same listener. The
 * list is held by reference, so the caller's changes appear after a notify call.
 */
package com.selrizo.eatline_resto.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_resto.databinding.ItemMenuSearchBinding
import com.selrizo.eatline_resto.models.RestoMenu
import com.selrizo.eatline_resto.viewholders.SearchMenuVH

class RestoMenuAdapter(
    val context: Context,
    val list: ArrayList<RestoMenu>,
    val listener: BaseItemInterface
) : RecyclerView.Adapter<SearchMenuVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SearchMenuVH, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchMenuVH {
        val binding = ItemMenuSearchBinding.inflate(LayoutInflater.from(context), parent, false)
        return SearchMenuVH(binding, listener)
    }

}

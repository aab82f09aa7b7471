/*
 * Shows a list of RestoMenu items using a single view type. Each row is inflated from
 * ItemMenuLinearBinding and filled in by MenuLinearVH, and every row shares the same listener. The
 * list is held by reference, so the caller's changes appear after a notify call.
 */
package com.selrizo.eatline_resto.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_resto.databinding.ItemMenuLinearBinding
import com.selrizo.eatline_resto.models.RestoMenu
import com.selrizo.eatline_resto.viewholders.MenuLinearVH

class MenuLinearAdapter(
    val context: Context,
    val list: ArrayList<RestoMenu>,
    val listener: BaseItemInterface
) : RecyclerView.Adapter<MenuLinearVH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MenuLinearVH, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuLinearVH {
        val binding = ItemMenuLinearBinding.inflate(LayoutInflater.from(context), parent, false)
        return MenuLinearVH(binding, listener)
    }

}

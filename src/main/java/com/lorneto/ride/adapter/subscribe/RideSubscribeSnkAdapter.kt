/*
 * Displays a list of strings as bullet rows, each prefixed with a bullet symbol rendered from an
 * HTML entity. insertData swaps in the whole list and refreshes every row. The row count equals
 * the list size, so an empty list shows nothing. RideSubscribeTarifListAdapter creates one of
 * these per package row for its description lines.
 */
package com.lorneto.ride.adapter.subscribe

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorneto.ride.databinding.ComponentSubListSubscribeBinding

class RideSubscribeSnkAdapter(val context: Context) : RecyclerView.Adapter<RideSubscribeSnkAdapter.ViewHolder>() {
    private var items : MutableList<String> = mutableListOf()

    /**
     * Clears before adding, so each call fully replaces the contents and does not accumulate.
     */
    fun insertData(list: List<String>){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ComponentSubListSubscribeBinding): RecyclerView.ViewHolder(binding.root){
        fun bindView(data: String){
            // The symbol is built from an HTML entity via HtmlCompat rather than typed literally,
            // and it is set on every bind.
            binding.symbol.text = HtmlCompat.fromHtml("&#8226;",HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.subtitle.text = data
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentSubListSubscribeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) { holder.bindView(items[position]) }
}

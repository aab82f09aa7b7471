/*
 * Lists variant categories, each as a header row holding a nested FoodSubVarianAdapter for its
 * variants, and answers price and completeness queries over the same list. Selection state lives
 * in the ListVarian items that the nested adapters change, so getTotalAddMenu and the required
 * checks read the user's picks straight from list. Changes from every nested adapter pass through
 * this adapter's onCheckedChange to the outer Callback.
 */
package com.lorneto.food.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.ListKategoriVarian
import com.selrizo.lorneto.core.data.response.lorneto.ListVarian
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentVarianHeaderBinding

class FoodVarianAdapter(private val list: MutableList<ListKategoriVarian>,
                        private val callback: Callback
) : RecyclerView.Adapter<FoodVarianAdapter.FoodVarianViewHolder>(),
    FoodSubVarianAdapter.Callback {

    interface Callback{
        fun onCheckedChange(data: ListVarian, position: Int, view: View)
    }

    /**
     * Sums harga over variants that are both selected and available across all categories; e.g.
     * selected prices 3000 and 2000 plus a selected unavailable 1000 give 5000, and an empty list
     * gives 0.
     */
    fun getTotalAddMenu(): Int{
        var total = 0
        list.forEach { kategori ->
            kategori.varian.forEach { varian ->
                if (varian.is_selected && varian.is_available == 1){
                    total += varian.harga.toInt()
                }
            }
        }

        return total
    }

    // Also drops the unselected variants from every mandatory category that has a selection
    fun getRequiredVarian(): Boolean{
        // Sorting on a boolean puts single-choice categories first; the result only compares
        // counts, so the order does not change it.
        val kategoriVarians = list.filter { it.mandatory == 1 }.sortedByDescending { it.multiple_pilihan == 0 }
        val varianCompleted = kategoriVarians.filter { kategori ->
            kategori.varian.any { it.is_selected }
        }

        varianCompleted.forEach { kategori ->
            val filterVarian = kategori.varian.filter { it.is_selected }
            (kategori.varian as? MutableList)?.apply {
                clear()
                addAll(filterVarian)
            }
        }

        // True when every mandatory category has at least one selection, and also when there is no
        // mandatory category; e.g. 3 mandatory with 2 selected gives false, though those 2 are
        // still pruned.
        return kategoriVarians.size == varianCompleted.size
    }

    /**
     * Same completeness check as getRequiredVarian, without changing any list.
     */
    fun checkRequiredVarian(): Boolean{
        val kategoriVarians = list.filter { it.mandatory == 1 }.sortedByDescending { it.multiple_pilihan == 0 }
        val varianCompleted = kategoriVarians.filter { kategori ->
            kategori.varian.any { it.is_selected }
        }

        return kategoriVarians.size == varianCompleted.size
    }


    /**
     * Replaces the contents of the shared list in place and redraws every header.
     */
    fun insertData(data: List<ListKategoriVarian>){
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position here is the row within one category's variant list, not the index of the
     * category in this adapter.
     */
    override fun onCheckedChange(data: ListVarian, position: Int, view: View) {
        callback.onCheckedChange(data, position, view)
    }

    override fun onBindViewHolder(holder: FoodVarianViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodVarianViewHolder {
        val binding = ComponentVarianHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FoodVarianViewHolder(binding)
    }

    inner class FoodVarianViewHolder(private val binding: ComponentVarianHeaderBinding) : RecyclerView.ViewHolder(
        binding.root) {
        fun bindView(data: ListKategoriVarian){
            // A new nested adapter is built on every bind, so it always shows the category now at
            // this position.
            val adapter = FoodSubVarianAdapter(data, this@FoodVarianAdapter)
            binding.tvName.text = data.kategori_varian
            binding.rvSubvarian.adapter = adapter

            // The header states whether the category is mandatory and whether several variants may
            // be picked; mandatory uses color p_50, optional uses s_75.
            val multiLevel = if (data.multiple_pilihan == 1) "Bisa lebih dari satu" else "Pilih salah satu"
            if (data.mandatory == 1){
                val htmlStr = "&bull; Wajib &bull; $multiLevel"
                // fromHtml turns the &bull; entities into bullet characters.
                binding.tvRequired.text = HtmlCompat.fromHtml(htmlStr, HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.tvRequired.setTextColor(ContextCompat.getColor(itemView.context, R.color.p_50))
            }else{
                val htmlStr = "&bull; Optional &bull; $multiLevel"
                binding.tvRequired.text = HtmlCompat.fromHtml(htmlStr, HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.tvRequired.setTextColor(ContextCompat.getColor(itemView.context, R.color.s_75))
            }
        }
    }
}

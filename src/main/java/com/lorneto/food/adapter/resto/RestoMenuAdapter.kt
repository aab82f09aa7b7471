/*
 * Shows a restaurant menu as a vertical list of category rows, each hosting a nested
 * RestoMenuDetailAdapter for that category's products. insertData loads the categories, keeps
 * every category in allItems for the Filter, and stores the closed, out-of-range and jastip flags
 * that each row hands to its nested adapter. The Filter narrows allItems by product name and swaps
 * the result into list, while setSearch switches all rows between the labelled layout and the
 * header-less search layout. Product clicks go from the nested adapter's CallbackDetail through
 * each row's anonymous object to the outer Callback. editChildQty and updateWishlist change a
 * product in place and rebind its category row.
 */
package com.lorneto.food.adapter.resto

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.CategoryDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.ApiHelper
import com.lorneto.food.databinding.ComponentRestoCategoryBinding

/**
 * list is the displayed data; insertData clears and refills it, and publishResults replaces it
 * with a new list.
 */
class RestoMenuAdapter(
    private val context: Context,
    private var list: MutableList<CategoryDetailResto>,
    private val apiHelper: ApiHelper,
    private val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * View type values; getItemViewType gives every row the same one, chosen by the search flag.
     */
    companion object {
        const val listSearch = 0
        const val listMain = 1
    }
    /**
     * Reassigned on every row bind, so it holds the nested adapter of whichever row was bound
     * last.
     */
    private lateinit var adapter: RestoMenuDetailAdapter
    private var search = false
    private var closed = false
    private var outOfRange = false
    private var jastip = 0

    /**
     * list drops the category named "Menu Unggulan" while allItems keeps it. For example, 3
     * categories including it give 2 rows but 3 entries in allItems, so a later filter can bring
     * it back.
     */
    fun insertData(data : List<CategoryDetailResto>, isClosed: Boolean, isOutOfRange: Boolean, isJastip: Int = 0){
        list.clear()
        list.addAll(data.filter {
            !it.kategori_produk.contentEquals("Menu Unggulan")
        })
        allItems.clear()
        allItems.addAll(data)
        closed = isClosed
        outOfRange = isOutOfRange
        jastip = isJastip
        notifyDataSetChanged()
    }

    /**
     * headerPosition indexes the current list, which may be a filtered copy, and childPosition
     * follows the produk order left by bindView's sort. notifyItemChanged rebinds the whole row,
     * which builds a new nested adapter.
     */
    fun editChildQty(headerPosition : Int, childPosition : Int, qty: Int) {
        list[headerPosition].produk[childPosition].qty_purchase = qty
        notifyItemChanged(headerPosition)
    }

    /**
     * Same indexing and rebinding as editChildQty, but for the wishlist flag.
     */
    fun updateWishlist(headerPosition : Int, position : Int, isWishlist: Int) {
        list[headerPosition].produk[position].is_wishlist = isWishlist
        notifyItemChanged(headerPosition)
    }

    /**
     * Menu and checkout clicks carry the jastip value in place of a header position, and varian
     * clicks carry neither.
     */
    interface Callback {
        fun onClickMenu(data: ProdukDetailResto, isJastip: Int, position: Int, view : View)
        fun onClickCheckout(data: ProdukDetailResto, isJastip: Int, position : Int, view: View)
        fun onClickWishlist(data: ProdukDetailResto, headerPosition: Int, position : Int, view : View)
        fun onClickStory(data: ProdukDetailResto, headerPosition: Int, position : Int, view : View)
        fun onClickDelete(data: ProdukDetailResto, headerPosition: Int, position : Int, view : View)
        fun onClickVarian(data: ProdukDetailResto, position: Int, view : View)
        fun onClickMinus(data: ProdukDetailResto, headerPosition: Int, position : Int, view : View)
        fun onClickPlus(data: ProdukDetailResto, headerPosition: Int, position : Int, view : View)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (search) listSearch else listMain
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RestoMenuViewHolder -> {
                holder.bindView(context, list[position], position, closed)
            }
            is RestoMenuSearchViewHolder -> {
                holder.bindView(context, list[position], position, closed)
            }
        }
    }

    /**
     * All three branches inflate the same layout and differ only in the holder class; an unknown
     * type falls back to the main holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            listSearch -> {
                val binding = ComponentRestoCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestoMenuSearchViewHolder(binding)
            }
            listMain -> {
                val binding = ComponentRestoCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestoMenuViewHolder(binding)
            }
            else -> {
                val binding = ComponentRestoCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RestoMenuViewHolder(binding)
            }
        }
    }

    /**
     * Needs a full refresh because getItemViewType changes for every row at once, so each row is
     * recreated with the other holder.
     */
    fun setSearch(isSearch : Boolean = false) {
        search = isSearch
        notifyDataSetChanged()
    }

    /**
     * Unfiltered source for getFilter; it is filled only by insertData.
     */
    private var allItems = mutableListOf<CategoryDetailResto>()

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()
                // Only queries longer than two characters filter the products by name
                val filtered: MutableList<CategoryDetailResto>
                if (query.length > 2){
                    // copy gives each category a new produk list holding only the matching
                    // products. For example, "aya" matches "Ayam Bakar" because both sides are
                    // lowercased, while "ay" has only 2 characters and skips filtering.
                    filtered = allItems.map {
                        it.copy(
                            produk = it.produk.filter { value ->
                                value.nama_produk.lowercase().contains(query.lowercase())
                            }.toMutableList()
                        )
                    }.filter {
                        // Categories left with no matching products are dropped from the results.
                        it.produk.isNotEmpty()
                    }.toMutableList()
                }else{
                    // Short or empty queries return allItems as is, including the category that
                    // insertData keeps out of list.
                    filtered = allItems
                }
                return FilterResults().apply {
                    values = filtered
                }
            }

            override fun publishResults(constraint: CharSequence?, result: FilterResults) {
                // toMutableList copies the outer list, so a later insertData clearing list does
                // not also clear allItems when a short query returned it.
                list = if (result.values == null) mutableListOf() else (result.values as MutableList<CategoryDetailResto>).toMutableList()
                notifyDataSetChanged()
            }
        }
    }

    inner class RestoMenuViewHolder(val binding: ComponentRestoCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(context: Context, data: CategoryDetailResto, position: Int, isClosed: Boolean) {
            // Sorts the category's shared produk list in place, with larger is_available values
            // first. Child positions reported by the nested adapter, and used by editChildQty,
            // refer to this order.
            if (data.produk.size > 1) {
                data.produk.sortByDescending { it.is_available }
            }
            data.produk.sortedBy { it.urutan }
            // headerPosition is this row's index in list, and the nested adapter passes it back
            // through wishlist, story, delete and quantity clicks.
            adapter = RestoMenuDetailAdapter(
                context = context, list = data.produk,
                isJastip = jastip, closed = isClosed, outOfRange = outOfRange,headerPosition = position,
                apiHelper = apiHelper,
                callback = object : RestoMenuDetailAdapter.CallbackDetail {
                    // Menu and checkout clicks add the adapter-wide jastip value, which the nested
                    // callback does not supply.
                    override fun onClickMenu(data: ProdukDetailResto, position: Int, view: View) {
                        callback.onClickMenu(data, jastip, position, view)
                    }

                    override fun onClickCheckout(data: ProdukDetailResto, position : Int, view: View) {
                        callback.onClickCheckout(data, jastip, position, view)
                    }

                    override fun onClickWishlist(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickWishlist(data, headerPosition, position, view)
                    }

                    override fun onClickStory(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickStory(data, headerPosition, position, view)
                    }

                    override fun onClickDelete(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickDelete(data, headerPosition, position, view)
                    }

                    // The nested edit-varian click is forwarded as onClickVarian.
                    override fun onClickEditVarian(data: ProdukDetailResto, position: Int, view: View) {
                        callback.onClickVarian(data, position, view)
                    }

                    override fun onClickMinQty(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickMinus(data, headerPosition, position, view)
                    }

                    override fun onClickPlusQty(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickPlus(data, headerPosition, position, view)
                    }
                }
            )

            with(binding) {
                tvName.text = data.kategori_produk

                // Shows jumlah_produk from the data rather than the produk count, so a row
                // filtered down to one product still shows its full count.
                tvCount.text = "${data.jumlah_produk} menu"

                // Turning off change animations means notifyItemChanged swaps product views
                // without a cross-fade; the cast expects the RecyclerView's default animator type.
                rvMenu.adapter = adapter
                (rvMenu.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

    /**
     * Wires the nested adapter and callbacks exactly like RestoMenuViewHolder, but hides the
     * category header.
     */
    inner class RestoMenuSearchViewHolder(val binding: ComponentRestoCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(context: Context, data: CategoryDetailResto, position: Int, isClosed: Boolean) {
            if (data.produk.size > 1) {
                data.produk.sortByDescending { it.is_available }
            }
            data.produk.sortedBy { it.urutan }
            adapter = RestoMenuDetailAdapter(
                context = context, list = data.produk,
                isJastip = jastip, closed = isClosed, outOfRange = outOfRange,headerPosition = position,
                apiHelper = apiHelper,
                callback = object : RestoMenuDetailAdapter.CallbackDetail {
                    override fun onClickMenu(data: ProdukDetailResto, position: Int, view: View) {
                        callback.onClickMenu(data, jastip, position, view)
                    }

                    override fun onClickCheckout(data: ProdukDetailResto, position : Int, view: View) {
                        callback.onClickCheckout(data, jastip, position, view)
                    }

                    override fun onClickWishlist(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickWishlist(data, headerPosition, position, view)
                    }

                    override fun onClickStory(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickStory(data, headerPosition, position, view)
                    }

                    override fun onClickDelete(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickDelete(data, headerPosition, position, view)
                    }

                    override fun onClickEditVarian(data: ProdukDetailResto, position: Int, view: View) {
                        callback.onClickVarian(data, position, view)
                    }

                    override fun onClickMinQty(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickMinus(data, headerPosition, position, view)
                    }

                    override fun onClickPlusQty(data: ProdukDetailResto, headerPosition: Int, position: Int, view: View) {
                        callback.onClickPlus(data, headerPosition, position, view)
                    }
                }
            )

            with(binding) {
                // The texts are still set while hidden, so the row holds its data even though only
                // the product list shows.
                UIExtensions.gone(tvName)
                tvName.text = data.kategori_produk

                UIExtensions.gone(tvCount)
                tvCount.text = "${data.jumlah_produk} menu"

                // view2 is hidden as well, along with the name and count.
                UIExtensions.gone(view2)
                rvMenu.adapter = adapter
                (rvMenu.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
}

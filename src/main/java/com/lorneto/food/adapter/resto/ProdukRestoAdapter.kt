/*
 * Shows a list of product categories, each row holding its own nested RecyclerView of products
 * built with ProdukRestoDetailAdapter. Data comes in through insertData, which hands it to an
 * AsyncListDiffer, and every row is read from differ.currentList rather than from the public list
 * field. The operational flags set by updateOperational are copied into each nested adapter when a
 * row is bound, so a change only shows after a rebind. Product events from the nested adapters go
 * to Callback with the enclosing category added. editChildQty and updateWishlist change product
 * objects inside currentList in place and then rebind the row that holds them.
 */
package com.lorneto.food.adapter.resto

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.helper.ApiHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentRestoCategoryBinding

/**
 * The viewType given here is fixed for the adapter's lifetime, so every row in one instance uses
 * the same kind of holder.
 */
class ProdukRestoAdapter(
    private val context: Context,
    var list: List<DataProdukResto>,
    private val apiHelper: ApiHelper,
    private val viewType: Int,
    private val callback: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * layoutMain selects ProdukRestoViewHolder, and any other value, layoutSearch included,
         * selects ProdukRestoSearchViewHolder.
         */
        const val layoutMain = 1
        const val layoutSearch = 2

        /**
         * Two categories count as the same row when id_kategori matches, and their contents are
         * compared with the data class equals.
         */
        val diffCallback = object : DiffUtil.ItemCallback<DataProdukResto>() {
            override fun areItemsTheSame(oldItem: DataProdukResto, newItem: DataProdukResto): Boolean =
                oldItem.id_kategori == newItem.id_kategori

            override fun areContentsTheSame(oldItem: DataProdukResto, newItem: DataProdukResto): Boolean =
                oldItem == newItem
        }
    }

    /**
     * getItemCount and onBindViewHolder both read from this differ's currentList.
     */
    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * Keywords are appended on every insertData call, and the shown code never removes them.
     */
    private var keywords = mutableListOf<String>()
    /**
     * Starts at 1 until updateOperational replaces it. It is passed to every nested adapter and
     * echoed back in onClickMenu and onClickCheckout.
     */
    private var jastipType = 1
    private var isClosed = false
    private var isOutOfRange = false

    /**
     * A single decorator instance is shared by all rows, which is why bindView removes it before
     * adding it again.
     */
    val itemSpace = context.resources.getDimensionPixelSize(R.dimen._8sdp)
    val itemDecorator = SpaceItemDecorator(itemSpace, itemSpace, itemSpace, itemSpace)

    /**
     * notifyDataSetChanged rebinds every row, so each row gets a new nested adapter that carries
     * the new flags.
     */
    fun updateOperational(isJastip: Int, isClosed: Boolean, isOutOfRange: Boolean) {
        this.jastipType     = isJastip
        this.isClosed       = isClosed
        this.isOutOfRange   = isOutOfRange

        notifyDataSetChanged()
    }

    /**
     * Outside search, the row and product are found by id_kategori and id_produk, and a missing
     * match is skipped silently. In search mode they are found by equals instead. Example:
     * category at index 2 with the product at index 0 sets the quantity and refreshes row 2.
     */
    fun editChildQty(data: DataProdukResto, detail: ProdukDetailResto, isSearch: Boolean, qty: Int) {
        try {
            if(!isSearch) {
                // When nothing matches, firstOrNull gives null and indexOf(null) returns -1, which
                // the check below rejects.
                val mIndex = differ.currentList.indexOf(differ.currentList.firstOrNull { it.id_kategori == data.id_kategori })
                if(mIndex > -1) {
                    val itemIndex = differ.currentList[mIndex].produk.indexOf(differ.currentList[mIndex].produk.firstOrNull { it.id_produk == detail.id_produk })
                    if(itemIndex > -1) {
                        // This mutates the product object held in currentList, and the rebind then
                        // copies produk into the new nested adapter.
                        differ.currentList[mIndex].produk[itemIndex].qty_purchase = qty
                        notifyItemChanged(mIndex)
                    }
                }
            } else {
                // If data is not equal to any row, mIndex is -1 and the get call throws. The catch
                // below logs that exception and reports it to Crashlytics.
                val mIndex = differ.currentList.indexOf(data)
                val itemIndex = differ.currentList[mIndex].produk.indexOf(detail)
                differ.currentList[mIndex].produk[itemIndex].qty_purchase = qty
                notifyItemChanged(mIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Finds the row and product by equals, as the search branch of editChildQty does, so a missing
     * match also ends up in the catch block.
     */
    fun updateWishlist(data: DataProdukResto, detail: ProdukDetailResto, isWishlist: Int) {
        try {
            val mIndex = differ.currentList.indexOf(data)
            val itemIndex = differ.currentList[mIndex].produk.indexOf(detail)
            differ.currentList[mIndex].produk[itemIndex].is_wishlist = isWishlist
            notifyItemChanged(mIndex)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Row used for layoutMain. It shows a category header and lays out its menu as a list or a
     * grid.
     */
    inner class ProdukRestoViewHolder(val binding: ComponentRestoCategoryBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindView(data: DataProdukResto, callback: Callback) {
            binding.tvName.text     = data.nama_kategori
            binding.tvCount.text    = "${data.jumlah_produk} Menu"

            // A category with no products hides its header, dividers and menu, so the row has no
            // visible content.
            binding.tvName.isVisible    = data.produk.isNotEmpty()
            binding.tvCount.isVisible   = data.produk.isNotEmpty()
            binding.view1.isVisible     = data.produk.isNotEmpty()
            binding.view2.isVisible     = data.produk.isNotEmpty()
            binding.rvMenu.isVisible    = data.produk.isNotEmpty()

            // Categories matching a search keyword are shown as a grid
            val cSearch = keywords.map { it.lowercase() }.contains(data.nama_kategori.lowercase())
            // The grid flag needs a case-insensitive match on the whole category name, not a
            // substring. For example, the keyword "Minuman" matches the category "minuman" but not
            // "Minuman Dingin".
            val menuAdapter = ProdukRestoDetailAdapter(
                context,
                data.produk.toMutableList(),
                cSearch,
                jastipType,
                isClosed,
                isOutOfRange,
                apiHelper,
                object : ProdukRestoDetailAdapter.CallbackDetail {
                    // Each handler adds the category captured at bind time, because the nested
                    // adapter only knows the product.
                    override fun onClickMenu(detail: ProdukDetailResto, view: View) {
                        callback.onClickMenu(data, detail, jastipType, view)
                    }

                    override fun onClickCheckout(detail: ProdukDetailResto, view: View) {
                        callback.onClickCheckout(data, detail, jastipType, view)
                    }

                    // The parameter named data shadows the category here, so onClickStory, and
                    // onClickDelete below, forward only the product.
                    override fun onClickStory(data: ProdukDetailResto, view: View) {
                        callback.onClickStory(data, view)
                    }

                    override fun onClickPlusQty(detail: ProdukDetailResto, view: View) {
                        callback.onClickPlus(data, detail, view)
                    }

                    override fun onClickMinQty(detail: ProdukDetailResto, view: View) {
                        callback.onClickMinus(data, detail, view)
                    }

                    override fun onClickDelete(data: ProdukDetailResto, view: View) {
                        callback.onClickDelete(data, view)
                    }

                    override fun onClickEditVarian(detail: ProdukDetailResto, view: View) {
                        callback.onClickVarian(data, detail, view)
                    }

                    override fun onClickWishlist(detail: ProdukDetailResto, view: View) {
                        callback.onClickWishlist(data, detail, view)
                    }
                }
            )

            // PREVENT_WHEN_EMPTY delays scroll-state restoration until the nested adapter has
            // items.
            menuAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            (binding.rvMenu.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Holders are recycled between grid and list rows, so the decorator is removed first.
            // This keeps at most one copy of it on grid rows and none on list rows.
            if(cSearch) {
                val layout = GridLayoutManager(context, 2)
                binding.rvMenu.layoutManager = layout

                binding.rvMenu.removeItemDecoration(itemDecorator)
                binding.rvMenu.addItemDecoration(itemDecorator)
            } else {
                val layout = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.rvMenu.layoutManager = layout
                binding.rvMenu.removeItemDecoration(itemDecorator)
            }
            // setHasFixedSize tells RecyclerView that content changes do not resize rvMenu itself.
            binding.rvMenu.setHasFixedSize(true)
            binding.rvMenu.adapter = menuAdapter
        }
    }

    /**
     * Row used for any viewType other than layoutMain. It hides the header and dividers no matter
     * what, and it always lists products vertically with the grid flag false.
     */
    inner class ProdukRestoSearchViewHolder(val binding: ComponentRestoCategoryBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindView(data: DataProdukResto, callback: Callback) {
            binding.tvName.text     = data.nama_kategori
            binding.tvCount.text    = "${data.jumlah_produk} Menu"

            binding.tvName.gone()
            binding.tvCount.gone()
            binding.view1.gone()
            binding.view2.gone()
            binding.rvMenu.visible()

            val menuAdapter = ProdukRestoDetailAdapter(
                context,
                data.produk.toMutableList(),
                false,
                jastipType,
                isClosed,
                isOutOfRange,
                apiHelper,
                object : ProdukRestoDetailAdapter.CallbackDetail {
                    override fun onClickMenu(detail: ProdukDetailResto, view: View) {
                        callback.onClickMenu(data, detail, jastipType, view)
                    }

                    override fun onClickCheckout(detail: ProdukDetailResto, view: View) {
                        callback.onClickCheckout(data, detail, jastipType, view)
                    }

                    override fun onClickStory(data: ProdukDetailResto, view: View) {
                        callback.onClickStory(data, view)
                    }

                    override fun onClickPlusQty(detail: ProdukDetailResto, view: View) {
                        callback.onClickPlus(data, detail, view)
                    }

                    override fun onClickMinQty(detail: ProdukDetailResto, view: View) {
                        callback.onClickMinus(data, detail, view)
                    }

                    override fun onClickDelete(data: ProdukDetailResto, view: View) {
                        callback.onClickDelete(data, view)
                    }

                    override fun onClickEditVarian(detail: ProdukDetailResto, view: View) {
                        callback.onClickVarian(data, detail, view)
                    }

                    override fun onClickWishlist(detail: ProdukDetailResto, view: View) {
                        callback.onClickWishlist(data, detail, view)
                    }
                }
            )

            menuAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            (binding.rvMenu.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            val layout = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvMenu.layoutManager = layout
            binding.rvMenu.setHasFixedSize(true)
            binding.rvMenu.adapter = menuAdapter
        }
    }

    /**
     * Receives product events that carry their category. onClickStory and onClickDelete receive
     * only the product.
     */
    interface Callback {
        fun onClickMenu(data: DataProdukResto, detail: ProdukDetailResto, isJastip: Int, view: View)
        fun onClickCheckout(data: DataProdukResto, detail: ProdukDetailResto, isJastip: Int, view: View)
        fun onClickStory(data: ProdukDetailResto, view: View)
        fun onClickPlus(data: DataProdukResto, detail: ProdukDetailResto, view: View)
        fun onClickMinus(data: DataProdukResto, detail: ProdukDetailResto, view: View)
        fun onClickDelete(data: ProdukDetailResto, view: View)
        fun onClickVarian(data: DataProdukResto, detail: ProdukDetailResto, view: View)
        fun onClickWishlist(data: DataProdukResto, detail: ProdukDetailResto, view: View)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Every position returns the constructor's viewType, so onCreateViewHolder never mixes holder
     * kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * submitList runs its diff on a background thread, while notifyDataSetChanged asks right away
     * for a full rebind from whatever currentList holds at that moment.
     */
    fun insertData(data: List<DataProdukResto>, keyword: List<String>) {
        keywords.addAll(keyword)
        list = data

        differ.submitList(data)
        notifyDataSetChanged()
    }

    /**
     * Both branches inflate the same binding and differ only in which holder wraps it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when(viewType) {
            layoutMain -> {
                val binding = ComponentRestoCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProdukRestoViewHolder(binding)
            }
            else -> {
                val binding = ComponentRestoCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProdukRestoSearchViewHolder(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions index into differ.currentList, the same list that getItemCount sizes.
        val data = differ.currentList[position]

        when(holder) {
            is ProdukRestoViewHolder -> holder.bindView(data, callback)
            is ProdukRestoSearchViewHolder -> holder.bindView(data, callback)
        }
    }
}

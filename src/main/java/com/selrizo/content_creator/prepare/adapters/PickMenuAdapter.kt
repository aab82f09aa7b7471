/*
 * Lists product categories as collapsible headers, each holding a nested RelatedMenuAdapter of its
 * products, and tracks the picked products in the shared listChecked. On every bind the nested
 * list is rebuilt from the category's produk entries. A product is marked selected when its id, as
 * a string, matches a serverId already in listChecked. The nested adapter reports picks and
 * removals through PickMenuInterface, which add to or remove from listChecked, and getItemSelected
 * hands that same list to a caller. Tapping a header flips the category's isCollapse flag and
 * rebinds only that row.
 */
package com.selrizo.content_creator.prepare.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.databinding.ItemRelatedMenuPickHeadBinding
import com.selrizo.content_creator.models.CategoryType
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.CategoryDetailResto

class PickMenuAdapter(
    val context: Context,
    val list: ArrayList<CategoryDetailResto>,
    val listChecked: ArrayList<RelatedMenu>,
    val listener: RelatedMenuInterface?,
    private var merchantNoApp: Boolean
): RecyclerView.Adapter<PickMenuAdapter.PickMenuViewHolder>() {

    override fun getItemCount(): Int {
       return list.size
    }


    /**
     * Passes the live listChecked, not a copy, so changes the caller makes also change the
     * adapter's selection.
     */
    fun getItemSelected(callback: (ArrayList<RelatedMenu>) -> Unit){
        callback(listChecked)
    }

    override fun onBindViewHolder(holder: PickMenuViewHolder, position: Int) {
        holder.applyData(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickMenuViewHolder {
        val binding = ItemRelatedMenuPickHeadBinding.inflate(LayoutInflater.from(context), parent, false)
        // viewType is 0 here because getItemViewType is not overridden; merchantNoApp is forwarded
        // to each nested adapter.
        return PickMenuViewHolder(binding, listener, viewType, merchantNoApp)
    }

    inner class PickMenuViewHolder(
        private val binding: ItemRelatedMenuPickHeadBinding,
        val listener: RelatedMenuInterface?,
        val viewType: Int,
        private val merchantNoApp: Boolean
    ): RecyclerView.ViewHolder(binding.root){

        fun applyData(categoryDetailResto: CategoryDetailResto){
            binding.tvRelatedMenu.text = categoryDetailResto.kategori_produk

            // Collapsed: the nested list is hidden and the indicator is turned 90 degrees;
            // expanded: the list is shown and the indicator is reset to 0.
            if (categoryDetailResto.isCollapse){
                with(UIExtensions) {
                    binding.rvHeadRelatedMenu.slideDown(200)
                    binding.rvHeadRelatedMenu.clearAnimation()
                    binding.rvHeadRelatedMenu.gone()
                }
                binding.icIndicator.rotation = 90F

            }else{
                with(UIExtensions) {
                    binding.rvHeadRelatedMenu.slideUp(200)
                }
                binding.rvHeadRelatedMenu.clearAnimation()
                binding.rvHeadRelatedMenu.visible()
                binding.icIndicator.rotation = 0F

            }

            // Flipping the flag on the model and notifying this position makes the next bind take
            // the other branch above, so the collapse state survives recycling.
            binding.layoutHeader.setOnClickListener {
                categoryDetailResto.isCollapse = !categoryDetailResto.isCollapse
                notifyItemChanged(this.bindingAdapterPosition)
            }

            // Built fresh on each bind, so the selection shown in the nested list always comes
            // from listChecked rather than from earlier RelatedMenu objects.
            val listRelatedMenu = arrayListOf<RelatedMenu>()
            categoryDetailResto.produk.map { resto ->
                val notSelected = listChecked.none {
                    it.serverId == resto.id_produk.toString()
                }

                val relatedResto = RelatedMenu().apply {
                    this.serverId = resto.id_produk.toString()
                    this.name = resto.nama_produk
                    this.oriPrice = resto.harga_coret.toDouble()
                    this.currentPrice = resto.harga_publish.toDouble()
                    this.photo = resto.image_produk
                    this.selected = !notSelected
                }

                listRelatedMenu.add(relatedResto)
            }

            // A new nested adapter, with an empty CategoryType and the pick view type, is attached
            // on each bind.
            val subRelatedMenu = RelatedMenuAdapter(
                binding.root.context,
                listRelatedMenu,
                RelatedMenuAdapter.VIEW_TYPE_PICK,
                CategoryType(),
                listener,
                merchantNoApp,
                cPickMenuInterface = object : PickMenuInterface{
                    override fun onRemove(position: Int, item: RelatedMenu, viewType: Int) {
                        // Matches by serverId rather than by identity, since each bind creates new
                        // RelatedMenu objects; the first stored match is marked unselected and
                        // removed, and nothing happens if there is none.
                        listChecked.find { it.serverId == item.serverId }?.apply {
                            this.selected = false
                            listChecked.remove(this)
                        }
                    }

                    // Adds the nested adapter's own instance to listChecked.
                    override fun onSelect(position: Int, item: RelatedMenu) {
                        listChecked.add(item)
                    }
                }
            )

            binding.rvHeadRelatedMenu.adapter = subRelatedMenu
        }
    }

    /**
     * Lets the nested RelatedMenuAdapter report selection changes back to the adapter that holds
     * listChecked.
     */
    interface PickMenuInterface{
        fun onRemove(position: Int, item: RelatedMenu, viewType: Int)
        fun onSelect(position: Int, item: RelatedMenu)
    }
}

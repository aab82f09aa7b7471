/*
 * Shows merchant cards from a list of ListProductItem in ComponentRestoHomeBinding rows and
 * reports taps through Callback.onClickMerchant. insertData swaps in a whole new list and redraws
 * every row. For each row, onBindViewHolder sets the side margins by position, then the name,
 * rating, distance, categories and image, then the promo and jastip visibility. Because rows are
 * reused, each visibility is set on both branches of every check, so no state carries over from
 * the previous item.
 */
package com.lorneto.shop.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.databinding.ComponentRestoHomeBinding
import com.selrizo.lorneto.core.utils.RouteMap
import com.intuit.sdp.R

class ShopHomeAdapter(val context: Context, var data: List<ListProductItem>,
                      val callback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the first and last rows get paddingBig as their outer margin; paddingSmaller is 0, so
     * the inner sides get no margin.
     */
    var paddingSmaller = 0f
    var paddingBig = context.resources.getDimension(R.dimen._9sdp)
    /**
     * The screen width less paddingBig on both sides, e.g. 1080 px with a 27 px padding gives
     * 1026. The context must be a BaseActivity, or the cast throws ClassCastException.
     */
    var widthItem = (context as BaseActivity).resources.displayMetrics.widthPixels - (paddingBig.toInt() * 2)

    /**
     * Receives the tapped position and its item.
     */
    interface Callback {
        fun onClickMerchant(pos : Int, menu: ListProductItem)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun insertData(datas: List<ListProductItem>) {
        this.data = emptyList()
        this.data = datas
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val list = ArrayList<String>()
        val item = data[position]
        val holder = viewHolder as ViewHolder


        // With a single item, position 0 matches the first branch, so its right margin is
        // paddingSmaller, not paddingBig.
        val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
        // set margin left/right
        if(position == 0){
            // margin pertama
            params.leftMargin = paddingBig.toInt()
            params.rightMargin = paddingSmaller.toInt()
        } else if (position == (data.size - 1)) {
            // margin terakhir
            params.rightMargin = paddingBig.toInt()
            params.leftMargin = paddingSmaller.toInt()
        } else{
            // margin lain
            params.leftMargin = paddingSmaller.toInt()
            params.rightMargin = paddingSmaller.toInt()
        }

        holder.binding.apply {
            tvRestoName.text = item.nama_merchant
            rating.text = item.rating
            // Only the exact text "0" hides the rating layout; any other rating string stays
            // visible.
            if (item.rating == "0"){
                lytRating.gone()
            } else{
                lytRating.visible()
            }
            distance.text = RouteMap.getDistanceToMOrKm(item.jarak.toString())
            // Category names are collected into list and joined with the default ", " separator,
            // e.g. "Drinks, Snacks".
            item.kategori_menu.forEach { menu ->
                list.add(menu.kategori_menu)
            }
            tvRestoCategory.isSelected = true
            tvRestoCategory.text = list.joinToString()
            ivImageRestoHome.load(context, item.image_resto)
        }

        viewHolder.itemView.setOnClickListener {
            callback.onClickMerchant(position, data[position])
        }

        // The HTML entity is turned into a bullet character for both separator views.
        holder.binding.symbol.text = HtmlCompat.fromHtml("&#8226;",
            HtmlCompat.FROM_HTML_MODE_COMPACT)
        holder.binding.symbol2.text = HtmlCompat.fromHtml("&#8226;",
            HtmlCompat.FROM_HTML_MODE_COMPACT)

        // When is_jastip is 1, the promo button is removed, while the symbol and jastip layout
        // stay invisible and keep their space. Otherwise the promo button shows if either promo
        // list has entries.
        if (item.is_jastip == 1){
            holder.binding.btnPromo.gone()
            holder.binding.apply {
                symbol.invisible()
                lytJastip.invisible()
            }
        } else{
            if (item.list_promo.isEmpty() && item.list_produk_promo.isEmpty()){
                holder.binding.btnPromo.gone()
            } else{
                holder.binding.btnPromo.visible()
            }
            holder.binding.apply {
                symbol.visible()
                lytJastip.visible()
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val component = ComponentRestoHomeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(component)
    }

    inner class ViewHolder(val binding: ComponentRestoHomeBinding) :
    RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows a list of restaurant entries in a RecyclerView using one of three card layouts, chosen for
 * the whole adapter by the type passed to the constructor. getItemViewType returns that same type
 * for every row, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it
 * from the ListProductItem at that position. Callers replace the list through insertData, which
 * forces every row to rebind. Taps on a card, and taps on promo product rows inside a home card,
 * all reach Callback with the restaurant item at the bound position.
 */
package com.lorneto.food.adapter.resto

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.MarketingCampaign
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.databinding.ComponentFoodHomeBinding
import com.selrizo.lorneto.core.databinding.ComponentRestoHomeBinding
import com.selrizo.lorneto.core.databinding.ComponentRestoPromoHomeBinding
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toString
import com.lorneto.food.R
import com.lorneto.food.adapter.PromoDetailAdapter

/**
 * The context must be a BaseActivity, because widthItem casts it during construction and the cast
 * throws for any other Context. type should be one of the companion constants; any value other
 * than NORMAL_ITEM or HOME_ITEM falls through to the promo layout.
 */
class RestoHomeAdapter(val context: Context, var data: List<ListProductItem>, val type: Int, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pixel margins for the outer and inner edges of each card, truncated with toInt() when used.
     * Both start at 0f, so cards get no margins unless a caller assigns values before binding.
     */
    var paddingBig = 0f
    var paddingSmaller = 0f
    /**
     * Evaluated once at construction from the screen width and the paddingBig value at that
     * moment, which is still 0f, so it starts as the full screen width. Changing paddingBig later
     * does not recompute it.
     */
    var widthItem = ((context as BaseActivity).resources.displayMetrics.widthPixels - paddingBig.toInt() * 2)

    /**
     * Receives the tapped view and the restaurant item for every click source in this adapter,
     * including promo product rows, which forward the restaurant rather than the product.
     */
    interface Callback {
        fun onClickRestoListener(view: View,menu: ListProductItem)
    }

    /**
     * Swaps in the whole new list and calls notifyDataSetChanged, so every visible row rebinds. No
     * diffing or item animation takes place.
     */
    fun insertData(datas: List<ListProductItem>){
        data = emptyList()
        data = datas
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int { return data.size }

    /**
     * Returns the constructor's type for every position, so one adapter instance never mixes
     * layouts.
     */
    override fun getItemViewType(pos: Int): Int { return type }

    /**
     * Maps the single view type to its binding. The else branch covers PROMO_ITEM and any unknown
     * value.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            HOME_ITEM -> {
                ViewHolderHome(ComponentFoodHomeBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false))
            }

            NORMAL_ITEM -> {
                ViewHolder(ComponentRestoHomeBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false))
            }

            else -> {
                ViewHolderPromo(ComponentRestoPromoHomeBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false))
            }
        }
    }

    /**
     * Runs on every bind, including when a recycled holder is reused. Each branch therefore sets
     * visibility, text and colours for both outcomes of every condition, so state from an earlier
     * row does not carry over.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holds fresh category names for this bind only; they are joined with the default ", "
        // separator.
        val name: MutableList<String> = ArrayList()
        val item = data[position]

        when (viewHolder.itemViewType){

            NORMAL_ITEM -> {
                (viewHolder as ViewHolder).apply {
                    val lp = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams

                    // Gives the first card the big margin on its leading edge and the last card
                    // the big margin on its trailing edge, with small margins between cards. With
                    // a single item, position 0 is also the last index, but the first branch wins,
                    // so its right margin stays paddingSmaller.
                    if (position == 0) {
                        lp.leftMargin = paddingBig.toInt()
                        lp.rightMargin = paddingSmaller.toInt()
                    } else if (position == data.size - 1) {
                        lp.rightMargin = paddingBig.toInt()
                        lp.leftMargin = paddingSmaller.toInt()
                    } else {
                        lp.leftMargin = paddingSmaller.toInt()
                        lp.rightMargin = paddingSmaller.toInt()
                    }

                    binding.tvRestoName.text = item.nama_merchant

                    binding.rating.text = item.rating
                    // The rating arrives as a string, and the exact value "0" hides the rating
                    // block; a value such as "0.0" would still show.
                    if (item.rating == "0") { binding.lytRating.gone() }
                    else { binding.lytRating.visible() }

                    // The distance is passed as a string to RouteMap for display formatting.
                    binding.distance.text = RouteMap.getDistanceToMOrKm(item.jarak.toString())

                    for (x in item.kategori_menu){
                        name.add(x.kategori_menu)
                    }

                    // Selecting the TextView is what lets a marquee-style ellipsize scroll when
                    // the layout declares one.
                    binding.tvRestoCategory.isSelected = true
                    binding.tvRestoCategory.text = name.joinToString()

                    // Only the placeholder and error drawables depend on the Device.isLorneto()
                    // check; the image URL is the same in both branches.
                    if (Device.isLorneto()){
                        binding.ivImageRestoHome.load(context, item.image_resto, R.drawable.ic_food_placeholder_short_resize, R.drawable.ic_food_placeholder_short_resize)
                    }
                    else{
                        binding.ivImageRestoHome.load(context, item.image_resto, R.drawable.ic_placeholder_img_rect, R.drawable.ic_placeholder_img_rect)
                    }

                    // The lambda captures the bind-time position and reads data[position] when
                    // tapped, so it reports whatever item sits at that index in the current list.
                    viewHolder.itemView.setOnClickListener { view:View -> callback.onClickRestoListener(view,data[position])}

                    // Decodes the HTML entity into a bullet character used as a separator.
                    binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
                    binding.symbol2.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)

                    // Jastip items hide the promo badge and make the separator and jastip block
                    // invisible rather than gone, so they still take up layout space. For other
                    // items the badge shows when either promo list is non-empty.
                    if (item.is_jastip == 1){
                        binding.btnPromo.gone()
                        binding.symbol.invisible()
                        binding.lytJastip.invisible()
                    }
                    else{
                        if (data[position].list_promo.isEmpty() &&
                            item.list_produk_promo.isEmpty()) { binding.btnPromo.gone() }
                        else { binding.btnPromo.visible() }

                        binding.symbol.visible()

                        binding.lytJastip.visible()
                    }
                }
            }

            HOME_ITEM -> {
                (viewHolder as ViewHolderHome).apply {
                    val lp = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams

                    // Home cards are stacked vertically, so this branch fixes the width and sets
                    // top and bottom margins with the same first/last rule as the horizontal
                    // layouts.
                    lp.width = widthItem

                    if (position == 0){
                        lp.topMargin = paddingBig.toInt()
                        lp.bottomMargin = paddingSmaller.toInt()
                    }
                    else if (position == data.size-1){
                        lp.bottomMargin = paddingBig.toInt()
                        lp.topMargin = paddingSmaller.toInt()
                    }
                    else{
                        lp.topMargin = paddingSmaller.toInt()
                        lp.bottomMargin = paddingSmaller.toInt()
                    }

                    binding.name.text = item.nama_merchant
                    // Fills the label_reviewers format string with the review count.
                    binding.tvCountRating.text = String.format(
                        context.resources.getString(R.string.label_reviewers),
                        (item.count_reviews.toString("0")))

                    binding.tvRating.text = item.rating
                    binding.rating.rating = item.rating.toFloat(0f)

                    // An unrated item keeps the rating block visible but replaces its text with a
                    // fixed label and hides the count and stars. The symbol visibility set in
                    // either branch is set again by the is_jastip check further down.
                    if(item.rating == "0"){
                        binding.symbol.gone()
                        binding.lytRating.visible()
                        binding.tvRating.text = "Belum ada rating"
                        binding.tvCountRating.gone()
                        binding.rating.gone()
                    }
                    else{
                        if (item.is_jastip == 1){binding.symbol.gone()}else{binding.symbol.visible()}
                        binding.lytRating.visible()
                        binding.tvCountRating.visible()
                        binding.rating.visible()
                    }

                    binding.distance.text = RouteMap.getDistanceToMOrKm(item.jarak.toString())

                    for (x in item.kategori_menu){
                        name.add(x.kategori_menu)
                    }

                    binding.category.isSelected = true
                    binding.category.text = name.joinToString()

                    if (Device.isLorneto()){
                        binding.image.load(context, item.image_resto,
                            R.drawable.ic_food_placeholder_short_resize,
                            R.drawable.ic_food_placeholder_short_resize)
                    }
                    else{
                        binding.image.load(context, item.image_resto,
                            R.drawable.ic_placeholder_img_rect,
                            R.drawable.ic_placeholder_img_rect)
                    }

                    viewHolder.itemView.setOnClickListener { view:View -> callback.onClickRestoListener(view,data[position]) }

                    binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)

                    // This badge visibility is provisional: the campaign check below sets btnPromo
                    // again in every case, so the final state depends only on the campaigns.
                    if (data[position].list_promo.isEmpty() &&
                        item.list_produk_promo.isEmpty()) { binding.btnPromo.gone() }
                    else { binding.btnPromo.visible() }

                    // Non-jastip items show the jastip block restyled with the "Bisnis Plus"
                    // label, a check icon and the blue_check tint.
                    if (item.is_jastip == 1){
                        binding.symbol.gone()
                        binding.lytJastip.gone()
                    }
                    else{
                        binding.symbol.visible()
                        binding.lytJastip.visible()

                        binding.tvJastip.text = "Bisnis Plus"
                        binding.tvJastip.setTextColor(ContextCompat.getColorStateList(context,R.color.blue_check))
                        binding.icJastip.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_check_circle))
                        binding.icJastip.imageTintList = ContextCompat.getColorStateList(context,R.color.blue_check)
                    }

                    // Takes the first campaign whose tipe_info matches "listing_campaign" in any
                    // letter case, then the first matching "listing_diskon".
                    var campaignList : MarketingCampaign? = null
                    for (x in item.info_campaign.list_campaign){
                        if (x.tipe_info.lowercase() == "listing_campaign"){
                            campaignList = x
                            break
                        }
                    }

                    var campaignListDisc : MarketingCampaign? = null
                    for (x in item.info_campaign.list_campaign){
                        if (x.tipe_info.lowercase() == "listing_diskon"){
                            campaignListDisc = x
                            break
                        }
                    }

                    // The listing campaign has priority. For example, a list holding a
                    // listing_diskon entry and then a listing_campaign entry shows the
                    // listing_campaign subject with the listing icon. When neither entry is
                    // present, the badge is hidden.
                    if(campaignList.isNotNull()){
                        binding.btnPromo.visible()
                        binding.tvLabelPromo.text = campaignList?.subject
                        binding.iconOnly.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_info_listing))
                    }
                    else if (campaignListDisc.isNotNull()){
                        binding.btnPromo.visible()
                        binding.tvLabelPromo.text = campaignListDisc?.subject
                        binding.iconOnly.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_promo_white))
                    }
                    else{
                        binding.btnPromo.gone()
                    }

                    // A new child adapter is created on every bind from a copy of list_promo,
                    // along with the open flag.
                    binding.rvListKategoriPromo.adapter = PromoCategoryListRestoAdapter(
                        context,
                        item.list_promo.toMutableList(),
                        item.is_open)

                    // Saturation 0 turns the filter into a greyscale conversion, applied only to
                    // the restaurant image of a closed item.
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    val filter = ColorMatrixColorFilter(matrix)

                    // An is_open value of exactly 1 counts as open, and every other value is
                    // styled as closed. The open branch clears each filter and restores each
                    // colour that the closed branch changes, which keeps recycled holders
                    // consistent.
                    if (item.is_open == 1){
                        binding.btnPromo.setBackgroundResource(R.drawable.gradient_badge_promo)
                        binding.tvLabelPromo.setTextColor(ContextCompat.getColor(context,R.color.b_0))
                        binding.name.setTextColor(ContextCompat.getColor(context,R.color.b_100))
                        binding.distance.setTextColor(ContextCompat.getColor(context,R.color.b_100))
                        binding.tvRating.setTextColor(ContextCompat.getColor(context,R.color.b_100))
                        binding.tvCountRating.setTextColor(ContextCompat.getColor(context,R.color.b_100))
                        binding.tvJastip.setTextColor(ContextCompat.getColor(context,R.color.blue_check))
                        binding.iconOnly.clearColorFilter()
                        binding.image.clearColorFilter()
                        binding.ivPinLoc.clearColorFilter()
                        binding.rating.progressTintList = ContextCompat.getColorStateList(context,R.color.bright_sun)
                        binding.icJastip.clearColorFilter()
                    }
                    else{
                        binding.image.colorFilter = filter
                        binding.btnPromo.setBackgroundColor(ContextCompat.getColor(context,R.color.d_100))
                        binding.name.setTextColor(ContextCompat.getColor(context,R.color.b_50))
                        binding.tvLabelPromo.setTextColor(ContextCompat.getColor(context,R.color.b_50))
                        binding.iconOnly.setColorFilter(ContextCompat.getColor(context,R.color.b_50))
                        binding.distance.setTextColor(ContextCompat.getColor(context,R.color.b_50))
                        binding.tvRating.setTextColor(ContextCompat.getColor(context,R.color.b_50))
                        binding.tvCountRating.setTextColor(ContextCompat.getColor(context,R.color.b_50))
                        binding.tvJastip.setTextColor(ContextCompat.getColor(context,R.color.b_50))
                        binding.ivPinLoc.setColorFilter(ContextCompat.getColor(context,R.color.b_50))
                        binding.rating.progressTintList = ContextCompat.getColorStateList(context,R.color.b_50)
                        binding.icJastip.setColorFilter(ContextCompat.getColor(context,R.color.b_50))
                    }

                    // Both product callbacks ignore the tapped product and report the parent
                    // restaurant, so clicks inside the child list behave like clicks on the card.
                    val adapter = PromoDetailAdapter(context,
                        item.list_produk_promo,
                        item.jumlah_produk_promo,
                        item.is_open,
                        object : PromoDetailAdapter.Callback {
                            override fun onClickDetail(view: View,product: ProdukDetailResto) {
                                callback.onClickRestoListener(view,data[position])
                            }

                            override fun onClickOther(view: View,product: ProdukDetailResto) {
                                callback.onClickRestoListener(view,data[position])
                            }
                        })

                    // Declares that changes to the child list's content do not change its size.
                    // The child list is hidden when there are no promo products.
                    binding.rvChild.setHasFixedSize(true)
                    binding.rvChild.adapter = adapter
                    if (item.list_produk_promo.isNotEmpty()){ binding.rvChild.visible() }
                    else{ binding.rvChild.gone() }
                }
            }

            else -> {
                (viewHolder as ViewHolderPromo).apply {
                    // The promo layout follows the same margin, rating, category, image, click and
                    // jastip rules as the normal layout, applied to its own binding.
                    val lp = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams

                    if (position == 0) {
                        lp.leftMargin = paddingBig.toInt()
                        lp.rightMargin = paddingSmaller.toInt()
                    } else if (position == data.size - 1) {
                        lp.rightMargin = paddingBig.toInt()
                        lp.leftMargin = paddingSmaller.toInt()
                    } else {
                        lp.leftMargin = paddingSmaller.toInt()
                        lp.rightMargin = paddingSmaller.toInt()
                    }

                    binding.tvRestoName.text = item.nama_merchant
                    binding.rating.text = item.rating

                    if (item.rating == "0") { binding.lytRating.gone() }
                    else { binding.lytRating.visible() }

                    binding.distance.text = RouteMap.getDistanceToMOrKm(item.jarak.toString())

                    for (x in item.kategori_menu){
                        name.add(x.kategori_menu)
                    }

                    binding.tvRestoCategory.isSelected = true
                    binding.tvRestoCategory.text = name.joinToString()

                    if (Device.isLorneto()){
                        binding.ivImageRestoHome.load(
                            context,
                            item.image_resto,
                            R.drawable.ic_food_placeholder_short_resize,
                            R.drawable.ic_food_placeholder_short_resize)
                    }
                    else{
                        binding.ivImageRestoHome.load(
                            context,
                            item.image_resto,
                            R.drawable.ic_placeholder_img_rect,
                            R.drawable.ic_placeholder_img_rect)
                    }

                    viewHolder.itemView.setOnClickListener { view:View -> callback.onClickRestoListener(view,data[position]) }

                    binding.symbol.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)
                    binding.symbol2.text = HtmlCompat.fromHtml("&#8226;", HtmlCompat.FROM_HTML_MODE_COMPACT)

                    // As in the normal layout, jastip items hide the badge and keep the separator
                    // and jastip block's space by making them invisible.
                    if (item.is_jastip == 1) {
                        binding.btnPromo.gone()
                        binding.symbol.invisible()
                        binding.lytJastip.invisible()
                    }
                    else {
                        if (data[position].list_promo.isEmpty() &&
                            item.list_produk_promo.isEmpty()) { binding.btnPromo.gone() }
                        else { binding.btnPromo.visible() }

                        binding.symbol.visible()

                        binding.lytJastip.visible()
                    }
                }
            }
        }
    }

    /**
     * Each holder only exposes its generated binding; all filling happens in onBindViewHolder.
     */
    inner class ViewHolder(val binding: ComponentRestoHomeBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderHome(val binding: ComponentFoodHomeBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderPromo(val binding: ComponentRestoPromoHomeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Values accepted for the type constructor argument, and also the view types compared in
     * onCreateViewHolder and onBindViewHolder.
     */
    companion object{
        const val PROMO_ITEM = 0
        const val NORMAL_ITEM = 1
        const val HOME_ITEM = 2
    }
}

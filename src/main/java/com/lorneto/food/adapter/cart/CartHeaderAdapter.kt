/*
 * Shows a shopping cart grouped by merchant: each row is a merchant header that builds its own
 * nested CartChildAdapter for that merchant's items. Selection, expansion and quantity state live
 * on the shared DataCart and ListCart objects, and the adapter edits them in place before asking
 * the RecyclerView to redraw. checkedHeader and checkedDetail keep the header flag and its
 * children's flags in step, skipping unavailable items and closed or out-of-range merchants unless
 * delete mode is on. Totals and the checked-out list are then read back from those flags, and
 * child-row events reach the caller through Callback with the header position added.
 */
package com.lorneto.food.adapter.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.DataCart
import com.selrizo.lorneto.core.data.response.lorneto.ListCart
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentCartHeaderBinding

/**
 * The page string is only sent as the "page" field of the analytics event logged when a header
 * checkbox changes.
 */
class CartHeaderAdapter(
    list: List<DataCart>,
    private val apiHelper: ApiHelper,
    private val callback: Callback,
    private val page: String
) : RecyclerView.Adapter<CartHeaderAdapter.CartHeaderViewHolder>() {

    /**
     * A cast, not a copy: the adapter edits the caller's own list object, so changes made here are
     * visible to whoever passed it in.
     */
    private var cartList: MutableList<DataCart> = list as MutableList<DataCart>
    /**
     * Set in onCreateViewHolder, so it is always assigned before onBindViewHolder reads it.
     */
    private lateinit var context: Context
    /**
     * In delete mode every header checkbox is enabled and selection ignores availability, opening
     * hours and distance.
     */
    private var deleteMode: Boolean = false

    /**
     * Events from child rows; the header-position arguments are the bind-time position of the
     * merchant row that owns the child.
     */
    interface Callback {
        fun onCheckDetail(
            headerPosition: Int,
            childPosition: Int,
            idMerchant: Int,
            childData: ListCart,
            selected: Boolean
        )

        fun onMinClick(
            headerPosition: Int,
            childPosition: Int,
            idMerchant: Int,
            childData: ListCart
        )

        /**
         * Unlike most child events, note and delete carry no header position, only the child's
         * position within its own merchant.
         */
        fun onNoteClick(
            childPosition: Int,
            idMerchant: Int,
            childData: ListCart
        )

        fun onDeleteClick(
            childPosition: Int,
            childData: ListCart
        )

        fun onPlusClick(
            headerPosition: Int,
            childPosition: Int,
            idMerchant: Int,
            childData: ListCart
        )

        fun onCheckHeader(
            data: DataCart,
            position: Int,
            selected: Boolean
        )

        fun onClickHeader(position: Int, isExpanded: Boolean)
        fun onClickItemChild(
            headerPosition: Int,
            childPosition: Int,
            idMerchant: Int,
            childData: ListCart
        )
    }

    /**
     * Counts selected items across all merchants, reading only the child flags and not the header
     * flags.
     */
    fun getTotalChecked(): Int = cartList.sumOf { cart ->
        cart.cart.filter { cartItem -> cartItem.isSelected }.size
    }

    /**
     * Returns true for an empty cart, because both counters stay at 0.
     */
    fun allCheckedHeader(): Boolean {
        var countTrue = 0
        var countTotal = 0

        cartList.forEach { cart ->
            countTotal++
            if (cart.isSelected) {
                countTrue++
            }
        }

        return countTrue == countTotal
    }

    /**
     * Also true for an empty cart, so an empty list counts as both all checked and all unchecked.
     */
    fun allUncheckedHeader(): Boolean {
        var countFalse = 0
        var countTotal = 0

        cartList.forEach { cart ->
            countTotal++
            if (!cart.isSelected) {
                countFalse++
            }
        }

        return countFalse == countTotal
    }

    /**
     * Leaving delete mode clears every header and child selection, so items picked for deletion
     * are not carried over into checkout.
     */
    fun setDelete(isDelete: Boolean) {
        deleteMode = isDelete
        if (!isDelete) {
            setCheckedAllDelete(false)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets the same flag on every header and every child, ignoring availability, which suits
     * delete mode where anything may be removed.
     */
    fun setCheckedAllDelete(setSelected: Boolean) {
        cartList.forEach { cart ->
            cart.isSelected = setSelected

            cart.cart.forEach { product ->
                product.isSelected = setSelected
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Redraws only that header row; the child list visibility follows the stored flag on the next
     * bind.
     */
    fun setExpanded(position: Int, isExpanded: Boolean) {
        cartList[position].isExpanded = isExpanded
        notifyItemChanged(position)
    }

    // Counts items that can't be picked: unavailable, needing a variant, or with an invalid variant
    fun countUnavailable(cart: List<ListCart>): Int {
        var count = 0
        cart.forEach {
            if (it.is_available == 0 || it.is_need_varian == 1 || it.is_valid_varian == 0) count++
        }
        return count
    }

    /**
     * Applies a header checkbox change to its children and redraws everything, because totals
     * shown elsewhere depend on the new flags.
     */
    fun checkedHeader(position: Int, selected: Boolean) {
        val data = cartList[position]

        // In delete mode the header and all its children simply copy the new value.
        if (deleteMode) {

            data.isSelected = selected

            data.cart.forEach { cart ->
                cart.isSelected = selected
            }

        } else {

            // A merchant that is closed or out of range can never be selected for checkout.
            if (data.is_operasional == 0 || data.is_valid_distance == 0) {
                data.isSelected = false
            } else {
                data.isSelected = selected
            }

            // Counts children forced off. Example: an open, in-range merchant with 3 items, 1 of
            // them unavailable, checked on: 2 items become selected and countUnAv is 1, so the
            // header stays selected.
            var countUnAv = 0
            data.cart.forEach { cart ->
                if (data.is_operasional == 0 || data.is_valid_distance == 0 || cart.is_available == 0 || cart.is_need_varian == 1 || cart.is_valid_varian == 0) {
                    cart.isSelected = false
                    countUnAv++
                } else {
                    cart.isSelected = selected
                }
            }

            // When every child is blocked, such as 3 of 3 unavailable, the header is turned back
            // off so it never looks selected with nothing under it.
            if (countUnAv == data.cart.size) {
                data.isSelected = false
            }
        }

        notifyDataSetChanged()
    }

    /**
     * The child is found by id_cart rather than by position, so the child's row order does not
     * matter; if no child matches, only the header flag is recomputed.
     */
    fun checkedDetail(headerPosition: Int, selected: Boolean, childData: ListCart) {
        val header = cartList[headerPosition]
        val sizeListCart = header.cart.size

        val detail = header.cart.find { it.id_cart == childData.id_cart }
        detail?.isSelected = selected

        val listCheckChild = ArrayList<ListCart>()
        header.cart.forEach { cart ->
            if (cart.isSelected) {
                listCheckChild.add(cart)
            }
        }

        val sizeListCheckChild = listCheckChild.size

        val listUnAv = ArrayList<ListCart>()
        header.cart.forEach { cart ->
            if (cart.is_available == 0 || cart.is_need_varian == 1 || cart.is_valid_varian == 0) {
                listUnAv.add(cart)
            }
        }

        // The header is selected once every selectable child is selected, or every child in delete mode
        header.isSelected = if (deleteMode) (sizeListCheckChild == sizeListCart) else (sizeListCheckChild == (sizeListCart - listUnAv.size))

        notifyDataSetChanged()
    }

    /**
     * The data argument must be a different list object from cartList, since clearing first would
     * otherwise empty it before addAll.
     */
    fun insertData(data: List<DataCart>) {
        cartList.clear()
        cartList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Recomputes the line total as qty times the product price plus qty times the sum of its
     * variant prices, where an empty variant price counts as 0. Example: qty 2, product "10000",
     * variants "2000" and "": 2*2000 + 2*10000 = 24000.
     */
    fun editChildQty(headerPosition: Int, childPosition: Int, qty: Int) {
        cartList[headerPosition].cart[childPosition].qty = qty

        val priceVar = if (cartList[headerPosition].cart[childPosition].varian.isNotEmpty()) {
            var result = 0
            cartList[headerPosition].cart[childPosition].varian.forEach { edit ->
                result += if (edit.harga_publish_varian.isNotEmpty()) edit.harga_publish_varian.toInt() else 0
            }
            result
        } else {
            0
        }

        val subTotal =
            qty * cartList[headerPosition].cart[childPosition].harga_publish_produk.toInt()
        val belanja = (qty * priceVar) + subTotal
        cartList[headerPosition].cart[childPosition].sub_total = belanja

        notifyItemChanged(headerPosition)
    }

    /**
     * Same calculation as the position-based overload, but it finds the item with ==; if nothing
     * in that header matches, nothing changes and nothing is redrawn.
     */
    fun editChildQty(headerPosition: Int, cart: ListCart, qty: Int) {
        cartList[headerPosition].cart.find { it == cart }?.let { cartItem ->
            cartItem.qty = qty

            cartItem.qty = qty

            val priceVar = if (cartItem.varian.isNotEmpty()) {
                var result = 0
                cartItem.varian.forEach {
                    result += if (it.harga_publish_varian.isNotEmpty()) it.harga_publish_varian.toInt() else 0
                }
                result
            } else {
                0
            }

            val subTotal = qty * cartItem.harga_publish_produk.toInt()
            val belanja = (qty * priceVar) + subTotal
            cartItem.sub_total = belanja

            notifyItemChanged(headerPosition)
        }
    }

    fun clearData() {
        cartList.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, so changes made through it are not followed by any notify call.
     */
    fun getList(): MutableList<DataCart> {
        return cartList
    }

    fun getList(headerPosition: Int): DataCart {
        return cartList[headerPosition]
    }

    /**
     * Each header is copied before its cart is replaced by the selected children, so cartList's
     * headers keep their full item lists; the children themselves are the same objects. Headers
     * with no selected item are left out.
     */
    fun getListChecked(): MutableList<DataCart> {
        val listCart = mutableListOf<DataCart>()

        cartList.map { header -> header.copy() }.toMutableList().forEach { header ->
            val listChild = mutableListOf<ListCart>()

            header.cart.forEach {
                if (it.isSelected) listChild.add(it)
            }

            header.cart = listChild

            if (header.cart.isNotEmpty()) listCart.add(header)
        }

        return listCart
    }

    /**
     * Sums sub_total of selected children only; header flags are not consulted.
     */
    fun getTotalCart(): Long {
        var total = 0

        cartList.forEach { cart ->
            cart.cart.forEach { detail ->
                if (detail.isSelected) {
                    total += detail.sub_total
                }
            }
        }

        return total.toLong()
    }

    override fun getItemCount(): Int = cartList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartHeaderViewHolder {

        this.context = parent.context

        val binding =
            ComponentCartHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartHeaderViewHolder, position: Int) {
        holder.bindView(cartList[position], position, callback, context)

    }

    inner class CartHeaderViewHolder(val binding: ComponentCartHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, so listeners and the nested adapter are rebuilt each time and
         * capture the position and data passed to this call.
         */
        fun bindView(
            data: DataCart,
            position: Int,
            callback: Callback,
            context: Context
        ) {

            binding.icExpand.setOnClickListener {
                callback.onClickHeader(position, data.isExpanded)
            }

            // The info banner shows only when some campaign's tipe_info matches
            // "listing_campaign", compared in lowercase.
            data.info_campaign.list_campaign.find { it.tipe_info.lowercase() == "listing_campaign" }
                ?.let {
                    binding.lytInfoListing.visible()
                } ?: binding.lytInfoListing.gone()

            // A true isExpanded hides the child list and the divider; false shows them.
            if (data.isExpanded) {
                binding.rvChild.gone()
                binding.vDivider.invisible()
            } else {
                binding.rvChild.visible()
                binding.vDivider.visible()
            }

            // The child adapter receives 1 only when the merchant is both operational and in
            // range.
            val isMerchantOpen = if (data.is_operasional == 1 && data.is_valid_distance == 1) 1 else 0
            // Children are passed as a new list sorted by is_available in descending order,
            // holding the same ListCart objects. A childPosition sent back therefore indexes this
            // sorted order, which can differ from data.cart's order.
            val adapter = CartChildAdapter(data.cart.sortedByDescending { it.is_available }
                .toMutableList(), isMerchantOpen, data.id_merchant, deleteMode,
                object : CartChildAdapter.CallbackChild {
                    override fun onCheckDetail(
                        childPosition: Int,
                        idMerchant: Int,
                        childData: ListCart,
                        selected: Boolean
                    ) {
                        callback.onCheckDetail(
                            position,
                            childPosition,
                            idMerchant,
                            childData,
                            selected
                        )
                    }

                    override fun onMinClick(
                        childPosition: Int,
                        idMerchant: Int,
                        childData: ListCart
                    ) {
                        callback.onMinClick(position, childPosition, idMerchant, childData)
                    }

                    override fun onNoteClick(
                        childPosition: Int,
                        idMerchant: Int,
                        childData: ListCart
                    ) {
                        callback.onNoteClick(childPosition, idMerchant, childData)
                    }

                    override fun onDeleteClick(childPosition: Int, childData: ListCart) {
                        callback.onDeleteClick(childPosition, childData)
                    }

                    override fun onPlusClick(
                        childPosition: Int,
                        idMerchant: Int,
                        childData: ListCart
                    ) {
                        callback.onPlusClick(position, childPosition, idMerchant, childData)
                    }

                    override fun onClickItem(
                        childPosition: Int,
                        idMerchant: Int,
                        childData: ListCart
                    ) {
                        callback.onClickItemChild(position, childPosition, idMerchant, childData)
                    }
                })

            (binding.rvChild.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.rvChild.adapter = adapter

            binding.tvName.text = data.nama_merchant
            binding.tvAddress.text = data.alamat_merchant

            // Checkbox state: an open, out-of-range merchant is disabled; an open, in-range
            // merchant is enabled unless every item is unavailable; a closed merchant is disabled.
            // Delete mode below overrides all of these.
            if (data.is_operasional == 1) {
                binding.chip.gone()

                if (data.is_valid_distance == 0) {
                    binding.chipRange.visible()
                    binding.checkbox.disable()
                } else {
                    binding.chipRange.gone()
                    val listCheckChild = countUnavailable(data.cart)
                    binding.checkbox.isEnabled = data.cart.size != listCheckChild
                }

                // Only jastip merchants show the "Jastip" icon and label, with the layout hidden;
                // other open merchants show the layout with the "Bisnis Plus" check icon.
                if (data.is_jastip == 1) {
                    binding.lytJastip.gone()
                    binding.ivJastip.apply {
                        imageTintList = AppCompatResources.getColorStateList(context, R.color.p_50)
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_jastip
                            )
                        )
                    }
                    binding.tvJastip.text = "Jastip"
                } else {
                    binding.lytJastip.visible()
                    binding.ivJastip.apply {
                        val blueCheck =
                            AppCompatResources.getColorStateList(context, R.color.blue_check)
                        imageTintList = blueCheck
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_check_circle
                            )
                        )
                    }
                    binding.tvJastip.apply {
                        text = "Bisnis Plus"
                        setTextColor(ContextCompat.getColorStateList(context, R.color.blue_check))
                    }
                }
            } else {
                binding.checkbox.disable()
                binding.chip.visible()
                binding.chipRange.gone()
                binding.lytJastip.gone()
            }

            // Enabled last so delete mode wins over every disabling rule above.
            if (deleteMode) {
                binding.checkbox.enable()
            }

            // The old listener is removed before restoring the checked state, otherwise setting
            // isChecked on a recycled row would fire the previous binding's listener, logging an
            // event and changing selection.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = data.isSelected

            // Each real user toggle logs an analytics event with the merchant id, then hands the
            // change to the caller, which is expected to apply it, for example through
            // checkedHeader.
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->

                FirebaseHelper.sendLogEventMap(
                    binding.checkbox.context,
                    apiHelper,
                    "user_pick_item",
                    Device.getDeviceInfoMap(binding.checkbox.context).apply {
                        put("picked_item_id", "all_items_merchant")
                        put(
                            "status",
                            if (isChecked) "pick_all_items_merchant_checked" else "pick_all_items_merchant_unchecked"
                        )
                        put("page", page)
                        put("parent_id", data.id_merchant.toString())
                    })

                callback.onCheckHeader(data, position, isChecked)
            }

            // Tapping the name or address does the same as the expand icon, reporting the current
            // flag so the caller can flip it.
            binding.tvName.setOnClickListener {
                callback.onClickHeader(position, data.isExpanded)
            }

            binding.tvAddress.setOnClickListener {
                callback.onClickHeader(position, data.isExpanded)
            }
        }
    }
}

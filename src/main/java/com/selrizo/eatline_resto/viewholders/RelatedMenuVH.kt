/*
 * Binds a RelatedMenu item into a menu card with photo, name, description, price and a cart
 * control whose form depends on the app type, merchant state, availability and the item's variant
 * count. bind chooses one of three paths: the not-for-sale path, a disabled add button, or
 * applyConfigureLayout. That method shows a first-add button, a plus/minus count layout for
 * single-variant items, or an "N Item" button that opens the menu for multi-variant items. Count
 * taps change the item at once but reach the listener only after 750 ms without further taps,
 * through the shared handler and runnable.
 */
package com.selrizo.eatline_resto.viewholders

import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.view.View
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_core.interfaces.PreprocessInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.configs.FoodConfig
import com.selrizo.eatline_core.viewholders.BaseVH
import com.selrizo.eatline_resto.databinding.ItemRelatedMenuPostBinding
import com.selrizo.eatline_resto.interfaces.RelatedMenuListener
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.lorneto.core.data.extensions.UIExtensions.loadRounded
import timber.log.Timber

class RelatedMenuVH(
    val binding : ItemRelatedMenuPostBinding,
    val inRange : Boolean,
    val isMerchantOpen : Boolean,
    val foodConfig: FoodConfig,
    val listener: RelatedMenuListener,
    val merchantNoApp : Boolean
) : BaseVH(binding.root){

    /**
     * Runs on the main looper, so the delayed report reaches the listener on the UI thread; both
     * the debounce and the removal path cancel through this same handler.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The item from the latest bind; activateUpdateCallback snapshots it into pendingItem when it
     * posts a report.
     */
    var globalItem : RelatedMenu = RelatedMenu()
    /**
     * Captured together with pendingItem at post time; the runnable reads only these two fields.
     */
    private var pendingPosition : Int = 0
    private var pendingItem : RelatedMenu? = null

    /**
     * Reports the position and item recorded when it was last posted, so a later rebind of the
     * holder does not change which item is reported.
     */
    val runnable = Runnable {
        pendingItem?.let { listener.onUpdateCountClicked(pendingPosition,it) }
    }

    /**
     * bind calls this with the default 1 first, so a recycled holder that was greyed out gets its
     * color back before the closed-merchant check may set 0 again.
     */
    fun applySaturation(saturation : Float = 1f){
        val matrix = ColorMatrix()
        matrix.setSaturation(saturation) //0 means grayscale

        val cf: ColorFilter = ColorMatrixColorFilter(matrix)

        binding.sivRelatedMenu.colorFilter = cf
    }

    fun disableAddToCart(){
        binding.btnAddToCart.isEnabled = false
        showFirstAdd()
    }

    /**
     * Removing before posting restarts the 750 ms window. For example, three increase taps 200 ms
     * apart produce one report, 750 ms after the last tap, carrying the final count.
     */
    fun activateUpdateCallback(){
        handler.removeCallbacks(runnable)
        pendingPosition = bindingAdapterPosition
        pendingItem = globalItem
        handler.postDelayed(runnable,750L)
    }

    /**
     * Items already in the cart get the count layout (one variant) or the variant button
     * (several). Otherwise the add button is wired, re-enabled and shown.
     */
    fun applyConfigureLayout(item: RelatedMenu){
        if(item.countInCart > 0){
            if(item.countVarian == 1) {
                showCountLayout(item)
            }else{
                showBtnVarian(item)
            }
        }else {
            binding.btnAddToCart.setOnClickListener {
                if(item.countVarian == 1) {
                    // The count is set to 1 before the listener answers. onFailed puts it back to
                    // 0 and re-runs this method, which shows the first-add button again.
                    item.countInCart = 1
                    listener.onAddToCartClicked(bindingAdapterPosition,item ,
                        object : PreprocessInterface{
                            override fun onSuccess() {
                                showCountLayout(item)
                            }

                            override fun onFailed() {
                                item.countInCart = 0
                                applyConfigureLayout(item)
                            }

                        })
                }else{
                    // Items with several variants are not added here; the listener is asked to
                    // open the menu instead.
                    listener.onOpenMenuClicked(bindingAdapterPosition,item)
                }
            }
            // Needed because a recycled holder may still carry the disabled state left by
            // disableAddToCart.
            binding.btnAddToCart.isEnabled = true
            showFirstAdd()
        }
    }

    fun applyNotForSale(){
        binding.btnAddToCart.visibility = View.GONE
        binding.btnAddToVariant.visibility = View.GONE
        binding.layoutCountCart.visibility = View.GONE
    }

    /**
     * The struck price shows only when it is positive and differs. For example, 20000 and 25000
     * show both prices, while a strike price of 0 or one equal to the price hides it.
     */
    fun applyPriceAvailable(price : Double, priceStrike : Double){
        binding.tvUnavailable.visibility = View.GONE
        binding.tvRelatedMenuPrice.text = "Rp ${Utility.formatIDCurrency(price)}"
        binding.tvRelatedMenuPriceStrike.text = "Rp ${Utility.formatIDCurrency(priceStrike)}"

        binding.tvRelatedMenuPrice.visibility = View.VISIBLE
        binding.tvRelatedMenuPriceStrike.visibility =
            if(priceStrike > 0 && price != priceStrike) View.VISIBLE else View.GONE
    }

    fun applyPriceNotAvailable(text : String){
        binding.tvRelatedMenuPrice.visibility = View.GONE
        binding.tvRelatedMenuPriceStrike.visibility = View.GONE

        binding.tvUnavailable.text =  text
        binding.tvUnavailable.visibility = View.VISIBLE
    }

    /**
     * Models of any other type leave the holder untouched.
     */
    override fun bind(item: BaseModel) {
        if(item is RelatedMenu){
            globalItem = item
            applySaturation()

            // Prices are made visible first; the not-for-sale branch below may then hide them and
            // show the unavailable or empty text.
            applyPriceAvailable(item.currentPrice,item.oriPrice)

            // Cart controls appear only outside the merchant app and only for items that are both
            // available and not empty.
            if(!Utility.isMerchantApp(binding.root.context) &&
                item.isAvailable && item.isNotEmpty)
            {
                if(inRange && isMerchantOpen) {
                    applyConfigureLayout(item)
                }else{
                    disableAddToCart()
                }

            }else {
                applyNotForSale()
                // When an item is both unavailable and empty, the unavailable text wins. In the
                // merchant app, an item that is available and not empty keeps its price with no
                // cart buttons.
                if(!item.isAvailable){
                    applyPriceNotAvailable(foodConfig.unavailable_text)
                }else if(!item.isNotEmpty){
                    applyPriceNotAvailable(foodConfig.empty_text)
                }
            }


            // A closed merchant greys out the photo in the customer app.
            if(!Utility.isMerchantApp(binding.root.context) && !isMerchantOpen)
                applySaturation(0f)

            binding.sivRelatedMenu.loadRounded(item.photo,12)

            binding.tvMenuName.text =item.name

            binding.tvMenuName.setOnClickListener {
                listener.onItemClicked(bindingAdapterPosition,item)
            }

            // Returning true consumes the long press, so only this listener call runs for it.
            binding.tvMenuName.setOnLongClickListener {
                listener.onLongPress(bindingAdapterPosition,item)
                true
            }

            binding.tvRelatedMenuDesc.setTextOrHide(item.description)

            binding.root.setOnLongClickListener {
                Timber.e("onLongPress")
                listener.onLongPress(bindingAdapterPosition,item)
                true
            }
        }
    }

    /**
     * INVISIBLE keeps the add button's space in the layout, and clearing its click listener stops
     * taps on the hidden button.
     */
    fun showBtnVarian(item: RelatedMenu){
        binding.btnAddToCart.visibility = View.INVISIBLE
        binding.btnAddToCart.setOnClickListener(null)

        binding.layoutCountCart.visibility = View.GONE
        binding.btnAddToVariant.text = "${item.countInCart} Item"
        binding.btnAddToVariant.visibility = View.VISIBLE
        binding.btnAddToVariant.setOnClickListener {
            listener.onOpenMenuClicked(bindingAdapterPosition,item)
        }
    }

    fun showCountLayout(item: RelatedMenu){
        binding.btnAddToCart.visibility = View.INVISIBLE
        binding.btnAddToVariant.visibility = View.GONE

        binding.btnAddToCart.setOnClickListener(null)
        binding.layoutCountCart.visibility = View.VISIBLE

        binding.tvCountCart.text = Utility.formatIDCurrency(item.countInCart)

        // Counts stop at 999; taps at the cap do nothing.
        binding.btnIncreaseCart.setOnClickListener {
            if(item.countInCart < 999) {

                item.countInCart++

                updateCount(item) {
                    activateUpdateCallback()
                }
            }
        }


        binding.btnDecreaseCart.setOnClickListener {
            if(item.countInCart > 0) {
                item.countInCart--

                if(item.countInCart < 0)
                    item.countInCart =0

                // Reaching zero cancels any pending count report and sends a removal instead.
                // applyConfigureLayout then sees 0 and restores the first-add button.
                if(item.countInCart == 0) {
                    updateCount(item) {
                        handler.removeCallbacks(runnable)
                        listener.onRemoveFromCartClicked(bindingAdapterPosition, item)
                        applyConfigureLayout(item)
                    }
                }
                else {
                    updateCount(item) {
                        activateUpdateCallback()
                    }
                }
            }

        }

    }

    fun showFirstAdd(){
        binding.layoutCountCart.visibility = View.GONE
        binding.btnAddToVariant.visibility = View.GONE
        binding.btnAddToCart.visibility = View.VISIBLE
    }

    /**
     * The displayed count is refreshed before then runs, so the view already matches the item when
     * the callback fires.
     */
    fun updateCount(item: RelatedMenu, then : ()-> Unit){
        binding.tvCountCart.text = Utility.formatIDCurrency(item.countInCart)
        then()
    }
}

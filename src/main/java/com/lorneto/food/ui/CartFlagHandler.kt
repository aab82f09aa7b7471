/*
 * Handles the checkout flag. When it is true, the multi-resto dialog is shown. Otherwise the
 * selected cart data is copied and checked against apiHelper.maxResto. Within that limit, the list
 * is hidden behind the shimmer and loading views, and per-merchant checkout forms plus one flat
 * NFT id list are sent to checkOngkirFood. On a successful reply, verifikasi_1 and the same NFT
 * list go to parseCheckout; any other reply shows its message. Either way the shimmer is then
 * hidden.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.CheckoutCartForm
import com.selrizo.lorneto.core.data.form.CheckoutMerchantForm
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.lorneto.food.R

class CartFlagHandler(
    private val fragment: CartFragment,
    private val activity: BaseActivity
) : (Boolean) -> Unit {

    override fun invoke(comingSoon: Boolean) {
        if (comingSoon) {
            fragment.showMultiRestoDialog(activity)
        } else {
            fragment.copyCartList { dataSelected ->
                logError(fragment, "DataSelectedItem ${dataSelected.size} || ${fragment.apiHelper.maxResto}")
                // The limit is inclusive: with maxResto 3, three merchants proceed and four get
                // the max-checkout snackbar.
                if (dataSelected.size <= fragment.apiHelper.maxResto) {
                    UIExtensions.showing(fragment.binding.shimmerCart)
                    fragment.showLoadingCart()
                    UIExtensions.gone(fragment.binding.lytList)
                    val listCheckout = ArrayList<CheckoutMerchantForm>()
                    val listNfc = ArrayList<Int>()
                    for (e in dataSelected) {
                        val listCart = ArrayList<CheckoutCartForm>()
                        for (c in e.cart) {
                            listCart.add(CheckoutCartForm(c.id_cart, c.sub_total))
                            // NFT ids from every line of every merchant go into one list, so an id
                            // seen on two lines is added twice.
                            for (n in c.nft) listNfc.add(n.id_nft)
                        }
                        listCheckout.add(CheckoutMerchantForm(e.id_merchant, listCart))
                    }
                    val location = fragment.apiHelper.dataLocation
                    fragment.apiHelper.checkOngkirFood(
                        activity, activity, false, 0,
                        Transport.FOOD.value, 0, 0, 0, 0, location.nama_kota,
                        location.id_kota, location.id_address, location,
                        listNfc, listCheckout, "food_cart", {
                            // This callback, passed to checkOngkirFood before the reply handler,
                            // navigates back and hides the shimmer.
                            fragment.onBack()
                            fragment.hideShimmer()
                        }
                    ) { check ->
                        if (check.code == RC().SUCCESS) {
                            fragment.parseCheckout(activity, check.data.verifikasi_1, listNfc)
                        } else {
                            UIExtensions.showSnackBar(activity, check.message)
                        }
                        fragment.hideShimmer()
                    }
                } else {
                    // The string resource is used as a format pattern, with maxResto as its only
                    // argument.
                    val text = activity.resources.getString(R.string.app_text_max_checkout)
                        .format(fragment.apiHelper.maxResto.toString())
                    UIExtensions.showSnackBar(activity, text)
                }
            }
        }
    }
}

/*
 * Handles the response to saving an edited cart entry. When both codes succeed, it logs the
 * quantity change and navigates with the edited variant's cart id. Any other result shows the
 * response message in a snackbar.
 */
package com.lorneto.food.ui.food

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.utils.RC

class AddToCartResultHandler(
    private val fragment: FoodDetailFragment,
    private val activity: BaseActivity
) : (AddToCartResponse?, Int) -> Unit {

    override fun invoke(data: AddToCartResponse?, err: Int) {
        if (err == RC().SUCCESS) {
            if (data?.code == RC().SUCCESS) {
                // The flag is true when the quantity was raised above the default, for example
                // defaultQty 1 and qty 3.
                fragment.logApplyCount(fragment.product.id_produk.toString(), fragment.defaultQty < fragment.qty)
                // Needs editVarian and its id_cart to be non-null, because of the !! operator.
                fragment.navigateAfterCartSave(activity, fragment.editVarian?.id_cart!!.toString(), fragment.editVarian.isNotNull())
            } else {
                UIExtensions.showSnackBar(activity, "${data?.message}")
            }
        } else {
            UIExtensions.showSnackBar(activity, "${data?.message}")
        }
    }
}

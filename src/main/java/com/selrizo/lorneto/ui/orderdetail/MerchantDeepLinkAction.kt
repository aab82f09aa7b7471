/*
 * Sheet button handler that closes the dialog and opens the merchant page of the given order item
 * by deep link. The merchant id comes from the item captured at construction, and the trailing
 * path segments are fixed literals.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.PesananHistoryItem
import com.google.android.material.bottomsheet.BottomSheetDialog

class MerchantDeepLinkAction(
    private val item: PesananHistoryItem,
    private val fragment: OrderDetailFragment
) : (BottomSheetDialog) -> Unit {
    override fun invoke(dialog: BottomSheetDialog) = openMerchantDeepLink(dialog)
    
    fun openMerchantDeepLink(dialog: BottomSheetDialog) {
        dialog.dismiss()
        // Navigate to merchant page
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.orderDetailFragment, false)
            .build()
            
        val deepLink = Uri.parse("android-app://com.selrizo.lorneto/merchant/${item.id_merchant}/false/0")
        val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(deepLink).build()
        fragment.findNavController().navigate(deepLinkRequest, navOptions)
    }
}

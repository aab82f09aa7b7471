/*
 * Opens the promo list from a bottom-sheet dialog. It first unchecks the apply-point option on the
 * fragment. It then deep-links to the promo list, passing the checkout id and the JSON-encoded
 * nftClaim as path segments.
 */
package com.lorneto.food.ui.checkout

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.StandardCharsets

class CheckOrderPromoNavigator(
    private val fragment: CheckoutDetailFragment
) : (BottomSheetDialog) -> Unit {

    override fun invoke(promoDialog: BottomSheetDialog) {
        showPromoList(promoDialog)
    }

    private fun showPromoList(promoDialog: BottomSheetDialog) {
        try {
            fragment.setApplyPointChecked(false)
            val checkoutId = fragment.dataPesanan.id_checkout
            val urlArgs = urlEncoder(toJson(fragment.nftClaim), StandardCharsets.UTF_8.toString())
            val promoListUri = "android-app://com.selrizo.lorneto/food_promo_list/$checkoutId/$urlArgs".toUri()

            fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(promoListUri).build())
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // This runs after the try block, so the dialog is dismissed whether or not navigation
        // succeeded.
        promoDialog.dismiss()
    }
}

/*
 * Click handler that opens the driver's profile photo in a PreviewImageFragment dialog.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.bm.aci.chat.ui.PreviewImageFragment

class PreviewImageClick(
    private val fragment: OrderOngoingRideFragment,
) : (View) -> Unit {
    override fun invoke(view: View) = showPreviewImage(view)

    fun showPreviewImage(v: View) {
        // The photo is the fragment's fotoProfil when orderIdNow equals orderId; otherwise it
        // comes from customeDriverInfo.
        val data = if (fragment.orderIdNow == fragment.orderId) {
            fragment.fotoProfil
        } else {
            fragment.customeDriverInfo.foto_profil
        }

        val dialog = PreviewImageFragment(data)
        // The dialog is shown through childFragmentManager, which ties it to this fragment.
        dialog.show(fragment.childFragmentManager, "PreviewImage")
    }
}

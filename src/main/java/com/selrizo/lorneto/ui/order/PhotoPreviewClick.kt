/*
 * Opens a driver photo preview dialog on click, taking the photo from the fragment's own field
 * when orderIdNow equals orderId, otherwise from customeDriverInfo.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.bm.aci.chat.ui.PreviewImageFragment

class PhotoPreviewClick(private val fragment: OrderOngoingShopFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val fotoDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.fotoProfil
        } else {
            fragment.customeDriverInfo.foto_profil
        }
        PreviewImageFragment(fotoDriver)
            .show(fragment.childFragmentManager, "PreviewImage")
    }
}

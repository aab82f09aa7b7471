/*
 * On a click, opens a PreviewImageFragment with the driver photo in the child fragment manager,
 * tagged "PreviewImage".
 */
package com.selrizo.lorneto.ui.order

import android.view.View

import com.bm.aci.chat.ui.PreviewImageFragment

class PhotoPreviewClickListener(private val fragment: OrderOngoingFragment) : (View) -> Unit {
    fun onPhotoClick(view: View) {
        // This is the same orderIdNow/orderId choice the chat uses, so preview and chat show one
        // photo.
        val image = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.fotoProfil else fragment.customeDriverInfo.foto_profil
        PreviewImageFragment(image).show(
            fragment.childFragmentManager, "PreviewImage"
        )
    }

    override fun invoke(p1: View) = onPhotoClick(p1)
}

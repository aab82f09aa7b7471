/*
 * Click handler that opens PreviewImageFragment with an image value chosen from the fragment's
 * fields or its customeDriverInfo.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.bm.aci.chat.ui.PreviewImageFragment

class PreviewPhotoClickListener(
    private val fragment: OrderOngoingCourierFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        showPhotoPreview(view)
    }

    private fun showPhotoPreview(it: View) {
        val profileImageUrl = if (fragment.orderIdNow == fragment.orderId) fragment.fotoProfil else fragment.customeDriverInfo.foto_profil
        // Shown through childFragmentManager under the tag "PreviewImage", so it belongs to this
        // fragment.
        PreviewImageFragment(profileImageUrl).show(
            fragment.childFragmentManager,
            "PreviewImage"
        )
    }
}

/*
 * Shows the current driver's photo in a PreviewImageFragment dialog, attached to the fragment's
 * child fragment manager under the tag PreviewImage.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import com.bm.aci.chat.ui.PreviewImageFragment

internal class ProfilePhotoPreviewClick(private val fragment: OrderOngoingCarFragment) {
  fun showProfilePhoto(view: View) {
    val photoUrl = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.fotoProfil
    } else {
      fragment.customeDriverInfo.foto_profil
    }

    PreviewImageFragment(
      photoUrl
    ).show(fragment.childFragmentManager, "PreviewImage")
  }
}

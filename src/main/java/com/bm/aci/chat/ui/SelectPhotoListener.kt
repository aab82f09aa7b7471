/*
 * Handles the choice made in the photo source sheet: each option logs a tap event, then opens
 * EasyImage's camera or gallery picker from the activity with type 0.
 */
package com.bm.aci.chat.ui

import pl.aprilapps.easyphotopicker.EasyImage

class SelectPhotoListener(private val activity: ChatRoomACIActivity) : BottomSheetSelectPhoto.Which {
    override fun fromCamera() {
        activity.logUserTap("take_picture")
        EasyImage.openCameraForImage(activity, 0)
    }

    override fun fromGallery() {
        activity.logUserTap("pick_image_from_gallery")
        EasyImage.openGallery(activity, 0)
    }
}

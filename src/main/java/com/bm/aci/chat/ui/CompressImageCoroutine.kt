/*
 * Compresses a picked image, fixes its rotation if it came from the camera, then uploads it
 * through the activity.
 */
package com.bm.aci.chat.ui

import id.zelory.compressor.Compressor
import java.io.File
import pl.aprilapps.easyphotopicker.EasyImage

suspend fun CompressImageCoroutine(activity: ChatRoomACIActivity, imageFile: File, source: EasyImage.ImageSource?) {
    // Compress file
    val compressedImage = Compressor.compress(activity, imageFile)
    // Gallery images and a null source skip the rotation fix.
    if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
        activity.fixImageRotation(compressedImage)
    }
    // Upload
    activity.uploadImage(compressedImage)
}

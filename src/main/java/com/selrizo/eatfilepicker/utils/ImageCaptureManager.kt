/*
 * Holds only the request code for taking a photo.
 */
package com.selrizo.eatfilepicker.utils

class ImageCaptureManager {
    companion object {
        const val REQUEST_TAKE_PHOTO = 0x101
    }
}

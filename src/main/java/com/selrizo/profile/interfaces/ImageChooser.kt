/*
 * Callbacks for the three choices the image chooser sheet offers.
 */
package com.selrizo.profile.interfaces

interface ImageChooser {
    fun openGallery()
    fun openCamera()
    fun cancel()
}

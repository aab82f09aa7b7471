package com.selrizo.lorneto.core.utils

interface CoreCallback {
    /** Receives the image and title chosen for a payment method. */
    interface ShowImage {
        fun onImageUrl(imageUrl: String, title: String)
    }
}

/*
 * Callback that loads up to three images into the fragment's circular views, then picks one
 * floating bar based on a cart count fixed at construction.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.extensions.UIExtensions

// Loads the floating bar images and shows the cart bar when the cart has items
class FloatingBarsObserver(
    private val fragment: HomeFragment,
    private val cartsCount: Int,
) : (List<String>) -> Unit {
    override fun invoke(images: List<String>) {
        with(UIExtensions) {
            if (images.isNotEmpty() && images.size >= 3) {
                fragment.binding.img1.loadCircle(images[0])
                fragment.binding.img2.loadCircle(images[1])
                fragment.binding.img3.loadCircle(images[2])
            }
            // The eatline bar is shown first and hidden again only when the cart has items, so
            // exactly one of the two bars ends visible.
            fragment.binding.lytFloatingEatline.visible()
            if (cartsCount > 0) {
                fragment.binding.lytFloatingCart.visible()
                fragment.binding.lytFloatingEatline.gone()
            } else {
                fragment.binding.lytFloatingCart.gone()
            }
        }
    }
}

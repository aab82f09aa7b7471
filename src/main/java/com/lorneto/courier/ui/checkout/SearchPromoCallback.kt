package com.lorneto.courier.ui.checkout

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Callback for search promo API call.
 */
internal class SearchPromoCallback(
    private val fragment: PromoListCourierFragment
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        // Nothing to do on success
    }

    /**
     * Any failure of the search call leaves the screen via onBack.
     */
    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}

/*
 * Routes a remote call's outcome for the detail fragment: success passes the returned string to
 * banner loading with the activity, and failure navigates back.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

class BannerCallback(
    private val fragment: FoodDetailFragment,
    private val activity: Activity
) : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {
        fragment.loadBannerByProduk(activity, t)
    }

    override fun failed_callback(id: Int, t: String) {
        fragment.onBack()
    }
}

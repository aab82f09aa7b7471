/*
 * Banner click callback that ignores which banner was clicked and always has the home fragment
 * verify the user's phone.
 */
package com.selrizo.lorneto.ui.home

import android.app.Activity

import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoHome

class BannerActivityHandler(private val fragment: HomeFragment, private val activity: Activity) :
    (BannerPromoHome) -> Unit {

    override fun invoke(sc: BannerPromoHome) {
        fragment.verifyUserPhone(activity)
    }
}

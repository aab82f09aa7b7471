/*
 * Starts the NFT detail check through the fragment's apiHelper with its access token, and routes
 * the outcome to an NftDetailCallback for the same fragment and activity.
 */
package com.lorneto.food.ui.food

import android.app.Activity

class NftDetailAction(
    private val fragment: FoodFragment,
    private val activity: Activity
) : Function0<Unit> {

    override fun invoke() {
        fragment.apiHelper.checkNftDetail(
            activity,
            fragment.apiHelper.accessToken,
            NftDetailCallback(fragment, activity)
        )
    }

}

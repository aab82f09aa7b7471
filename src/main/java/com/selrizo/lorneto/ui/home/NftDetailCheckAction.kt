/*
 * Starts the NFT detail check, reading the fragment's access token at invoke time rather than at
 * construction, with results handled by NftCheckResultCallback.
 */
package com.selrizo.lorneto.ui.home

import android.app.Activity

class NftDetailCheckAction(
    private val fragment: HomeFragment,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        fragment.apiHelper.checkNftDetail(
            activity,
            fragment.apiHelper.accessToken,
            NftCheckResultCallback(fragment, activity)
        )
    }
}

/*
 * Re-runs NFT verification on the fragment, passing the token currently held by its apiHelper.
 */
package com.selrizo.lorneto.ui.home

class AccessTokenRefresher(
    private val fragment: HomeFragment
) {

    fun refreshAccessToken() {
        fragment.verifyNft(fragment.apiHelper.accessToken)
    }
}

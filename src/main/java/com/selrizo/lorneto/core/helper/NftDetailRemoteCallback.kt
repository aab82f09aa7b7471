/*
 * When the remote call succeeds, the received string is passed to ApiHelper.checkNftDetail
 * together with the no-op NftDetailIgnoreCallback, so the check's result is discarded. Failures
 * are ignored.
 */
package com.selrizo.lorneto.core.helper

import android.app.Activity
import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Remote callback for nft detail
 */
class NftDetailRemoteCallback(
    private val helper: ApiHelper,
    private val activity: Activity
) : RemoteCallback<String> {

    override fun do_callback(id: Int, t: String) {
        helper.checkNftDetail(activity, t, NftDetailIgnoreCallback)
    }

    override fun failed_callback(id: Int, t: String) {
        // Do nothing
    }
}

/*
 * Remote callback for the search request: a failure sends the fragment back, and success is
 * ignored.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class SearchRemoteCallback(private val fragment: RidePromoListFragment) : RemoteCallback<String> {
    override fun failed_callback(id: Int, text: String) {
        fragment.onBack()
    }

    override fun do_callback(id: Int, text: String) {
    }
}

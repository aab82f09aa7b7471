/*
 * Reacts to a remote operation by making the fragment reload its content counters.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.utils.RemoteCallback

class ContentCounterRemoteCallback(
    private val fragment: HomeFragment
) : RemoteCallback<String> {

    /**
     * A failure does nothing, so the counters stay as they were.
     */
    override fun failed_callback(id: Int, t: String) {
    }

    override fun do_callback(id: Int, t: String) {
        fragment.loadContentCounter()
    }
}

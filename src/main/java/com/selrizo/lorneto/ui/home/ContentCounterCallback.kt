/*
 * Passes loaded content counters on to the fragment's video progress display.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.response.lorneto.ContentCounterResponse
import com.selrizo.lorneto.utils.RC

class ContentCounterCallback(
    private val fragment: HomeFragment
) {

    fun onCountersLoaded(response: ContentCounterResponse?, code: Int) {

        // A non-success code or a null response leaves the progress display untouched.
        if (code == RC().SUCCESS) {
            if (response != null) {
                fragment.updateVideoProgress(response.data)
            }
        }
    }
}

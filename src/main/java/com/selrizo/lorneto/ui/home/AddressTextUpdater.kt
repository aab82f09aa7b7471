/*
 * Fills both the home toolbar address label and the given TextView with the title of whichever
 * saved address equals the current address string, or with the default text otherwise.
 */
package com.selrizo.lorneto.ui.home

import android.widget.TextView
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrResponse

class AddressTextUpdater(
    private val address: String,
    private val fragment: HomeFragment,
    private val view: TextView,
    private val defaultText: String
) {
    fun updateAddressText(list: DataListAddrResponse) {
        if (list.list_address.isNotEmpty()) {
            // Each non-matching item resets both labels to the default, and a match overwrites
            // them and stops the loop. So for items [A, B] with address B, the first pass writes
            // the default and the second writes B's title.
            for (item in list.list_address) {
                if (item.address == address) {
                    fragment.binding.toolbarTvAddressHome.text = item.title_address
                    view.text = item.title_address
                    break
                } else {
                    fragment.binding.toolbarTvAddressHome.text = defaultText
                    view.text = defaultText
                }
            }
        } else {
            fragment.binding.toolbarTvAddressHome.text = defaultText
            view.text = defaultText
        }
    }
}

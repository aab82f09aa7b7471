/*
 * A RemoteCallback whose success and failure methods both do nothing with their arguments.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.utils.RemoteCallback

class SearchProdukRestoCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) {}

    override fun failed_callback(id: Int, t: String) {}
}

/*
 * String RemoteCallback that ignores both success and failure results.
 */
package com.lorneto.food.ui.resto

import com.selrizo.lorneto.core.utils.RemoteCallback

internal class DetailEmptyCallback : RemoteCallback<String> {
    override fun do_callback(
        id: Int,
        t: String,
    ) {
    }

    override fun failed_callback(
        id: Int,
        t: String,
    ) {
    }
}

/*
 * Wraps a lambda that takes a DetailRestoResponse in a private class that forwards each call
 * unchanged.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoResponse

private class DetailRestoResponseCallback(
    private val callback: (DetailRestoResponse) -> Unit,
) : (DetailRestoResponse) -> Unit {
    override fun invoke(it: DetailRestoResponse) {
        callback(it)
    }
}

/*
 * Implements RemoteCallback with success and failure methods that both do nothing and ignore id
 * and payload.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.utils.RemoteCallback

class ListProvinceCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) = Unit
    override fun failed_callback(id: Int, t: String) = Unit
}

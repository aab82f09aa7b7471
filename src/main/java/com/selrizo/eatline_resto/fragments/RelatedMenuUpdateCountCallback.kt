/*
 * A RemoteCallback whose success and failure methods both ignore their id and text.
 */
package com.selrizo.eatline_resto.fragments

import com.selrizo.lorneto.core.utils.RemoteCallback

class RelatedMenuUpdateCountCallback : RemoteCallback<String> {
    override fun do_callback(id: Int, t: String) = Unit

    override fun failed_callback(id: Int, t: String) = Unit
}

/*
 * It has the same shape as the other message setters: each call writes fixed text into both shared
 * references, whatever the index.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import kotlin.jvm.internal.Ref

internal class ItemDeliveredMessages(private val title: Ref.ObjectRef<String>, private val message: Ref.ObjectRef<String>) : (Int)->Unit {
    override fun invoke(index: Int) {
        title.element = "Yeay, Barang Anda telah sampai dengan aman"
        message.element = "Yuk Beri ulasan"
    }

}

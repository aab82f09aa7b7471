/*
 * Invoking it writes a fixed title and message into the two shared string references, and the
 * index argument is ignored.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import kotlin.jvm.internal.Ref

class ArrivedMessagesOne(private val title: Ref.ObjectRef<String>, private val message: Ref.ObjectRef<String>) : (Int)->Unit {
    override fun invoke(index: Int) {
        title.element = "Yeay"
        message.element = "Anda telah sampai tujuan"
    }
}

/*
 * It writes the same fixed title and message as ArrivedMessagesOne into the shared references
 * whenever it is invoked, and the index is unused.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import kotlin.jvm.internal.Ref

internal class ArrivedMessagesTwo(private val title: Ref.ObjectRef<String>, private val message: Ref.ObjectRef<String>) : (Int)->Unit {
    override fun invoke(index: Int) {
        title.element = "Yeay"
        message.element = "Anda telah sampai tujuan"
    }

}

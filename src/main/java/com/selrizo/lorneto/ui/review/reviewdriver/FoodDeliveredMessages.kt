/*
 * Invoking it overwrites the shared title and message references with fixed text, and the index
 * argument is not used.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import kotlin.jvm.internal.Ref

internal class FoodDeliveredMessages(private val title: Ref.ObjectRef<String>, private val message: Ref.ObjectRef<String>) : (Int)->Unit {
    override fun invoke(index: Int) {
        title.element = "Yeay, Makanan Anda telah sampai dengan aman"
        message.element = "Yuk Beri ulasan"
    }

}

/*
 * Singleton no-op completion callback, passed by CountListNotifier to ignore completion.
 */
package com.selrizo.lorneto.core.helper

object EmptyCountListCallback : Function0<Unit> {
    override fun invoke() {
    }
}

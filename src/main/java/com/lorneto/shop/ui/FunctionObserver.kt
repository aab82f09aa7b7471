/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each onChanged value to it.
 * Equality and hash depend only on the wrapped function, so two wrappers of one function count as
 * the same observer.
 */
package com.lorneto.shop.ui

import androidx.lifecycle.Observer

class FunctionObserver<T : Any>(
    private val function: (T) -> Unit
) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
     * FunctionObserver instances.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is kotlin.jvm.internal.FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

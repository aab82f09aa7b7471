/*
 * Wraps a Kotlin function as a LiveData Observer; equality and hashing go through the wrapped
 * function, so two wrappers of one function count as the same observer.
 */
package com.lorneto.ride.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = function.hashCode()
}

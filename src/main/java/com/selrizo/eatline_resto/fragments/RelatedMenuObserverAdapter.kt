/*
 * Wraps a lambda as a LiveData Observer; equality and hashCode follow the wrapped function, so two
 * adapters around one lambda compare equal, for example when removing an observer.
 */
package com.selrizo.eatline_resto.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class RelatedMenuObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            function == (other as FunctionAdapter).getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}

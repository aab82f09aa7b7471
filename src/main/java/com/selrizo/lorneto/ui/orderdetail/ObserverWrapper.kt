package com.selrizo.lorneto.ui.orderdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hash follow the wrapped function, so a new wrapper matches one already registered.
 */
class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(t: T) = function(t)
}

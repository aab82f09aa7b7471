package com.selrizo.lorneto.ui.orderdetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain function to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two wrappers around the same function compare equal.
 */
class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(t: T) = function(t)
}

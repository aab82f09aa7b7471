package com.selrizo.lorneto.ui.saldo

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*> get() = function
    override fun onChanged(value: Any?) = function(value)
    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same lambda count
     * as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }
    override fun hashCode() = functionDelegate.hashCode()
}

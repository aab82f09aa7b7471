/*
 * Adapts a plain lambda to a LiveData Observer, taking equality and hash from the wrapped
 * function, so two wrappers of one lambda compare equal.
 */
package com.selrizo.lorneto.ui.saldo

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}

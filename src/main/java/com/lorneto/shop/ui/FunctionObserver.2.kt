package com.lorneto.shop.ui

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (value: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Equality and hash follow the wrapped function, so a new wrapper around the same function
     * instance matches an existing one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FunctionObserver) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

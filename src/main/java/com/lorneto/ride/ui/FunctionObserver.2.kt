package com.lorneto.ride.ui

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = function(t)

    /**
     * Equality follows the wrapped function, so wrapping the same function twice gives equal
     * observers.
     */
    override fun equals(other: Any?): Boolean = other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}

/*
 * Adapts a plain function into a LiveData Observer and hands each value to it unchanged.
 */
package com.lorneto.food.ui.food

import androidx.lifecycle.Observer

class FunctionObserver(
    private val function: (o: Any?) -> Unit
) : Observer<Any?>{
    override fun onChanged(t: Any?) {
        function(t)
    }

    // observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Hashes the wrapped function so that hashing stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}

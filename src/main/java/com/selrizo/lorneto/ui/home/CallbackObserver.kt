/*
 * LiveData observer that passes every changed value to the wrapped function.
 */
package com.selrizo.lorneto.ui.home

import androidx.lifecycle.Observer

class CallbackObserver<T>(private val function: (T?) -> Unit): Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is CallbackObserver<*> && function == other.function

    /**
     * The hash uses only the wrapped function, so it agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}

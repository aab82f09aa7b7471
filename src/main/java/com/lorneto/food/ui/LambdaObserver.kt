/*
 * Wraps a lambda as a LiveData Observer and, through FunctionAdapter, makes two wrappers equal
 * when they carry the same function, so equality-based observer lookups treat separate wrappers of
 * one lambda as the same observer.
 */
package com.lorneto.food.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Equality stuff
    ///////////////////////////////////////////////////////////////////////////

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}

/*
 * Adapts a lambda taking a nullable value into a LiveData Observer. Equality and hash code follow
 * the wrapped function, so two wrappers around the same lambda compare equal.
 */
package com.lorneto.ride.ui.subscribe

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionWrapper<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // this class.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: T?) = function(t)
}

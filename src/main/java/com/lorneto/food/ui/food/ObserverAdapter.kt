/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each change to it; equality and hash
 * follow the wrapped function, so two adapters around the same function compare equal.
 */
package com.lorneto.food.ui.food

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T> constructor(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }
}

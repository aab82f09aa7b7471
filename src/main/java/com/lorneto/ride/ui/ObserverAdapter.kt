/*
 * Wraps a plain function as a LiveData Observer and hands each changed value straight to that
 * function.
 */
package com.lorneto.ride.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

    /**
     * Two adapters are equal when they wrap the same function. hashCode uses the same delegate, so
     * it stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}

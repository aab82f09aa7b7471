/*
 * Wraps a lambda as a LiveData Observer, so each emitted value goes straight to that lambda.
 */
package com.lorneto.ride.ui.subscribe

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers are equal when both are function adapters around the same lambda. That lets
     * observer removal match a wrapper built from that lambda; hashCode uses the same delegate to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>)
            return other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

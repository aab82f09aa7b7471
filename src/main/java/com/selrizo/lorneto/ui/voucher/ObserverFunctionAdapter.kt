package com.selrizo.lorneto.ui.voucher

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(
    private val function: (T?) -> Unit // The lambda expression is the 'function' property
) : Observer<T?>, FunctionAdapter {
    // The observer simply invokes the lambda when the data changes.
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode follow the wrapped lambda, so two adapters around one lambda count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

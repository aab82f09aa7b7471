/*
 * Adapts a plain function to a LiveData Observer, so each change passes the new value straight to
 * the wrapped function. The hash code comes from the same delegate that equals compares, which
 * keeps the equals/hashCode contract when observers are kept in sets or maps.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChangeObserver(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun onChanged(t: Any) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that also implements FunctionAdapter can match, not only a ChangeObserver,
        // and every other object is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

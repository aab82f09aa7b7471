/*
 * LiveData observer that passes each emitted value to the function it wraps.
 */
package com.selrizo.lorneto.ui.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter
{
    override fun getFunctionDelegate(): Function<*> = function

    // Equality and hash follow the wrapped function, so a new wrapper around the same function
    // matches an already registered one in equals-based lookups.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?)
    {
        function(t)
    }
}

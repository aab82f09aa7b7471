/*
 * Adapts a Kotlin function to a lifecycle Observer by forwarding each onChanged value to it.
 * Equality and hash follow the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package com.selrizo.lorneto.core.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val f: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) { f(t) }
    override fun getFunctionDelegate(): Function<*> = f
    override fun equals(other: Any?): Boolean =
        other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

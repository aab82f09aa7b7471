package com.lorneto.food.ui.food

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** A [Observer] adapter class that handles function callbacks */
class ObserverFunctionAdapter(
    /** The function to invoke when [onChanged] is called */
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) = function.invoke(t)

    // observer adapters wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with the same delegate counts as equal,
        // whatever its class.
        return (other is Observer<*> && other is FunctionAdapter) && (functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        // The hash comes from the delegate, to match equals.
        return functionDelegate.hashCode()
    }

}

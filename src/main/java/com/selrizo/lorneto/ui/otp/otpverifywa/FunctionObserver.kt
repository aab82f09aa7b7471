/*
 * Wraps a function so it can be registered as a LiveData observer, handing each new value to the
 * function as it is.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function. */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val otherObserver = other as? Observer<*>
        val otherFunctionAdapter = other as? FunctionAdapter
        // Another object is equal only if it is both an Observer and a FunctionAdapter whose
        // function equals this one, so two wrappers of one function match.
        return otherObserver != null && otherFunctionAdapter != null && getFunctionDelegate() == otherFunctionAdapter.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashing the same function keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}

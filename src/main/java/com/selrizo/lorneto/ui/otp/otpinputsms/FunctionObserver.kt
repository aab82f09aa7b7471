/*
 * Adapts a one-argument function into an Observer that passes each changed value to it.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Unit?>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two observers are equal when they wrap equal functions, so hashCode also follows the
        // function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }


}

/*
 * Wraps a Kotlin function as a LiveData Observer; equality and hash follow the wrapped function,
 * so two wrappers of the same function count as one observer.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ResourceObserver<T>(val function: (t: T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function(value)

}

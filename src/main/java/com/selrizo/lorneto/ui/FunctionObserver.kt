/*
 * Adapts a lambda into a LiveData Observer, forwarding each changed value, null included.
 */
package com.selrizo.lorneto.ui

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        function(value)
    }
}

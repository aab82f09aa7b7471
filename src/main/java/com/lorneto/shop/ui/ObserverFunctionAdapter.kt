package com.lorneto.shop.ui

import androidx.lifecycle.Observer

// Observer that forwards each value to the given function
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Every value, including null, is passed to the function unchanged.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}

package com.lorneto.courier.ui.checkout

import androidx.lifecycle.Observer

// Custom Observer wrapper for lambda
internal class ObserverWrapper(val function: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Forwards every value, null included, to the lambda unchanged.
     */
    override fun onChanged(t: Any?) {
        function(t)
    }
}

package com.lorneto.ride.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*> = function

    /**
     * A new wrapper around the same function equals one already registered, so observer lookups by
     * equality match it.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the wrapped function so the hash stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) = function(t)
}

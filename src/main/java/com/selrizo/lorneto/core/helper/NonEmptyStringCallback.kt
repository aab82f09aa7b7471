/*
 * Adapts a Boolean callback to strings, reporting whether each received string is non-empty.
 */
package com.selrizo.lorneto.core.helper

class NonEmptyStringCallback(private val callback: (Boolean) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) = callback(it.isNotEmpty())
}

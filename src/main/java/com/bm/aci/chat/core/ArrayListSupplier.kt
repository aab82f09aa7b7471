package com.bm.aci.chat.core

// Supplies a new, empty list on each call.
class ArrayListSupplier private constructor() : () -> MutableList<String> {

    /**
     * Returns a new ArrayList on every call, so callers never share one list.
     */
    override fun invoke(): MutableList<String> = ArrayList()

    companion object {
        val instance = ArrayListSupplier()
    }
}

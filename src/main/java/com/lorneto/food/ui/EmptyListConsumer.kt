package com.lorneto.food.ui

// Accepts an emitted list and ignores it.
@Suppress("kotlin:S117")
object EmptyListConsumer : (List<*>) -> Unit {
    /**
     * One shared, stateless instance.
     */
    override fun invoke(list: List<*>) {
    }
}

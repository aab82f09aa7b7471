package com.selrizo.lorneto.core.helper

/**
 * Callback that ignores the list it receives.
 */
internal object NoOpListConsumer : (List<*>) -> Unit {
    fun accept(it: List<*>) {}

    /**
     * Lets this object be passed wherever a (List<*>) -> Unit callback is expected.
     */
    override fun invoke(p1: List<*>) {
        accept(p1)
    }
}

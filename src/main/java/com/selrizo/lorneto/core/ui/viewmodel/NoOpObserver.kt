package com.selrizo.lorneto.core.ui.viewmodel

/**
 * Callback that ignores the success flag and does nothing at all.
 */
object NoOpObserver : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) = Unit
}
